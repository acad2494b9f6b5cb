/*
 * Adapter for the treatments of one medicine in the report, with one row per treatment. Each row
 * shows the treatment's periodicity, its start and end dates, and today's takes. Those takes are
 * sorted into six day slots whose bounds come from the hours stored on the person. The parent
 * adapter must call refreshList with the list and the person before binding, because
 * splitinIntervals reads the person's hours. Takes are read from the database inside each bind, on
 * the calling thread, and written into the holder's six slot TextViews.
 */
package es.braratra.medicamentos.adapter.PdfAdapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Each bind fully rewrites the slot texts, so recycled holders need no extra clearing here.
 */
public class PDFChildAdapter extends RecyclerView.Adapter<PDFChildAdapter.TakeViewHolder> {

    /**
     * Supplies the slot boundaries; stays null until refreshList is called.
     */
    private Persona persona;

    /**
     * Starts empty, so getItemCount is 0 until refreshList swaps in the caller's list.
     */
    private List<Tratamiento> list=new ArrayList<Tratamiento>();


    @NonNull
    @Override
    public TakeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pdf_child, parent, false);
        return new TakeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TakeViewHolder holder, int position) {
        Tratamiento tratamiento = list.get(position);
        DateTime fStart = new DateTime(tratamiento.getFechaStart());
        DateTime fEnd = new DateTime(tratamiento.getFechaEnd());

        holder.tvPeriodicity.setText(tratamiento.getPeriodicidad().getDescription());
        // Day and month are not zero padded: day 5 of month 3 shows as "5/3/" followed by the
        // year.
        holder.tvFStart.setText(fStart.dayOfMonth().get() + "/" + fStart.monthOfYear().get() + "/" + fStart.year().get());
        holder.tvFEnd.setText(fEnd.dayOfMonth().get() + "/" + fEnd.monthOfYear().get() + "/" + fEnd.year().get());
        splitinIntervals(tratamiento,holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The argument order is (list, persona), the reverse of PDFParentAdapter.refreshList.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void refreshList(List<Tratamiento> list,Persona persona) {
        this.list = list;
        this.persona=persona;
        notifyDataSetChanged();
    }

    /**
     * Reparte las tomas de hoy en las franjas del día de la persona
     * (levantarse, desayuno, almuerzo, merienda, cena y acostarse).
     */

    @SuppressLint("SetTextI18n")
    private void splitinIntervals(Tratamiento tratamiento,TakeViewHolder holder) {

        // A bedtime of hour 0 (midnight) is treated as 24 so the dinner slot's upper test can
        // pass. With dinner at 21 and bed at 0, a 22:00 take gives 22 < 24 and lands in dinner.
        // With 0 kept as the bound, the test 22 < 0 would fail and the take would fall to the
        // sleep slot.
        int horaAcostarse= persona.getHoraAcostarse().getHourOfDay()== 0?24:persona.getHoraAcostarse().getHourOfDay();

        // Every bind starts from empty slots, so a recycled row keeps no earlier treatment's takes.
        // NORMAL makes each text a plain "" again, which is what marks a slot's first take below.
        holder.timeWakeUp.setText("", TextView.BufferType.NORMAL);
        holder.timeBreakFast.setText("", TextView.BufferType.NORMAL);
        holder.timeLunch.setText("", TextView.BufferType.NORMAL);
        holder.timeSnack.setText("", TextView.BufferType.NORMAL);
        holder.timeDinner.setText("", TextView.BufferType.NORMAL);
        holder.timeSleep.setText("", TextView.BufferType.NORMAL);

        // Every take of the treatment is loaded, and the loop below keeps only today's.
        List<Toma> takeList = AppDatabase.getAppDatabase(holder.itemView.getContext()).tomaInterfaceDAO().getAll(tratamiento.getId());
        for (Toma take : takeList) {
            DateTime takeDateTime = new DateTime(take.getTime());
            // The current time is read again for each take, so a bind running across midnight can
            // use two different days.
            DateTime dateTimeNow = new DateTime();

            // Keeps takes strictly after today's 00:00:00.000 and strictly before tomorrow's, in
            // the default time zone. A take exactly at today's midnight is dropped.
            if (dateTimeNow.millisOfDay().setCopy(0).isBefore(takeDateTime) && dateTimeNow.plusDays(1).millisOfDay().setCopy(0).isAfter(takeDateTime)) {

                // For periodicity hour -2, a slot shows the treatment's when-time text instead of
                // clock times. Each hit replaces the slot text, so several takes in one slot still
                // show a single entry, and the take status is not drawn.
                if (tratamiento.getPeriodicidad().getHour() == -2) {
                    // Only whole hours are compared, and the person's minutes are ignored. With
                    // breakfast at 8:30, a take at 8:10 still goes to breakfast because 8 >= 8.
                    if (takeDateTime.getHourOfDay() >= persona.getHoraLevantarse().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraDesayuno().getHourOfDay()) {
                        holder.timeWakeUp.setText(tratamiento.getWhenTime());
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraDesayuno().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraAlmuerzo().getHourOfDay()) {
                        holder.timeBreakFast.setText(tratamiento.getWhenTime());
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraAlmuerzo().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraMerienda().getHourOfDay()) {
                        holder.timeLunch.setText(tratamiento.getWhenTime());
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraMerienda().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraCena().getHourOfDay()) {
                        holder.timeSnack.setText(tratamiento.getWhenTime());
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraCena().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < horaAcostarse) {
                        holder.timeDinner.setText(tratamiento.getWhenTime());
                    } else {
                        holder.timeSleep.setText(tratamiento.getWhenTime());
                    }
                } else {
                    DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm");


                    // The trailing spaces keep a gap after the time, and the last space is the
                    // character the check image replaces.
                    Spannable spn = new SpannableString(dtf.print(takeDateTime)+"   ");
                    if (take.isStatus()){
                        Drawable drawable = holder.check;
                        // An ImageSpan draws the drawable at its bounds, so the drawable needs a
                        // size. Here it is 32 by 32 pixels.
                        drawable.setBounds(0, 0, 32, 32);
                        ForegroundColorSpan foregroundSpanGreen = new ForegroundColorSpan(holder.textSelectedColor);
                        // The colour covers the whole entry, including the time, for takes whose
                        // status is true.
                        spn.setSpan(foregroundSpanGreen, 0, spn.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The image span covers only the final space, from length-1 to length.
                        spn.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spn.length()-1, spn.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    // Probamos a ver en que hora hemos de añadirlo
                    if (takeDateTime.getHourOfDay() >= persona.getHoraLevantarse().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraDesayuno().getHourOfDay()) {
                        // A slot still holding the plain "" set at the start of the bind takes
                        // this first entry as is.
                        if (holder.timeWakeUp.getText().equals("")) {
                            holder.timeWakeUp.setText(spn, TextView.BufferType.SPANNABLE);
                        } else {
                            // Later entries are appended on a new line through a
                            // SpannableStringBuilder, which keeps the colour and image spans of
                            // earlier entries.
                            holder.timeWakeUp.setText(new SpannableStringBuilder(holder.timeWakeUp.getText()).append(System.getProperty("line.separator")).append(spn), TextView.BufferType.SPANNABLE);
                        }
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraDesayuno().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraAlmuerzo().getHourOfDay()) {
                        if (holder.timeBreakFast.getText().equals("")) {
                            holder.timeBreakFast.setText(spn, TextView.BufferType.SPANNABLE);
                        } else {
                            holder.timeBreakFast.setText(new SpannableStringBuilder(holder.timeBreakFast.getText()).append(System.getProperty("line.separator")).append(spn), TextView.BufferType.SPANNABLE);
                        }
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraAlmuerzo().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraMerienda().getHourOfDay()) {
                        if (holder.timeLunch.getText().equals("")) {
                            holder.timeLunch.setText(spn, TextView.BufferType.SPANNABLE);
                        } else {
                            holder.timeLunch.setText(new SpannableStringBuilder(holder.timeLunch.getText()).append(System.getProperty("line.separator")).append(spn), TextView.BufferType.SPANNABLE);
                        }
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraMerienda().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < persona.getHoraCena().getHourOfDay()) {
                        if (holder.timeSnack.getText().equals("")) {
                            holder.timeSnack.setText(spn, TextView.BufferType.SPANNABLE);
                        } else {
                            holder.timeSnack.setText(new SpannableStringBuilder(holder.timeSnack.getText()).append(System.getProperty("line.separator")).append(spn), TextView.BufferType.SPANNABLE);
                        }
                    } else if (takeDateTime.getHourOfDay() >= persona.getHoraCena().getHourOfDay() &&
                            takeDateTime.getHourOfDay() < horaAcostarse) {
                        if (holder.timeDinner.getText().equals("")) {
                            holder.timeDinner.setText(spn, TextView.BufferType.SPANNABLE);
                        } else {
                            holder.timeDinner.setText(new SpannableStringBuilder(holder.timeDinner.getText()).append(System.getProperty("line.separator")).append(spn), TextView.BufferType.SPANNABLE);
                        }
                    } else {
                        if (holder.timeSleep.getText().equals("")) {
                            holder.timeSleep.setText(spn, TextView.BufferType.SPANNABLE);
                        } else {
                            holder.timeSleep.setText(new SpannableStringBuilder(holder.timeSleep.getText()).append(System.getProperty("line.separator")).append(spn), TextView.BufferType.SPANNABLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the default id from RecyclerView.Adapter, which is RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * View holder of each treatment row
     */
    public class TakeViewHolder extends RecyclerView.ViewHolder {

        //Get all the layout references
        @BindView(R.id.tv_item) TextView tvPeriodicity;
        @BindView(R.id.tv_date_start) TextView tvFStart;
        @BindView(R.id.tv_date_end) TextView tvFEnd;

        @BindView(R.id.pdf_time_wake_up) TextView timeWakeUp;
        @BindView(R.id.pdf_time_breakfast) TextView timeBreakFast;
        @BindView(R.id.pdf_time_lunch) TextView timeLunch;
        @BindView(R.id.pdf_time_snack) TextView timeSnack;
        @BindView(R.id.pdf_time_dinner) TextView timeDinner;
        @BindView(R.id.pdf_time_sleep) TextView timeSleep;

        /**
         * Resolved once for each holder and reused by every take drawn in that row.
         */
        @BindColor(R.color.app_color) int textSelectedColor;
        @BindDrawable(R.drawable.ic_check_take) Drawable check;

        public TakeViewHolder(View view) {
            super(view);
            // Must run before any bind, because onBindViewHolder and splitinIntervals use these
            // fields directly.
            ButterKnife.bind(this, view);
        }
    }
}
