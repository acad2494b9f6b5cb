/*
 * Edit screen for a treatment's dosing schedule. It fills three spinners and the date and time
 * fields, either with defaults or from a treatment passed in through updateTask. On the save menu
 * item it expands the chosen start, end and periodicity into a list of take times, stores them as
 * Toma records with a new or updated Tratamiento, then schedules the first pending alarm before
 * returning through PeriodicityEditInterface. updateTask must be called before onCreateView, and
 * setMedicamento and setPerson before saving, because those paths read the fields. startDate,
 * endDate, takes and tratamiento are shared state that the pickers, the save path and the
 * subscriber all read and rewrite.
 */
package es.braratra.medicamentos.views.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dunst.check.CheckableButton;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.AlarmDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Periodicidad;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.common.model.UnidadCantidad;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.views.base.BaseFragment;
import es.braratra.notification.AlarmaController;
import es.braratra.util.IntervalsUtils;
import es.braratra.util.RxAsync;
import es.braratra.util.SpinnerUtils;
import es.braratra.util.UtilRecuerdaMed;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Fragment que se muestra cuando se agrega una periodicidad
 */

public class PeriodicityEditFragment extends BaseFragment {

    /**
     * Interfaz para gestionar la interacción con la actividad.
     */
    public interface PeriodicityEditInterface {
        /**
         * Called after a save finishes, after a failed save, and when the home button is pressed.
         */
        void backAction();
    }

    @BindView(R.id.et_fecha_i)
    EditText dateStartEt;
    @BindView(R.id.et_fecha_f)
    EditText dateEndEt;
    @BindView(R.id.sp_periodicidad)
    MaterialSpinner spPeriodicity;
    @BindView(R.id.et_cantidad)
    EditText edtUnidad;
    @BindView(R.id.sp_unidad)
    MaterialSpinner spUnidad;
    @BindView(R.id.sp_food)
    MaterialSpinner spFood;
    @BindView(R.id.cb_alarma)
    CheckBox chAlarms;
    @BindView(R.id.ll_con_las_comidas)
    LinearLayout linefood;
    /**
     * splitDuration maps each checked box to its meal key by view id, not by its position in this
     * list.
     */
    @BindViews({R.id.cb_wake, R.id.cb_desayunar, R.id.cb_almorzar, R.id.cb_merendar, R.id.cb_cenar, R.id.cb_sleep})
    List<CheckBox> linefoodlist;
    @BindView(R.id.ly_checks_dias)
    LinearLayout lineweek;
    /**
     * Order must stay Monday to Sunday: the weekday branch of splitDuration indexes this list with
     * the Joda day of week minus one, so Monday (1) reads index 0.
     */
    @BindViews({R.id.cb_lunes, R.id.cb_martes, R.id.cb_miercoles, R.id.cb_jueves, R.id.cb_viernes, R.id.cb_sabado, R.id.cb_domingo})
    List<CheckableButton> lineweeks;
    @BindView(R.id.ll_demanda_otros)
    LinearLayout others;
    /**
     * Shown as spinner labels, while basePeriodicity supplies the Periodicidad at the same index.
     * Both lists must stay aligned or the selection picks the wrong schedule.
     */
    @BindArray(R.array.periodicidad)
    String[] periodicityArray;
    @BindArray(R.array.unidadCantidad)
    String[] unidadArray;
    @BindArray(R.array.comidas)
    String[] foodArray;
    @BindString(R.string.load)
    String load;
    @BindView(R.id.et_hora_inicio)
    EditText timeStratEt;
    /**
     * Made visible when the chosen end date falls after the medicine's expiry date.
     */
    @BindView(R.id.txt_error_f_fin)
    TextView errorFFin;

    @Inject
    AppDatabase database;

    private PeriodicityEditInterface periodicityEditInterface;
    /**
     * startDate is set in inicializeFragment or from the treatment, then changed by both pickers.
     * endDate stays null until an end date is picked and is cleared whenever the start date
     * changes, and savePeriodicity refuses to save while it is null.
     */
    private DateTime startDate, endDate;
    private List<Periodicidad> basePeriodicity;
    /**
     * Its getHour value is the code that selects the splitting branch in splitDuration.
     */
    private Periodicidad selectedSpinnerPeriodicity;
    /**
     * One shared object: the unit spinner sets its unit, and saving sets its quantity and attaches
     * it to the treatment.
     */
    private UnidadCantidad unidadCantidad;
    /**
     * Defaults to the first meal entry so a treatment always gets a when-time, even if the food
     * spinner is never touched.
     */
    private String timeWhenSelection;
    /**
     * Kept so the subscriber can show snackbars on the fragment's root view after the async save.
     */
    private View v;
    private Medicamento medicamento;
    private Persona person;
    private Tratamiento tratamiento;
    /**
     * Built by the save methods and read later by assingTakes, once the insert has returned the
     * treatment id.
     */
    private List<Toma> takes;

