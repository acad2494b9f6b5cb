/*
 * Lists Toma takes as cards with a checkbox, a day/month/year date and an hour:minute time. Each
 * card whose time is already past at the moment it is bound is shaded. Tapping the checkbox writes
 * the new state into the Toma and reports it through TakeAdapterInterface.checkTake, so
 * setAdapterInterface must be called before any tap. refreshList supplies the list and redraws it.
 */
package es.braratra.medicamentos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.model.Toma;
import es.braratra.medicamentos.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TakeHistoryAdapter extends RecyclerView.Adapter<TakeHistoryAdapter.TakeViewHolder> {

    private TakeAdapterInterface takeAdapterInterface;

    private List<Toma> list = new ArrayList<>();

    @Override
    public TakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_take_history_item, parent, false);
        return new TakeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TakeViewHolder holder, int position) {
        final Toma toma = list.get(position);
        // Taken once per bind, so a card's shading is fixed until the card is bound again. A take
        // whose time passes while it is on screen keeps the white background.
        DateTime now = new DateTime();
        holder.checkBox.setChecked(toma.isStatus());
        DateTime tomeTime = toma.getTime();
        // Each part is zero-padded to at least two digits: day 3 and month 7 give "03" and "07",
        // and hour 9 with minute 5 gives "09:05". A four-digit year prints whole.
        holder.tvDate.setText(String.format("%02d", tomeTime.dayOfMonth().get()) + "/" + String.format("%02d", tomeTime.monthOfYear().get()) + "/" + String.format("%02d", tomeTime.year().get()));
        holder.tvTime.setText(String.format("%02d", tomeTime.hourOfDay().get()) + ":" + String.format("%02d", tomeTime.minuteOfHour().get()));
        // The CheckBox has already toggled itself when this runs, so isChecked is the new state.
        // setChecked above does not fire this click listener.
        holder.checkBox.setOnClickListener(view -> {
            toma.setStatus(holder.checkBox.isChecked());
            takeAdapterInterface.checkTake(toma);
        });
        // Strictly after: a take whose time equals now is still painted white.
        if(now.isAfter(tomeTime)){
            holder.cardView.setBackgroundColor(holder.backgroundOld);
        }else{
            holder.cardView.setBackgroundColor(holder.backgroundWhite);
        }
    }

    public class TakeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.take_background)
        LinearLayout background;

        @BindView(R.id.cb_check)
        CheckBox checkBox;

        @BindView(R.id.tv_fecha)
        TextView tvDate;

        @BindView(R.id.tv_hora)
        TextView tvTime;

        @BindView(R.id.view_root)
        CardView cardView;

        @BindColor(R.color.take_old)
        int backgroundOld;

        @BindColor(R.color.white)
        int backgroundWhite;

        public TakeViewHolder(View itemView) {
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
     * Keeps the caller's list by reference; checkbox taps mutate its Toma objects directly.
     */
    public void refreshList(List<Toma> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAdapterInterface(TakeAdapterInterface takeAdapterInterface) {
        this.takeAdapterInterface = takeAdapterInterface;
    }

    public interface TakeAdapterInterface {
        void checkTake(Toma toma);
    }
}
