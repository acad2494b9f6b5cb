/*
 * RecyclerView adapter whose list is replaced as a whole through updateCollection, and each
 * replacement redraws every row. Rows are inflated from row_field_filter and bound by position.
 * setOnItemClickListener must be called before rows can be tapped.
 */
package es.braratra.medicamentos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.braratra.common.model.GenericField;
import es.braratra.medicamentos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of catalogue values showing their description. A tap hands the value to the listener.
 */
public class FieldFilterAdapter extends RecyclerView.Adapter<FieldFilterAdapter.FieldViewHolder> {

    public interface OnItemClickListener {
        void ItemClicked(GenericField field);
    }

    private final LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 before the first update.
     */
    private List<GenericField> list = new ArrayList<>();
    private OnItemClickListener listener;

    public FieldFilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateCollection(List<GenericField> list) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // only after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FieldViewHolder(inflater.inflate(R.layout.row_field_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        GenericField field = list.get(position);
        holder.field.setText(field.getDescripcion());
        // The lambda captures the field bound now. A recycled holder gets a new listener on its
        // next bind.
        holder.itemView.setOnClickListener(v -> listener.ItemClicked(field));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class FieldViewHolder extends RecyclerView.ViewHolder {
        final TextView field;

        FieldViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets the text.
            field = itemView.findViewById(R.id.tv_field);
        }
    }
}
