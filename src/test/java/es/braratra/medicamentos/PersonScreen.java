package es.braratra.medicamentos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Periodicidad;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.views.activity.PersonTake;
import es.braratra.stubs.host.AppHost;
import es.braratra.util.Constantes;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Days;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A person in the app's database (written through the app's DAOs), her screen started as
 * Navigator starts it, and the user's gestures on it.
 */
final class PersonScreen {

    /** The clock the tests run at: today 10:00, between breakfast (09:00) and lunch (14:00). */
    static final DateTime NOW = new DateTime().withTime(10, 0, 0, 0);

    private PersonScreen() {
    }

    static AppDatabase db() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
    }

    /** Fixes the app's clock (Joda) at NOW. */
    static void clock() {
        DateTimeUtils.setCurrentMillisFixed(NOW.getMillis());
    }

    /** Gives the app's clock back its real time. */
    static void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Ana, with her meal and sleep hours. */
    static Persona person() {
        Persona p = new Persona();
        p.setNombre("Ana");
        p.setFechaNacimiento(new DateTime(1950, 3, 5, 0, 0));
        p.setHoraLevantarse(NOW.withTime(8, 0, 0, 0));
        p.setHoraDesayuno(NOW.withTime(9, 0, 0, 0));
        p.setHoraAlmuerzo(NOW.withTime(14, 0, 0, 0));
        p.setHoraMerienda(NOW.withTime(18, 0, 0, 0));
        p.setHoraCena(NOW.withTime(21, 0, 0, 0));
        p.setHoraAcostarse(NOW.withTime(23, 0, 0, 0));
        PersonaDAO.createPersona(db(), p).blockingFirst();
        List<Persona> all = PersonaDAO.getPersonas(db()).blockingFirst();
        return all.get(all.size() - 1);
    }

    static Medicamento medicine(Persona p, String name, String cn, String leaflet) {
        Medicamento m = new Medicamento(name, "COMPRIMIDO", "VÍA ORAL", "400 mg", "IBUPROFENO");
        m.setCodigoNacional(cn);
        m.setUrlProspecto(leaflet);
        m.setCaducidad(NOW.withYear(1999));
        m.setIdMed(PersonaMedicineDAO.addMedicamento(db(), p.getId(), m).blockingFirst());
        return m;
    }

    /** A treatment from yesterday to next week, with takes at the given times. */
    static void treatment(Medicamento m, DateTime... times) {
        Tratamiento t = new Tratamiento();
        t.setIdMedicine(m.getIdMed());
        t.setFechaStart(NOW.minusDays(1));
        t.setFechaEnd(NOW.plusDays(7));
        t.setPeriodicidad(new Periodicidad(8, "Cada 8 horas"));
        long id = TratamientoDAO.addtask(db(), t).blockingFirst();
        List<Toma> takes = new ArrayList<>();
        for (DateTime time : times) {
            Toma take = new Toma();
            take.setTime(time);
            take.setTaskid(id);
            takes.add(take);
        }
        TomaDAO.addTakes(db(), id, takes).blockingFirst();
    }

    /** The treatments of a medicine, each with the times of its takes ("HH:mm", "+n" n days on). */
    static List<String> takes(Medicamento m) {
        List<String> out = new ArrayList<>();
        for (Tratamiento t : TratamientoDAO.getTratatamientosbyMedicine(db(), m.getIdMed()).blockingFirst()) {
            List<String> times = new ArrayList<>();
            for (Toma take : TomaDAO.getTakes(db(), t.getId()).blockingFirst()) {
                int days = Days.daysBetween(NOW.toLocalDate(), take.getTime().toLocalDate()).getDays();
                times.add(take.getTime().toString("HH:mm") + (days == 0 ? "" : "+" + days));
            }
            out.add(t.getPeriodicidad().getDescription() + " " + times);
        }
        return out;
    }

    /** Starts a person's screen the way Navigator.goToPersonTake does. */
    static Activity open(Persona p) {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), PersonTake.class)
                .putExtra(Constantes.KEY_PERSONA, p.getId()));
    }

    /** Taps a view and lets the app rest. */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.rest();
    }

    /** Taps an item of the toolbar's menu. */
    static void menu(Activity screen, int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        AppHost.rest();
    }

    /** Picks an entry of a spinner (0 is its hint). */
    static void select(Activity screen, int id, int position) {
        ((MaterialSpinner) screen.findViewById(id)).setSelection(position);
        AppHost.rest();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types a national code and presses the keyboard's search key. */
    static void typeCode(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.et_codigoedit);
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.rest();
    }

    /** Sets the date picker that a tap on the field opens, and accepts it. */
    static void date(Activity screen, int field, DateTime date) {
        tap(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.rest();
    }

    /** Sets the time picker that a tap on the field opens, and accepts it. */
    static void time(Activity screen, int field, int hour, int minute) {
        tap(screen, field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.rest();
    }

    /** Opens the catalogue search of a field and returns the values it lists. */
    static List<String> search(Activity screen, int field) {
        tap(screen, field);
        return listed();
    }

    /** Types in the catalogue search that is open and returns the values it lists. */
    static List<String> filter(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.filter_edittext)).setText(text);
        AppHost.rest();
        return listed();
    }

    private static List<String> listed() {
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.search_places);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_field)).getText().toString());
        }
        return shown;
    }

    /** Picks a value of the catalogue search that is open. */
    static void choose(String value) {
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.search_places);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (value.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_field)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        AppHost.rest();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether a started intent is waiting, for screens of other apps. */
    static Intent started(Activity screen) {
        return shadowOf(screen.getApplication()).getNextStartedActivity();
    }
}
