/*
 * Shows treatments in a RecyclerView, each row with start and end dates, periodicity description
 * and dose. refreshList replaces the list and redraws every row. Taps on the menu icon and on the
 * row go to the TaskAdapterInterface given to setTaskAdapterInterface, which must be set before
 * the first tap since the listeners call it without a null check. The view holder's views are
 * bound by ButterKnife in its constructor.
 */
package es.braratra.medicamentos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TreatmentAdapter extends RecyclerView.Adapter<TreatmentAdapter.TakeViewHolder> {

    private List<Tratamiento> list = new ArrayList<>();
    private TaskAdapterInterface taskAdapterInterface;

    @Override
    public TakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_item, parent, false);
        return new TakeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TakeViewHolder holder, int position) {
        Tratamiento treatment = list.get(position);
        DateTime fInicio = new DateTime(treatment.getFechaStart());
        DateTime fFin = new DateTime(treatment.getFechaEnd());

        // Day, month and year are joined without zero padding, e.g. day 5 of month 3 gives "5/3/"
        // followed by the year.
        String f1 = fInicio.dayOfMonth().get() + "/" + fInicio.monthOfYear().get() + "/" + fInicio.year().get();
        String f2 = fFin.dayOfMonth().get() + "/" + fFin.monthOfYear().get() + "/" + fFin.year().get();

        holder.tvFStart.setText(f1);
        holder.tvFEnd.setText(f2);

        // The periodicity must be set; its description is shown as is.
        holder.tvPeriodicity.setText(treatment.getPeriodicidad().getDescription());
        if (treatment.getUnidadCantidad() != null && treatment.getUnidadCantidad().getUnidad() != null) {
            // The quantity is kept in hundredths and cast before dividing so the fraction
            // survives: 150 gives "1.5" and 200 gives "2.0".
            float takes = (float) treatment.getUnidadCantidad().getCantidad() / 100;
            holder.tvTakes.setText(takes + " " + treatment.getUnidadCantidad().getUnidad());
        } else {
            // With no unit the dose is replaced by a no-result text.
            holder.tvTakes.setText(holder.itemView.getResources().getString(R.string.data_no_result));
        }

        // Listeners are set again on each bind so they refer to this row's treatment after
        // recycling.
        holder.imgMenu.setOnClickListener(v -> taskAdapterInterface.showOptionMenu(treatment, v));
        holder.itemView.setOnClickListener(v -> taskAdapterInterface.goToTake(treatment));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refreshList(List<Tratamiento> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setTaskAdapterInterface(TaskAdapterInterface taskAdapterInterface) {
        this.taskAdapterInterface = taskAdapterInterface;
    }

    public interface TaskAdapterInterface {
        void showOptionMenu(Tratamiento task, View v);

        void goToTake(Tratamiento task);
    }

    public class TakeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fecha_inicio)
        TextView tvFStart;
        @BindView(R.id.tv_fecha_fin)
        TextView tvFEnd;
        @BindView(R.id.tv_periodicidad)
        TextView tvPeriodicity;
        @BindView(R.id.tv_dosis)
        TextView tvTakes;
        @BindView(R.id.menu_item)
        ImageView imgMenu;

        public TakeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