    public PeriodicityEditFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PeriodicityEditInterface; otherwise this cast throws
        // ClassCastException.
        periodicityEditInterface = (PeriodicityEditInterface) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_periodicity, container, false);

        // Binding has to come before inicializeFragment, which uses the bound views and resource
        // arrays.
        ButterKnife.bind(this, v);

        // Needed for onCreateOptionsMenu to add the save item.
        setHasOptionsMenu(true);
        inicializeFragment();
        return v;
    }

    /**
     * Establece el medicamento
     *
     * @param medicamentoIncom Nuevo valor de medicamento
     */
    public void setMedicamento(Medicamento medicamentoIncom) {
        this.medicamento = medicamentoIncom;
    }

    /**
     * Establece la persona
     *
     * @param personIncom Nuevo valor de personIncom
     */
    public void setPerson(Persona personIncom) {
        this.person = personIncom;
    }

    /**
     * Establece la tarea
     *
     * @param tratamientoIncom Nuevo valor de tratamiento
     */
    public void updateTask(Tratamiento tratamientoIncom) {
        // Only takes effect if called before onCreateView, where inicializeFragment decides
        // between default values and inicializeTask.
        this.tratamiento = tratamientoIncom;
    }

    /**
     * Función de inicialización del fragmento.
     */
    public void inicializeFragment() {
        // A fresh UnidadCantidad each time the view is built, so a unit chosen earlier does not
        // carry over.
        unidadCantidad = new UnidadCantidad();
        basePeriodicity = SpinnerUtils.getSpinnerPeriodicity();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        timeWhenSelection = foodArray[0];

        ArrayAdapter<String> adapterP = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, periodicityArray);
        adapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPeriodicity.setAdapter(adapterP);
        spPeriodicity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Decides which extra panel is shown: position 0 shows the meal checkboxes, 13 the
                // weekday buttons, 16 the other panel, and every other position hides all three.
                switch (i) {
                    case 0:
                        linefood.setVisibility(View.VISIBLE);
                        others.setVisibility(View.GONE);
                        lineweek.setVisibility(View.GONE);
                        break;
                    case 13:
                        linefood.setVisibility(View.GONE);
                        others.setVisibility(View.GONE);
                        lineweek.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        linefood.setVisibility(View.GONE);
                        others.setVisibility(View.VISIBLE);
                        lineweek.setVisibility(View.GONE);
                        break;
                    default:
                        linefood.setVisibility(View.GONE);
                        others.setVisibility(View.GONE);
                        lineweek.setVisibility(View.GONE);
                        break;
                }
                // The same index picks the Periodicidad whose hour code savePeriodicity later
                // uses.
                if (i > -1)
                    selectedSpinnerPeriodicity = basePeriodicity.get(i);
                else
                    selectedSpinnerPeriodicity = null;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> adapterUn = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, unidadArray);
        adapterUn.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUnidad.setAdapter(adapterUn);
        spUnidad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i > -1)
                    unidadCantidad.setUnidad(unidadArray[i]);
                else
                    unidadCantidad.setUnidad(null);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> adapterFood = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, foodArray);
        adapterFood.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFood.setAdapter(adapterFood);
        spFood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > -1) {
                    timeWhenSelection = foodArray[i];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A new treatment starts now, with the current time of day, and only the date part is
        // shown in dd/MM/yyyy form.
        if (tratamiento == null) {
            startDate = new DateTime();
            dateStartEt.setText(String.format("%02d", startDate.getDayOfMonth()) + "/" + String.format("%02d", startDate.getMonthOfYear()) + "/" + startDate.getYear());
        } else {
            inicializeTask();
        }

    }

    /**
     * Funcion que rellena en campo del fragmento con la tarea que hemos seleccionado
     */
    public void inicializeTask() {


        // Fills the fields from the stored treatment and also seeds startDate and endDate, so
        // saving without touching the pickers keeps the old range.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        dateStartEt.setText(format.format(tratamiento.getFechaStart().toDate()));
        dateEndEt.setText(format.format(tratamiento.getFechaEnd().toDate()));
        startDate = tratamiento.getFechaStart();
        endDate = tratamiento.getFechaEnd();

        SimpleDateFormat formatHour = new SimpleDateFormat("HH:mm");
        // The start time of day is shown from the start date, because the time picker writes hour
        // and minute into startDate.
        timeStratEt.setText(formatHour.format(tratamiento.getFechaStart().toDate()));

        UnidadCantidad unCantidad = tratamiento.getUnidadCantidad();
        if (unCantidad != null) {
            for (int i = 0; i < unidadArray.length; i++) {
                if (unidadArray[i].equals(tratamiento.getUnidadCantidad().getUnidad())) {
                    // Positions passed to setSelection are the array index plus one, while
                    // savePeriodicity treats position 0 as no periodicity chosen.
                    spUnidad.setSelection(i + 1);
                }
            }

            // The amount is stored in hundredths: a stored 150 is shown as 1.5.
            float unidadFloat = (float) tratamiento.getUnidadCantidad().getCantidad() / 100;
            edtUnidad.setText(String.valueOf(unidadFloat));
        }

        for (int i = 0; i < basePeriodicity.size(); i++) {
            // Matched by description text, so a stored periodicity whose description is not in the
            // list leaves the spinner unchanged.
            if (basePeriodicity.get(i).getDescription().equals(tratamiento.getPeriodicidad().getDescription())) {
                spPeriodicity.setSelection(i + 1);
            }
        }

        for (int i = 0; i < foodArray.length; i++) {
            if (foodArray[i].equals(tratamiento.getWhenTime())) {
                // Unlike the other two spinners, the food spinner is set without the plus-one
                // offset.
                spFood.setSelection(i);
            }
        }

    }

    /**
     * Inicializa los botones del fragmento
     *
     * @param menu     Variable donde se inicializan
     * @param inflater infla el menu en el fragmento
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
    }

    /**
     * Evento Onclick de los botones del fragmento habilitame el boton Home y el boton de guardar
     *
     * @param item se implementa en cada uno de los botones del fragmento
     * @return true si hay que hacer una acción.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                periodicityEditInterface.backAction();
                break;
            case R.id.m_save:
                savePeriodicity();
                break;
        }
        // Returns true for every item, including ones this switch does not handle.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Función que guarda la periodicidad
     */
    private void savePeriodicity() {

        // Both an end date and a periodicity are required; otherwise only the mandatory-fields
        // dialog is shown.
        if (endDate == null || spPeriodicity.getSelectedItemPosition() == 0) {
            campoObligatorio(getContext());
            return;
        }

        final ProgressDialog progressBar = ProgressDialog.show(getContext(), "", load, true);
        progressBar.show();
        // Take times are computed once here and passed to the insert path or the update path.
        List<DateTime> dateTimes = splitDuration(startDate, endDate, selectedSpinnerPeriodicity.getHour());

        // tratamiento is null only for a new treatment; updateTask sets it when editing.
        if (tratamiento == null) {
            saveTakes(dateTimes);
        } else {
            updateTaskinDB(dateTimes);
        }

        progressBar.dismiss();
    }

    /**
     * Función que muestra el mensaje de campos mal rellenados.
     *
     * @param context contexto con el que se muestra el diálogo
     */
    public static void campoObligatorio(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.lbl_error_campo_obligatorio));
        builder.setMessage(context.getString(R.string.fill_mandatory_fields));

        builder.setPositiveButton(context.getString(R.string.lbl_cerrar),
                (dialogInterface, i) -> {
                });
        builder.show();
    }


    /**
     * Listener para guardar la fecha de inicio del tratamiento
     */
    @OnClick(R.id.et_fecha_i)
    void dateStartClick() {
        DateTime today = new DateTime();
        // The picker reports months from 0, so month++ turns 0 into January (1) before it is
        // stored and shown.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, dayOfMonth) -> {
            month++;
            // Only year, month and day are replaced, so the time already chosen in the time picker
            // is kept.
            startDate = startDate.year().setCopy(year);
            startDate = startDate.monthOfYear().setCopy(month);
            startDate = startDate.dayOfMonth().setCopy(dayOfMonth);

            // The end date is cleared because the end picker's allowed range depends on the start
            // date.
            dateEndEt.setText(null);
            endDate = null;
            dateStartEt.setText(String.format("%02d", dayOfMonth) + "/" + String.format("%02d", month) + "/" + year);
        }, today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth());
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    /**
     * Listener para guardar la fecha de fin del tratamiento
     */
    @OnClick(R.id.et_fecha_f)
    void dateEndClick() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, dayOfMonth) -> {

            // Month is zero-based here too; month + 1 gives the calendar month shown and stored.
            dateEndEt.setText(String.format("%02d", dayOfMonth) + "/" + String.format("%02d", month + 1) + "/" + year);
            // endDate starts from the current moment, so it carries the current time of day, which
            // the daily loops in splitDuration compare against.
            endDate = new DateTime();
            endDate = endDate.year().setCopy(year);
            endDate = endDate.monthOfYear().setCopy(month + 1);
            endDate = endDate.dayOfMonth().setCopy(dayOfMonth);
            if (medicamento != null) {
                if (medicamento.getCaducidad() != null) {
                    // An expiry year of 2000 or earlier is handled like having no expiry and hides
                    // the warning. With a later year, an end date after expiry shows it.
                    if (medicamento.getCaducidad().year().get() > 2000) {
                        DateTime date = new DateTime(medicamento.getCaducidad());
                        if (endDate.isAfter(date)) {
                            errorFFin.setVisibility(View.VISIBLE);
                        } else {
                            errorFFin.setVisibility(View.GONE);
                        }
                    } else {
                        errorFFin.setVisibility(View.GONE);
                    }
                } else {
                    errorFFin.setVisibility(View.GONE);
                }
            }

        }, startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());

        // Limits the end date to between the start date and six months after it.
        datePickerDialog.getDatePicker().setMinDate(startDate.getMillis());
        datePickerDialog.getDatePicker().setMaxDate(startDate.plusMonths(6).getMillis());
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    /**
     * Listener para guardar la hora de inicio del tratamiento
     */
    @OnClick(R.id.et_hora_inicio)
    void timeStartClick() {
        // Opens at 00:00 in 24-hour mode, whatever time was chosen before.
        TimePickerDialog dialog = new TimePickerDialog(getContext(), (timePicker, hourOfDay, minute) -> {
            timeStratEt.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute));
            // Only hour and minute change, so a start date picked after this keeps the chosen
            // time.
            startDate = startDate.hourOfDay().setCopy(hourOfDay);
            startDate = startDate.minuteOfHour().setCopy(minute);
        }, 0, 0, true);

        dialog.setTitle("");
        dialog.show();
    }


    /**
     * Funcion que separa las tomas de un tratamiento para crear las alarmas
     * Cada toma es una alarma distinta
     *
     * @param startDate   fecha de inicio
     * @param endDate     fecha de fin
     * @param periodicity % periocidad
     * @return lista con las tomas separadas
     */
    private List<DateTime> splitDuration(DateTime startDate, DateTime endDate, int periodicity) {
        List<DateTime> dateList = new ArrayList<>();
        // Negative codes pick special schedules; any other value goes to splitDatesbyHours as an
        // hour interval.
        switch (periodicity) {
            case -2:
                // The meal panel is made visible again before its checkboxes are read.
                linefood.setVisibility(View.VISIBLE);
                others.setVisibility(View.GONE);
                lineweek.setVisibility(View.GONE);
                List<String> foodList = new ArrayList<>();
                for (CheckBox box : linefoodlist) {
                    if (box.isChecked()) {
                        switch (box.getId()) {
                            case R.id.cb_wake:
                                foodList.add("WAKE_UP");
                                break;
                            case R.id.cb_sleep:
                                foodList.add("SLEEP");
                                break;
                            case R.id.cb_desayunar:
                                foodList.add("BREAKFAST");
                                break;
                            case R.id.cb_almorzar:
                                foodList.add("LUNCH");
                                break;
                            case R.id.cb_merendar:
                                foodList.add("SNACK");
                                break;
                            case R.id.cb_cenar:
                                foodList.add("DINNER");
                                break;
                        }
                    }
                }
                // Without a person the list stays empty and the treatment is saved with no takes.
                if (person != null) {
                    dateList = IntervalsUtils.splitDatesbyFood(startDate, endDate, foodList, person);
                }


                break;
            // This code produces no takes, and SuscriberAssingAlarm also skips alarms for it.
            case -3:
                break;
            case -4:
                // Steps one day at a time and keeps days whose weekday button is checked. The
                // five-minute margin keeps the last day: start Mon 08:00, end Wed 08:00 still runs
                // Wed, since 08:00 is before 08:05.
                while (startDate.getMillis() < endDate.plusMinutes(5).getMillis()) {
                    if (lineweeks.get(startDate.getDayOfWeek() - 1).isChecked()) {
                        dateList.add(startDate);
                    }
                    startDate = startDate.plusDays(1);
                }
                break;
            case -5:
                while (startDate.getMillis() < endDate.getMillis()) {
                    // One take per day at the person's wake-up time of day, taken only from its
                    // milliseconds of day; person must be set on this path. The loop stops before
                    // endDate, so the last day is kept only if its start time is earlier than
                    // endDate's time.
                    dateList.add(startDate.withMillisOfDay(new DateTime(person.getHoraLevantarse()).getMillisOfDay()));
                    startDate = startDate.plusDays(1);
                }
                break;
            case -6:
                while (startDate.getMillis() < endDate.getMillis()) {
                    // Same daily loop as above, using the person's bedtime instead of the wake-up
                    // time.
                    dateList.add(startDate.withMillisOfDay(new DateTime(person.getHoraAcostarse()).getMillisOfDay()));
                    startDate = startDate.plusDays(1);
                }
                break;
            default:
                dateList = IntervalsUtils.splitDatesbyHours(startDate, endDate, periodicity);
                break;
        }

        return dateList;
    }

    /**
     * Guarda las tomas del nuevo tratamiento en la base de datos
     *
     * @param dateTimes lista de fechas para cada toma
     */
    private void saveTakes(List<DateTime> dateTimes) {

        // Every take starts as not taken, with its alarm flag copied from the checkbox.
        takes = new ArrayList<>();
        for (DateTime dateTime : dateTimes) {
            Toma take = new Toma();
            take.setStatus(false);
            take.setAlarm(chAlarms.isChecked());
            take.setTime(dateTime);
            takes.add(take);
        }

        tratamiento = new Tratamiento();
        tratamiento.setFechaStart(startDate);
        tratamiento.setFechaEnd(endDate);
        tratamiento.setPeriodicidad(selectedSpinnerPeriodicity);
        tratamiento.setWhenTime(timeWhenSelection);
        if (!edtUnidad.getText().toString().equals("")) {
            // Quantity is saved in hundredths and rounded down: "1.5" gives 150, "0.333" gives 33.
            // Float.valueOf throws NumberFormatException for text that is not a number.
            float nunidad = 100 * Float.valueOf(edtUnidad.getText().toString());
            unidadCantidad.setCantidad((int) Math.floor(nunidad));
            tratamiento.setUnidadCantidad(unidadCantidad);
        }
        // medicamento must have been set; its id links the treatment to the medicine.
        tratamiento.setIdMedicine(medicamento.getIdMed());

        //Comprobamos si la hora de la toma es anterior a la actual, entonces no ponemos las alarmas.
        if (chAlarms.isChecked()) {
            DateTime now = new DateTime();
            for (Toma toma : takes) {
                // Takes already in the past keep no alarm, so only future takes can be scheduled.
                if (now.isAfter(toma.getTime())) {
                    toma.setAlarm(false);
                }
            }
        }

        // Chain order matters: the insert returns the new id, assingTakes gives that id to every
        // take and stores them, then assingFirstAlarm cancels any old job and loads the first
        // pending take for the subscriber.
        RxAsync.getAsync(TratamientoDAO.addtask(database, tratamiento))
                .concatMap(id -> assingTakes(id))
                .concatMap(done -> assingFirstAlarm())
                .subscribe(new SuscriberAssingAlarm());

    }

    /**
     * Actualiza el tratamiento y vuelve a introducir sus tomas con la nueva informacion
     *
     * @param dateTimes lista de fechas para cada toma
     */
    private void updateTaskinDB(List<DateTime> dateTimes) {
        takes = new ArrayList<>();
        for (DateTime dateTime : dateTimes) {
            Toma take = new Toma();
            take.setStatus(false);
            take.setAlarm(chAlarms.isChecked());
            take.setTime(dateTime);
            // The existing treatment id is already known, so takes are linked here rather than
            // after the database call.
            take.setTaskid(tratamiento.getId());
            takes.add(take);
        }
        //Comprobamos si la hora de la toma es anterior a la actual, entonces no ponemos las alarmas.
        if (chAlarms.isChecked()) {
            DateTime now = new DateTime();
            for (Toma toma : takes) {
                if (now.isAfter(toma.getTime())) {
                    toma.setAlarm(false);
                }
            }
        }

        // The existing treatment object is updated in place and keeps its id, which the chain
        // below uses to store the takes.
        tratamiento.setFechaStart(startDate);
        tratamiento.setFechaEnd(endDate);
        tratamiento.setPeriodicidad(selectedSpinnerPeriodicity);
        tratamiento.setWhenTime(timeWhenSelection);
        if (!edtUnidad.getText().toString().equals("")) {
            float nunidad = 100 * Float.valueOf(edtUnidad.getText().toString());
            unidadCantidad.setCantidad((int) Math.floor(nunidad));
            tratamiento.setUnidadCantidad(unidadCantidad);
        }

        // Same chain as for a new treatment, except that the treatment is updated first and its id
        // is already set.
        RxAsync.getAsync(TratamientoDAO.updateTratamiento(database, tratamiento))
                .concatMap(done -> addTakes(tratamiento.getId(), takes))
                .concatMap(done -> assingFirstAlarm())
                .subscribe(new SuscriberAssingAlarm());

    }

    /**
     * Guarda las tomas del tratamiento en la base de datos
     *
     * @param tratamientoId identificador del tratamiento
     * @param takes         tomas a guardar
     * @return observable con el valor añadido
     */
    private Observable<Boolean> addTakes(long tratamientoId, List<Toma> takes) {

        return RxAsync.getAsync(TomaDAO.addTakes(database, tratamientoId, takes));
    }

    /**
     * asigna la toma interna de un trataiento con el id de tratamiento.
     *
     * @param tratamientoId identificador del tratamiento
     * @return observable con el valor añadido
     */
    private Observable<Boolean> assingTakes(long tratamientoId) {
        // The id must be set on the treatment and on each take before inserting, so the takes
        // reference it and assingFirstAlarm can query by it.
        tratamiento.setId(tratamientoId);
        for (Toma toma : takes) {
            toma.setTaskid(tratamientoId);
        }
        return addTakes(tratamientoId, takes);
    }

    private Observable<Toma> assingFirstAlarm() {
        // A value of 0 means no alarm job is recorded for this treatment.
        if (tratamiento.getIdAlarm() != 0) {
            AlarmaController.cancelJob(tratamiento.getIdAlarm());
        }
        return RxAsync.getAsync(AlarmDAO.getFirstPendingAlarm(database, tratamiento.getId()));
    }

    /**
     * Clase interna que se suscribe al observer, cancela la alarma anterior y añade la alarma de la primera toma pendiente
     */

    private class SuscriberAssingAlarm extends DisposableObserver<Toma> {
        @Override
        public void onNext(Toma toma) {
            // The earlier job is cancelled again here, so a job is not left behind even when no
            // new alarm is scheduled.
            if (tratamiento.getIdAlarm() != 0) {
                AlarmaController.cancelJob(tratamiento.getIdAlarm());
            }
            if (toma != null) {
                // No alarm is set for periodicity code -3 or when the alarm checkbox is unchecked.
                if (tratamiento.getPeriodicidad().getHour() != -3) {
                    if (chAlarms.isChecked()) {
                        AlarmaController.addAlarm(database, tratamiento.getId(), toma);
                    }
                }
            }
            // Completion is triggered from onNext itself, so the snackbar and return happen after
            // the first emitted take.
            onComplete();
        }

        // No take with an alarm is pending: nothing to schedule, the treatment is saved. Any other
        // error means the treatment or its takes could not be saved.
        @Override
        public void onError(Throwable e) {
            if ("No active alarm".equals(e.getMessage())) {
                onComplete();
            } else {
                UtilRecuerdaMed.showSnackBar(v, getString(R.string.data_error));
                periodicityEditInterface.backAction();
            }
        }

        @Override
        public void onComplete() {
            // Every successful path, including the no-pending-alarm error, ends here with a
            // confirmation and a return to the host.
            UtilRecuerdaMed.showSnackBar(v, getString(R.string.periodicity_save));
            periodicityEditInterface.backAction();
        }
    }

}
