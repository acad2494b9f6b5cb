/*
 * Exercises the medicine details screen and its treatments list under Robolectric, against a
 * started catalogue stub and a database seeded with one person, one medicine, one treatment and
 * two takes. Each test opens MedicineDetails with an intent carrying the person and medicine ids.
 * An absent navigation flag gives the details view, and false gives the treatments list. The
 * static helpers act on the screen as a user would (clicks, picker dialogs, the row popup menu,
 * the calendar), calling AppHost.rest() after each action before reading anything back. Results
 * are checked both in the text AppHost.describe returns and in the rows the DAOs read from the
 * database.
 */
package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.views.activity.MedicineDetails;
import es.braratra.stubs.host.AppHost;
import es.braratra.stubs.ws.CatalogueServer;
import es.braratra.util.SpinnerUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MedicineDetailsTest {

    private CatalogueServer server;
    private AppDatabase db;
    private long personId;
    private long medicineId;
    private long treatmentId;
    /**
     * Fixed at 08:00 of the current day; JUnit 4 builds a new instance per test, so each test gets
     * its own value, and the takes and the edit assertions are measured against it.
     */
    private final DateTime today = new DateTime().withTime(8, 0, 0, 0);

    /** A person with one catalogue medicine, taken every 8 hours: today and tomorrow at 08:00. */
    @Before
    public void seed() throws Exception {
        server = AppHost.startService();
        db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        long[] ids = seedMedicine(db);
        personId = ids[0];
        medicineId = ids[1];
        Tratamiento treatment = new Tratamiento();
        treatment.setIdMedicine(medicineId);
        // List index 8 is the eight-hour periodicity; the edit test expects it to show at spinner
        // position 9, so spinner positions run one ahead of this list.
        treatment.setPeriodicidad(SpinnerUtils.getSpinnerPeriodicity().get(8));
        treatment.setFechaStart(today);
        treatment.setFechaEnd(today.plusDays(1));
        // treatmentId must be stored before the next line, because take() stamps it on each Toma
        // it builds.
        treatmentId = TratamientoDAO.addtask(db, treatment).blockingFirst();
        TomaDAO.addTakes(db, treatmentId, Arrays.asList(take(today), take(today.plusDays(1)))).blockingFirst();
    }

    /** Ana and her ibuprofen as the catalogue describes it: {person, medicine}. */
    static long[] seedMedicine(AppDatabase db) {
        long personId = PersonScreen.person().getId();
        Medicamento medicine = new Medicamento();
        medicine.setMarcaComercial("Ibuprofeno Ficticio 400 mg");
        medicine.setPrincipioActivo("IBUPROFENO");
        medicine.setVia("VÍA ORAL");
        medicine.setUnidad("400 mg");
        medicine.setCodigoNacional("700101");
        medicine.setCaducidad(new DateTime(2028, 3, 31, 0, 0));
        medicine.setUrlProspecto("https://leaflets.invalid/prospectos/700101.pdf");
        medicine.setConduccion("1");
        medicine.setTrianguloNegro("1");
        medicine.setMedicamentosNombreParecido(Collections.singletonList("IBUPROFENO/ARGININA"));
        // Returns the ids in the order seed() reads them: index 0 the person, index 1 the medicine
        // as PersonaMedicineDAO stored it.
        return new long[]{personId, PersonaMedicineDAO.addMedicamento(db, personId, medicine).blockingFirst()};
    }

    private Toma take(DateTime time) {
        Toma take = new Toma();
        take.setTaskid(treatmentId);
        take.setTime(time);
        return take;
    }

    @After
    public void stop() {
        // The hosted activities are finished before the catalogue server is stopped.
        AppHost.finish();
        server.stop();
    }

    /** Starts MedicineDetails as its callers do: the medicines tab sends no flag, PersonTake does. */
    private Activity open(Boolean details) {
        return open(personId, medicineId, details);
    }

    static Activity open(long personId, long medicineId, Boolean details) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicineDetails.class);
        intent.putExtra("key_persona_id", personId);
        intent.putExtra("key_medicine_id", medicineId);
        // Null leaves the extra out entirely, which the screen can tell apart from an explicit
        // false.
        if (details != null) {
            intent.putExtra("key_navigation_selection", details.booleanValue());
        }
        return AppHost.start(intent);
    }

    /** On the treatments list: +, start at 06:00, end two days on, a periodicity (spinner position), the alarm box, save. */
    static void addTreatment(Activity treatments, int periodicity, boolean alarm) {
        treatments.findViewById(R.id.btn_add).performClick();
        AppHost.rest();
        treatments.findViewById(R.id.et_hora_inicio).performClick();
        AppHost.rest();
        TimePickerDialog startTime = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the dialog and confirmed with its positive button; both steps are
        // needed for the screen to receive 06:00.
        startTime.updateTime(6, 0);
        startTime.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        treatments.findViewById(R.id.et_fecha_f).performClick();
        AppHost.rest();
        DatePickerDialog endDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DateTime end = new DateTime().plusDays(2);
        // Joda months run 1 to 12 while DatePickerDialog expects 0 to 11, so a March end date is
        // passed as 2.
        endDate.updateDate(end.getYear(), end.getMonthOfYear() - 1, end.getDayOfMonth());
        endDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) treatments.findViewById(R.id.sp_periodicidad)).setSelection(periodicity);
        CheckBox alarmBox = treatments.findViewById(R.id.cb_alarma);
        // performClick toggles the box, so it is clicked only when its state differs from the
        // wanted one; clicking unconditionally would invert an already matching box.
        if (alarmBox.isChecked() != alarm) {
            alarmBox.performClick();
        }
        AppHost.rest();
        // Saving goes through the options menu item, as a user's tap would.
        shadowOf(treatments).clickMenuItem(R.id.m_save);
        AppHost.rest();
    }

    private List<Toma> takes() {
        return TomaDAO.getTakes(db, treatmentId).blockingFirst();
    }

    private static RecyclerView.ViewHolder row(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static void popup(Activity activity, int item) {
        // Always opens the overflow menu of the first treatment row, which in these tests is the
        // seeded treatment.
        row(activity, R.id.rv_personList, 0).itemView.findViewById(R.id.menu_item).performClick();
        // The popup's content is a ListView whose items are MenuItems, so the wanted entry is
        // found by comparing item ids.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == item) {
                // Clicks the entry whose id matches; the loop has no break, so it keeps scanning
                // the remaining entries afterwards.
                menu.performItemClick(null, i, i);
            }
        }
        AppHost.rest();
    }

    @Test
    public void detailsShowTheMedicineWithItsWarningsLeafletAndLookAlikeNames() {
        Activity details = open(null);
        String shown = AppHost.describe(details);
        // The described screen text is the failure message, so a miss prints what was actually
        // shown.
        assertTrue(shown, shown.contains("Nombre: Ana") && shown.contains("Ibuprofeno Ficticio 400 mg") && shown.contains("700101"));
        // The seeded medicine sets the driving and black-triangle flags, a look-alike name and a
        // leaflet url, so every one of these sections is expected visible; the driving-only test
        // covers the opposite case.
        for (int section : new int[]{R.id.ll_trafico, R.id.ll_seguimiento, R.id.ll_confusion, R.id.btn_prospecto}) {
            assertEquals(View.VISIBLE, details.findViewById(section).getVisibility());
        }

        details.findViewById(R.id.iv_info_confusion).performClick();
        AppHost.rest();
        TextView lookAlikes = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The dialog text is expected to hold a fixed date string that seedMedicine does not set.
        assertTrue(lookAlikes.getText().toString(), lookAlikes.getText().toString().contains("15-10-2026"));

        details.findViewById(R.id.btn_prospecto).performClick();
        AppHost.rest();
        Intent leaflet = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, leaflet.getAction());
        // endsWith rather than equals, so the check holds even if the view intent's data carries a
        // prefix before the stored url.
        assertTrue(leaflet.getDataString().endsWith("https://leaflets.invalid/prospectos/700101.pdf"));
    }

    @Test
    public void editingTheMedicineSavesItAndShowsItInTheDetails() {
        Activity details = open(null);
        shadowOf(details).clickMenuItem(R.id.m_edit);
        AppHost.rest();
        ((TextView) details.findViewById(R.id.et_observaciones)).setText("Tomar con comida");
        shadowOf(details).clickMenuItem(R.id.m_save);
        AppHost.rest();

        String shown = AppHost.describe(details);
        // The expiry seeded in seedMedicine must still show after the edit, formatted
        // day/month/year without zero padding.
        assertTrue(shown, shown.contains("Tomar con comida") && shown.contains("31/3/2028"));
        Medicamento stored = MedicamentoDAO.getMedicamentoById(db, medicineId).blockingFirst();
        assertEquals("Tomar con comida", stored.getObservaciones());
        // Checks that saving the notes did not lose the stored expiry year.
        assertEquals(2028, stored.getCaducidad().getYear());
    }

    @Test
    public void treatmentsAreListedFromTheDetailsAndFromThePersonsMedicines() {
        Activity details = open(null);
        details.findViewById(R.id.btn_freq).performClick();
        AppHost.rest();
        assertEquals(1, rows(details, R.id.rv_personList));
        // The single seeded treatment is listed with the description of periodicity index 8.
        assertTrue(AppHost.describe(details).contains(SpinnerUtils.getSpinnerPeriodicity().get(8).getDescription()));

        Activity treatments = open(false);
        assertEquals(1, rows(treatments, R.id.rv_personList));
        // The list opened with the flag false shows the seeded treatment but not the medicine's
        // brand name.
        assertFalse(AppHost.describe(treatments).contains("Ibuprofeno Ficticio 400 mg"));
    }

    @Test
    public void aTreatmentAddedFromTheListIsListedWithItsTakes() {
        Activity treatments = open(false);
        addTreatment(treatments, 9, true); // every 8 hours

        // Two rows: the treatment from seed() plus the one just added.
        assertEquals(2, rows(treatments, R.id.rv_personList));
        List<Tratamiento> stored = TratamientoDAO.getTratatamientosbyMedicine(db, medicineId).blockingFirst();
        // Reads the second stored treatment, assuming the DAO returns the seeded one first.
        List<Toma> added = TomaDAO.getTakes(db, stored.get(1).getId()).blockingFirst();
        // From 06:00 today to two days on every 8 hours gives 06, 14, 22 on each day, so at least
        // five takes fall inside; the loop checks each hour: 6, 14 and 22 all leave 6 modulo 8.
        assertTrue(added.size() >= 5);
        for (Toma take : added) {
            assertEquals(6, take.getTime().getHourOfDay() % 8);
        }
    }

    @Test
    public void aTreatmentEditedFromItsMenuKeepsTheNewPeriodicityAndTakes() {
        Activity treatments = open(false);
        popup(treatments, R.id.m_edit);
        Spinner periodicity = treatments.findViewById(R.id.sp_periodicidad);
        // The stored periodicity (list index 8) must come back at spinner position 9 when the
        // editor opens.
        assertEquals(9, periodicity.getSelectedItemPosition());
        periodicity.setSelection(10); // every 12 hours
        AppHost.rest();
        shadowOf(treatments).clickMenuItem(R.id.m_save);
        AppHost.rest();

        String twelve = SpinnerUtils.getSpinnerPeriodicity().get(9).getDescription();
        assertTrue(AppHost.describe(treatments), AppHost.describe(treatments).contains(twelve));
        assertEquals(twelve, TratamientoDAO.getTratatamientosbyMedicine(db, medicineId).blockingFirst().get(0).getPeriodicidad().getDescription());
        // After switching to every 12 hours the takes are regenerated, and the test expects
        // exactly one left, at 20:00 today.
        assertEquals(today.withHourOfDay(20), takes().get(0).getTime());
        assertEquals(1, takes().size());
    }

    @Test
    public void aTreatmentDeletedFromItsMenuLeavesTheList() {
        Activity treatments = open(false);
        popup(treatments, R.id.m_delete);

        assertEquals(0, rows(treatments, R.id.rv_personList));
        // iv_no_data is the placeholder expected once the list is empty.
        assertEquals(View.VISIBLE, treatments.findViewById(R.id.iv_no_data).getVisibility());
        assertTrue(TratamientoDAO.getTratatamientosbyMedicine(db, medicineId).blockingFirst().isEmpty());
    }

    @Test
    public void aTreatmentsTakesAreListedAndATickedOneIsSaved() {
        Activity treatments = open(false);
        // Tapping a treatment row lists its takes in lv_listview, one row per stored take.
        row(treatments, R.id.rv_personList, 0).itemView.performClick();
        AppHost.rest();
        assertEquals(2, rows(treatments, R.id.lv_listview));

        row(treatments, R.id.lv_listview, 1).itemView.findViewById(R.id.cb_check).performClick();
        AppHost.rest();
        // Only the ticked second take changes; the first must keep its unticked status.
        assertFalse(takes().get(0).isStatus());
        assertTrue(takes().get(1).isStatus());
    }

    @Test
    public void theCalendarShowsTheChosenDaysTakesAndTicksThatTake() {
        Activity treatments = open(false);
        shadowOf(treatments).clickMenuItem(R.id.m_calendar);
        AppHost.rest();
        assertEquals(1, rows(treatments, R.id.rv_takes));
        // The calendar opens on today, so its single take is shown with the day of month
        // zero-padded and followed by a slash.
        assertTrue(AppHost.describe(treatments).contains(String.format("%02d/", today.getDayOfMonth())));

        DateTime tomorrow = today.plusDays(1);
        chooseDay(treatments.findViewById(R.id.calendar_view), tomorrow);
        assertEquals(1, rows(treatments, R.id.rv_takes));
        assertTrue(AppHost.describe(treatments).contains(tomorrow.toString("dd/MM/yyyy")));

        row(treatments, R.id.rv_takes, 0).itemView.findViewById(R.id.cb_check).performClick();
        AppHost.rest();
        assertFalse(takes().get(0).isStatus());
        assertTrue(takes().get(1).isStatus());
        // The ticked row must be tomorrow's 08:00 take, not just any take.
        assertEquals(tomorrow, takes().get(1).getTime());
    }

    /** Pages the calendar to the day's month and taps the day there, as accessibility taps it. */
    private static void chooseDay(CalendarView calendar, DateTime day) {
        // setDate pages the calendar to the day's month; the tap itself still has to go through a
        // month page below.
        calendar.setDate(day.getMillis());
        AppHost.rest();
        CharSequence label = DateFormat.format("dd MMMM yyyy", day.getMillis());
        // The calendar's first child holds the month pages; their layout is internal to the
        // widget.
        ViewGroup pages = (ViewGroup) ((ViewGroup) calendar.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            AccessibilityNodeProvider month = pages.getChildAt(i).getAccessibilityNodeProvider();
            // Each month page exposes its days as virtual accessibility nodes keyed by day of
            // month; only the page whose node description matches the full date label is tapped,
            // so the same day number in a neighbouring page is skipped.
            if (label.toString().equals(month.createAccessibilityNodeInfo(day.getDayOfMonth()).getContentDescription().toString())) {
                month.performAction(day.getDayOfMonth(), AccessibilityNodeInfo.ACTION_CLICK, null);
            }
        }
        AppHost.rest();
    }

    @Test
    public void aMedicineWithOnlyTheDrivingWarningShowsThatSectionAlone() {
        // Only the brand and the driving flag are set, so every section but ll_trafico is expected
        // gone.
        Medicamento medicine = new Medicamento();
        medicine.setMarcaComercial("Dormidina");
        medicine.setConduccion("1");
        long id = PersonaMedicineDAO.addMedicamento(db, personId, medicine).blockingFirst();

        Activity details = open(personId, id, null);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_trafico).getVisibility());
        for (int section : new int[]{R.id.ll_seguimiento, R.id.ll_confusion, R.id.btn_prospecto}) {
            assertEquals(View.GONE, details.findViewById(section).getVisibility());
        }
    }

    @Test
    public void aDeletedMedicineOpensWithoutAnError() {
        // The medicine is deleted before the screen opens, so the screen loads ids that no longer
        // resolve.
        MedicamentoDAO.deleteMedicine(db, MedicamentoDAO.getMedicamentoById(db, medicineId).blockingFirst()).blockingFirst();

        List<Throwable> unhandled = new ArrayList<>();
        // Undelivered RxJava errors are collected instead of being thrown, and the handler is
        // reset before the asserts so later tests get default handling.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        open(null);
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), unhandled);
        // Besides no Rx errors, no error-level entry may be logged under that tag.
        assertTrue(ShadowLog.getLogsForTag("Tracking").stream().noneMatch(item -> item.type == Log.ERROR));
    }

    @Test
    public void aTreatmentThatCannotBeStoredIsNotReportedSaved() {
        Activity treatments = open(false);
        // Deleting after the list has opened lets the editor work normally while the save itself
        // fails.
        MedicamentoDAO.deleteMedicine(db, MedicamentoDAO.getMedicamentoById(db, medicineId).blockingFirst()).blockingFirst();
        addTreatment(treatments, 9, true);

        String shown = AppHost.describe(treatments);
        assertTrue(shown, shown.contains(treatments.getString(R.string.data_error)));
        // The error message must appear and the saved confirmation must not, so a failed insert is
        // not shown as success.
        assertFalse(shown, shown.contains(treatments.getString(R.string.periodicity_save)));
    }
}
