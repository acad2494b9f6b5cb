/*
 * Lists one person's medicine takes in a RecyclerView: each row shows time of day, periodicity, a
 * name and a photo, plus a button to mark the take as done. refreshList swaps in a new list and
 * redraws all rows. onBindViewHolder picks the button's look from the take's status and from how
 * far off its time is. After a confirmation dialog, it marks the model as taken and hands it to
 * the TakeAdapterInterface given to setAdapterInterface. That interface must be set before a user
 * confirms, since the dialog calls it without a null check.
 */
package es.braratra.medicamentos.adapter;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.model.TomaPersonModelAdapter;
import es.braratra.medicamentos.R;
import es.braratra.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TakeHistoryPersonChildAdapter extends RecyclerView.Adapter<TakeHistoryPersonChildAdapter.TakeViewHolder> {

    /**
     * Starts empty so the adapter shows zero rows until refreshList is called; refreshList then
     * keeps the caller's list object itself.
     */
    private List<TomaPersonModelAdapter> list = new ArrayList<>();
    private TakeAdapterInterface takeAdapterInterface;

    @Override
    public TakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_take_history_person, parent, false);
        return new TakeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TakeViewHolder holder, int position) {
        TomaPersonModelAdapter take = list.get(position);

        DateTime dtTake = new DateTime(take.getTime());
        DateTime dtNow = new DateTime();
        // Visibility is reset on every bind because a recycled holder may have had its button
        // hidden below.
        holder.check.setVisibility(View.VISIBLE);

        if (take.isStatus()) {
            checkTake(holder);
        } else {
            nocheckTake(holder);
            // Takes scheduled more than 90 minutes ahead cannot be marked yet
            if (dtNow.plusMinutes(90).isBefore(dtTake)) {
                // Example: now 08:00 and take at 09:31 gives 09:30 before 09:31, so the button is
                // hidden; a take at 09:30 keeps it shown.
                holder.check.setVisibility(View.GONE);
            } else {
                holder.check.setOnClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
                    builder.setTitle(holder.takenow);
                    builder.setMessage(holder.confirmtake);

                    // Yes updates the button at once and sets status on the list's own model, so a
                    // later rebind of this row also shows it as taken.
                    builder.setPositiveButton(holder.itemView.getContext().getString(R.string.si), (dialog, which) -> {
                        checkTake(holder);
                        take.setStatus(true);
                        takeAdapterInterface.checkTake(take);
                    });

                    // No only closes the dialog; the take stays unmarked.
                    builder.setNegativeButton(holder.itemView.getContext().getString(R.string.no), (dialog, which) -> {

                    });

                    builder.show();
                });
            }
        }

        // Hour and minute are zero-padded in the device's default time zone, e.g. 7:05 becomes
        // "07:05".
        holder.time.setText(String.format("%02d", dtTake.hourOfDay().get()) + ":" + String.format("%02d", dtTake.minuteOfHour().get()));
        holder.periodicity.setText(take.getPeriodicity());

        // The medicine name wins over the active ingredient. If neither is set, the text is
        // cleared.
        if (take.getMedicineName() != null && !take.getMedicineName().equals("")) {
            holder.name.setText(take.getMedicineName());
        } else if (take.getPpactivo() != null) {
            holder.name.setText(take.getPpactivo());
        } else {
            holder.name.setText("");
        }


        // The cartonage image wins over the comprimido image; empty strings are skipped just like
        // null.
        String src = "";
        if (take.getImgCartonage() != null && !take.getImgCartonage().equals("")) {
            src = take.getImgCartonage();
        } else if (take.getImgComprimido() != null && !take.getImgComprimido().equals("")) {
            src = take.getImgComprimido();
        }
        GlideApp.with(holder.itemView.getContext()).load(src).placeholder(holder.placeholder).into(holder.photo);

    }

    /**
     * Taken look: check icon, end color and clicks turned off, so an old listener from a recycled
     * row cannot fire.
     */
    private void checkTake(TakeViewHolder holder) {
        holder.check.setText(holder.takeEnd);
        holder.check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
        holder.check.setTextColor(holder.colorEnd);
        holder.check.setBackgroundResource(android.R.color.transparent);
        holder.check.setClickable(false);
    }

    /**
     * Resets every property checkTake sets, so a recycled row that was taken switches back fully.
     */
    private void nocheckTake(TakeViewHolder holder) {
        holder.check.setText(holder.takenow);
        holder.check.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.check.setTextColor(holder.colorNow);
        holder.check.setBackgroundResource(android.R.color.transparent);
        holder.check.setClickable(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refreshList(List<TomaPersonModelAdapter> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setAdapterInterface(TakeAdapterInterface takeAdapterInterface) {
        this.takeAdapterInterface = takeAdapterInterface;
    }

    /**
     * Receives a take after the user confirms it; its status is already true by then.
     */
    public interface TakeAdapterInterface {
        void checkTake(TomaPersonModelAdapter take);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, matching the ids and resources
     * named in the annotations.
     */
    public class TakeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_foto)
        ImageView photo;
        @BindView(R.id.tv_nombre)
        TextView name;
        @BindView(R.id.tv_periodicity)
        TextView periodicity;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.btn_tomar)
        Button check;

        @BindColor(R.color.color_toma_chek)
        int colorEnd;
        @BindColor(R.color.app_color)
        int colorNow;
        @BindDrawable(R.drawable.medicamento)
        Drawable placeholder;

        @BindString(R.string.row_take_now_end)
        String takeEnd;
        @BindString(R.string.row_take_now)
        String takenow;
        @BindString(R.string.confirm_take)
        String confirmtake;

        public TakeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
