/*
 * Shows a list of StickyHeader groups. Each group is a titled row with an image and its own
 * vertical RecyclerView of takes, driven by a TakeHistoryPersonChildAdapter. Check events from any
 * nested list are forwarded to the single TakeAdapterInterface set on this adapter, so
 * setAdapterInterface must be called before the user checks anything. refreshList replaces the
 * group list and redraws every header.
 */
package es.braratra.medicamentos.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.model.StickyHeader;
import es.braratra.common.model.TomaPersonModelAdapter;
import es.braratra.medicamentos.R;

import java.util.ArrayList;
import java.util.List;

public class TakeHistoryPersonAdapter extends RecyclerView.Adapter<TakeHistoryPersonAdapter.HeaderViewHolder> {

    private TakeAdapterInterface takeAdapterInterface;

    private List<StickyHeader> list = new ArrayList<>();

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header_day, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HeaderViewHolder holder, int position) {
        final StickyHeader header = list.get(position);
        holder.title.setText(header.getTitle());
        // The header's getDrawable value is used as a drawable resource id, not as a Drawable
        // object.
        holder.imageview.setImageResource(header.getDrawable());
        // A new child adapter and layout manager are made on every bind, so a recycled holder
        // never keeps the previous group's takes.
        TakeHistoryPersonChildAdapter adapter = new TakeHistoryPersonChildAdapter();
        // The lambda reads takeAdapterInterface when a child reports a check, not at bind time. A
        // later setAdapterInterface therefore also reaches rows that are already bound.
        adapter.setAdapterInterface(toma -> takeAdapterInterface.checkTake(toma));
        holder.recycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.recycler.setAdapter(adapter);
        // The child gets its callback and is attached before it receives the group's takes.
        adapter.refreshList(header.getList());
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_simple_title)
        TextView title;

        @BindView(R.id.header_img)
        ImageView imageview;

        @BindView(R.id.take_day_recycle)
        RecyclerView recycler;

        @BindDrawable(R.drawable.ic_ayuno)
        Drawable ayuno;

        @BindDrawable(R.drawable.ic_desayuno)
        Drawable desayuno;

        @BindDrawable(R.drawable.ic_almuerzo)
        Drawable almuerzo;

        @BindDrawable(R.drawable.ic_merienda)
        Drawable merienda;

        @BindDrawable(R.drawable.ic_cena)
        Drawable cena;

        @BindDrawable(R.drawable.ic_antes_dormir)
        Drawable acostarse;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Keeps the caller's list by reference and rebinds all headers, which rebuilds every nested
     * list.
     */
    public void refreshList(List<StickyHeader> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAdapterInterface(TakeAdapterInterface takeAdapterInterface) {
        this.takeAdapterInterface = takeAdapterInterface;
    }

    public interface TakeAdapterInterface {
        /**
         * Receives the item that a nested child list reported as checked.
         */
        void checkTake(TomaPersonModelAdapter tomaPersonModelAdapter);
    }
}
