/*
 * Robolectric tests that drive a person's medication screen the way a user would. Each test writes
 * Ana and her medicines or treatments through the PersonScreen helpers, opens her screen, and
 * performs taps, menu actions, picker choices and typing. It then checks the rows the screen
 * shows, reduced to strings by the private helpers, and the rows stored in the database. The
 * @Before method starts the catalogue server and fixes the Joda clock at NOW, 10:00 today, so
 * every time-of-day expectation rests on it. The @After method finishes the host, stops the server
 * and restores the real clock, so no test's clock or activities leak into the next.
 */
package es.braratra.medicamentos;

import static es.braratra.medicamentos.PersonScreen.NOW;
import static es.braratra.medicamentos.PersonScreen.date;
import static es.braratra.medicamentos.PersonScreen.menu;
import static es.braratra.medicamentos.PersonScreen.open;
import static es.braratra.medicamentos.PersonScreen.tap;
import static es.braratra.medicamentos.PersonScreen.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Tratamiento;
import es.braratra.stubs.host.AppHost;
import es.braratra.stubs.ws.CatalogueServer;
import es.braratra.util.Constantes;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonTakeTest {

    /**
     * Passed as the medicine's leaflet; the leaflet intent must carry this URL after
     * Constantes.GOOGLE_PDF_URL.
     */
    private static final String LEAFLET = "https://leaflets.invalid/prospectos/700101.pdf";

    private CatalogueServer server;

    @Before
    public void start() throws Exception {
        // Kept in a field so stop() can shut the same server down after each test.
        server = AppHost.startService();
        // Fixed after the server starts and before any person or treatment is built, because those
        // helpers compute their times from NOW.
        PersonScreen.clock();
    }

    @After
    public void stop() throws Exception {
        // Finishes the host's activities before the server they may be calling is stopped.
        AppHost.finish();
        server.stop();
        PersonScreen.realClock();
    }

    @Test
    public void todaysTakesAreGroupedByMealAndATickedOneStaysTaken() {
        Persona ana = PersonScreen.person();
        PersonScreen.treatment(PersonScreen.medicine(ana, "Espidifen", "700101", ""),
                NOW.withTime(10, 30, 0, 0), NOW.withTime(15, 0, 0, 0));

        Activity screen = open(ana);
        // With the clock at 10:00, the 10:30 take falls under the Desayuno slot and shows the take
        // button as "Tomar ahora"; the 15:00 take falls under Almuerzo with no visible button.
        assertEquals(asList("Desayuno Espidifen 10:30 Tomar ahora", "Almuerzo Espidifen 15:00"), today(screen));

        // Taps the button of the 10:30 take and confirms the dialog it opens; rest() lets the
        // write finish before the screen goes away.
        firstTake(screen).findViewById(R.id.btn_tomar).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.rest();
        // The screen is finished and a new one opened, so the "Tomado" state has to come from
        // stored data and not from the old views.
        screen.finish();

        assertEquals(asList("Desayuno Espidifen 10:30 Tomado", "Almuerzo Espidifen 15:00"), today(open(ana)));
    }

    @Test
    public void medicinesActiveAndAllAreSearchedShowTheirLeafletAndAreEditedAndDeleted() {
        Persona ana = PersonScreen.person();
        // Only Espidifen gets a treatment, with a take at 15:00 today, so the today filter must
        // list it alone while Omeprazol appears only under all medicines.
        PersonScreen.treatment(PersonScreen.medicine(ana, "Espidifen", "700101", LEAFLET), NOW.withTime(15, 0, 0, 0));
        PersonScreen.medicine(ana, "Omeprazol", "700163", "");
        Activity screen = open(ana);

        tap(screen, R.id.menu_fab_today);
        assertEquals(asList("Espidifen"), medicines(screen));
        screen.onBackPressed();
        AppHost.rest();
        tap(screen, R.id.menu_fab_all);
        assertEquals(asList("Espidifen", "Omeprazol"), medicines(screen));

        // The search box is the action view of the toolbar's m_search item. The lower-case name
        // "Omeprazol" is expected to match the query "OME".
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.m_search).getActionView();
        search.setQuery("OME", false);
        assertEquals(asList("Omeprazol"), medicines(screen));
        // Clears the query so row 0 is Espidifen again before the leaflet and menu actions, which
        // address rows by position.
        search.setQuery("", false);
        AppHost.rest();

        row(screen, 0).findViewById(R.id.btn_prospecto).performClick();
        // started() takes the next activity the app asked to start, which here is the external
        // viewer for the leaflet.
        Intent leaflet = PersonScreen.started(screen);
        assertEquals(Intent.ACTION_VIEW, leaflet.getAction());
        assertEquals(Constantes.GOOGLE_PDF_URL + LEAFLET, leaflet.getDataString());

        // Edits row 0, renames it and saves from the toolbar; the list must then show the new name
        // in the same place.
        rowMenu(screen, 0, R.id.m_edit);
        type(screen, R.id.et_nombre_medicamento, "Espidifen 400");
        menu(screen, R.id.m_save);
        assertEquals(asList("Espidifen 400", "Omeprazol"), medicines(screen));

        // Row 1 is Omeprazol. After the delete, the list and the database must both hold only the
        // renamed Espidifen.
        rowMenu(screen, 1, R.id.m_delete);
        assertEquals(asList("Espidifen 400"), medicines(screen));
        List<Medicamento> stored = MedicamentoDAO.getMedicamentosFromPerson(PersonScreen.db(), ana.getId()).blockingFirst();
        assertEquals(1, stored.size());
        assertEquals("Espidifen 400", stored.get(0).getMarcaComercial());
    }

    @Test
    public void aMedicineAddedByHandIsRefusedEmptyThenSavedWithExpiryAndNotesAndOffersATreatment() {
        Persona ana = PersonScreen.person();
        Activity screen = open(ana);
        tap(screen, R.id.menu_fab_add);

        // Saving before any field is filled must be refused with the missing_fields toast.
        menu(screen, R.id.m_save);
        assertEquals(screen.getString(R.string.missing_fields), ShadowToast.getTextOfLatestToast());

        PersonScreen.search(screen, R.id.et_principio);
        // Typing "ibup" narrows the catalogue list, so choose() finds IBUPROFENO among the
        // filtered rows.
        PersonScreen.filter("ibup");
        PersonScreen.choose("IBUPROFENO");
        PersonScreen.search(screen, R.id.et_via);
        PersonScreen.choose("VÍA ORAL");
        PersonScreen.search(screen, R.id.et_dosis);
        PersonScreen.choose("400 mg");
        type(screen, R.id.et_nombre_medicamento, "Espidifen");
        // tv_show_option is tapped before the expiry, purpose and notes fields are filled.
        tap(screen, R.id.tv_show_option);
        date(screen, R.id.et_caducidad, NOW.plusYears(2));
        type(screen, R.id.et_paraque, "Dolor");
        type(screen, R.id.et_observaciones, "Con comida");
        menu(screen, R.id.m_save);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.msg_new_interval), shadowOf(offer).getMessage());
        Medicamento saved = MedicamentoDAO.getMedicamentosFromPerson(PersonScreen.db(), ana.getId()).blockingFirst().get(0);
        // The expiry is compared as a local date, two years after today, so its time of day does
        // not matter.
        assertEquals(asList("Espidifen", "IBUPROFENO", "VÍA ORAL", "400 mg", NOW.plusYears(2).toLocalDate(), "Dolor", "Con comida"),
                asList(saved.getMarcaComercial(), saved.getPrincipioActivo(), saved.getVia(), saved.getUnidad(),
                        saved.getCaducidad().toLocalDate(), saved.getIndicaciones(), saved.getObservaciones()));

        // Accepting the treatment offer must lead to the treatment editor, whose periodicity
        // spinner is then shown.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.rest();
        assertTrue(screen.findViewById(R.id.sp_periodicidad).isShown());
    }

    @Test
    public void aMedicineAddedByNationalCodeIsRefusedTheSecondTimeAsADuplicate() {
        Persona ana = PersonScreen.person();
        Activity screen = open(ana);
        tap(screen, R.id.menu_fab_add);
        PersonScreen.typeCode(screen, "700101");
        menu(screen, R.id.m_save);
        // The negative button declines the treatment offer, so the first add ends with the
        // medicine stored and no treatment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(screen, R.id.menu_fab_add);
        PersonScreen.typeCode(screen, "700101");
        menu(screen, R.id.m_save);

        // The second add with code 700101 must give the msg_add_interval dialog and must not store
        // a second copy.
        assertEquals(screen.getString(R.string.msg_add_interval), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        List<Medicamento> stored = MedicamentoDAO.getMedicamentosFromPerson(PersonScreen.db(), ana.getId()).blockingFirst();
        assertEquals(1, stored.size());
        assertEquals("700101", stored.get(0).getCodigoNacional());
    }

    @Test
    public void aTreatmentWithAlarmMakesItsTakesAndShowsTodaysOnes() throws Exception {
        Persona ana = PersonScreen.person();
        Medicamento espidifen = PersonScreen.medicine(ana, "Espidifen", "700101", "");
        Activity screen = open(ana);
        openTreatmentEditor(screen);

        // The treatment starts today at 12:00 and ends tomorrow. Spinner entry 9 is expected to be
        // "Cada 8 horas", since entry 0 is the hint.
        date(screen, R.id.et_fecha_i, NOW);
        PersonScreen.time(screen, R.id.et_hora_inicio, 12, 0);
        date(screen, R.id.et_fecha_f, NOW.plusDays(1));
        PersonScreen.select(screen, R.id.sp_periodicidad, 9);
        // Typing "1.5" with unit entry 1 is expected to be stored as 150 Comprimido(s), as the
        // assertion below checks.
        type(screen, R.id.et_cantidad, "1.5");
        PersonScreen.select(screen, R.id.sp_unidad, 1);
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_alarma)).isChecked());
        menu(screen, R.id.m_save);

        // The saved treatment's takes are expected at 20:00 today and 04:00 tomorrow; takes()
        // marks tomorrow's take as "+1".
        assertEquals(asList("Cada 8 horas [20:00, 04:00+1]"), PersonScreen.takes(espidifen));
        Tratamiento saved = TratamientoDAO.getTratatamientosbyMedicine(PersonScreen.db(), espidifen.getIdMed()).blockingFirst().get(0);
        assertEquals("150 Comprimido(s)", saved.getUnidadCantidad().getCantidad() + " " + saved.getUnidadCantidad().getUnidad());
        // The alarm's work is found by the treatment's stored idAlarm used as a tag, and must
        // still be waiting to run.
        WorkInfo alarm = WorkManager.getInstance().getWorkInfosByTag(String.valueOf(saved.getIdAlarm())).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, alarm.getState());
        // Today's list places the 20:00 take under Merienda and the 04:00 take under Acostarse.
        // Neither shows its take button.
        assertEquals(asList("Merienda Espidifen 20:00", "Acostarse Espidifen 04:00"), today(screen));
    }

    @Test
    public void aTreatmentWithoutAlarmLeavesTheEditorWithTheSavedNotice() {
        Persona ana = PersonScreen.person();
        Medicamento espidifen = PersonScreen.medicine(ana, "Espidifen", "700101", "");
        Activity screen = open(ana);
        openTreatmentEditor(screen);

        // Spinner entry 3 is expected to be "Al acostarse". Its single take comes out at 23:00,
        // Ana's bedtime in person().
        PersonScreen.select(screen, R.id.sp_periodicidad, 3);
        date(screen, R.id.et_fecha_f, NOW.plusDays(1));
        ((CheckBox) screen.findViewById(R.id.cb_alarma)).setChecked(false);
        menu(screen, R.id.m_save);

        assertEquals(screen.getString(R.string.periodicity_save), PersonScreen.text(screen, R.id.snackbar_text));
        assertTrue(screen.findViewById(R.id.rv_take_list).isShown());
        assertEquals(asList("Al acostarse [23:00]"), PersonScreen.takes(espidifen));
    }

    @Test
    public void aMedicineWithoutActiveIngredientShowsNoneInTheRowThatShowedAnother() {
        Persona ana = PersonScreen.person();
        PersonScreen.medicine(ana, "Espidifen", "700101", "");
        // Omeprazol is stored with a null active ingredient, and Espidifen's row already showed
        // IBUPROFENO.
        PersonaMedicineDAO.addMedicamento(PersonScreen.db(), ana.getId(), new Medicamento("Omeprazol", "CÁPSULA", "VÍA ORAL", "20 mg", null)).blockingFirst();
        Activity screen = open(ana);
        tap(screen, R.id.menu_fab_all);

        ((SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.m_search).getActionView()).setQuery("OME", false);
        assertEquals(asList("Omeprazol"), medicines(screen));
        assertEquals("", ((TextView) row(screen, 0).findViewById(R.id.tv_tomasitem_principioactivo)).getText().toString());
    }

    @Test
    public void aTakeWithoutMedicineNameOrIngredientShowsNoneInTheRowThatShowedAnother() {
        Persona ana = PersonScreen.person();
        PersonScreen.treatment(PersonScreen.medicine(ana, "Espidifen", "700101", ""), NOW.withTime(10, 30, 0, 0));
        // A medicine with an empty name and a null ingredient, whose take at 10:45 follows
        // Espidifen's 10:30 take.
        Medicamento unnamed = new Medicamento("", "CÁPSULA", "VÍA ORAL", "20 mg", null);
        unnamed.setIdMed(PersonaMedicineDAO.addMedicamento(PersonScreen.db(), ana.getId(), unnamed).blockingFirst());
        PersonScreen.treatment(unnamed, NOW.withTime(10, 45, 0, 0));
        Activity screen = open(ana);

        RecyclerView takes = (RecyclerView) firstTake(screen).getParent();
        // Rebinds the view holder at position 0 with the item at position 1, the unnamed
        // medicine's take. The name must come out empty and the time must be 10:45, with nothing
        // left from Espidifen.
        takes.getAdapter().bindViewHolder(takes.findViewHolderForAdapterPosition(0), 1);
        assertEquals(asList("", "10:45"), asList(((TextView) firstTake(screen).findViewById(R.id.tv_nombre)).getText().toString(),
                ((TextView) firstTake(screen).findViewById(R.id.tv_time)).getText().toString()));
    }

    /** From a person's screen: adds the medicine with code 700101 she already has, and accepts the treatment offered. */
    private static void openTreatmentEditor(Activity screen) {
        // The caller has already stored 700101, so saving it again gives the msg_add_interval
        // dialog; its positive button opens the treatment editor.
        tap(screen, R.id.menu_fab_add);
        PersonScreen.typeCode(screen, "700101");
        menu(screen, R.id.m_save);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.rest();
    }

    /** Today's list: each meal slot with its takes (name, time, and the button when shown). */
    private static List<String> today(Activity screen) {
        // Each child of the outer list is a meal slot with its own inner list of takes. Only
        // children laid out on screen are counted.
        RecyclerView slots = screen.findViewById(R.id.rv_take_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < slots.getChildCount(); i++) {
            // The slot's title starts the string, for example "Desayuno"; each take then adds "
            // name time".
            StringBuilder slot = new StringBuilder(((TextView) slots.getChildAt(i).findViewById(R.id.row_simple_title)).getText());
            RecyclerView takes = slots.getChildAt(i).findViewById(R.id.take_day_recycle);
            for (int j = 0; j < takes.getChildCount(); j++) {
                View take = takes.getChildAt(j);
                slot.append(' ').append(((TextView) take.findViewById(R.id.tv_nombre)).getText())
                        .append(' ').append(((TextView) take.findViewById(R.id.tv_time)).getText());
                // The button text, such as "Tomar ahora" or "Tomado", is added only when the
                // button is shown, so hidden buttons leave the string without it.
                if (take.findViewById(R.id.btn_tomar).isShown()) {
                    slot.append(' ').append(((TextView) take.findViewById(R.id.btn_tomar)).getText());
                }
            }
            shown.add(slot.toString());
        }
        return shown;
    }

    private static View firstTake(Activity screen) {
        RecyclerView slots = screen.findViewById(R.id.rv_take_list);
        // The first take of the first slot; in these tests that is the earliest take of the
        // morning.
        return ((RecyclerView) slots.getChildAt(0).findViewById(R.id.take_day_recycle)).getChildAt(0);
    }

    private static List<String> medicines(Activity screen) {
        // Rests first, so a filter or list change made just before is applied before the rows are
        // read.
        AppHost.rest();
        RecyclerView list = screen.findViewById(R.id.lv_listview);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_tomasitem_name)).getText().toString());
        }
        return shown;
    }

    private static View row(Activity screen, int position) {
        // Children are counted by layout position, which matches the list position only while all
        // rows fit on screen.
        return ((RecyclerView) screen.findViewById(R.id.lv_listview)).getChildAt(position);
    }

    /** Opens a medicine's row menu and taps one of its items. */
    private static void rowMenu(Activity screen, int position, int item) {
        // Opens the row's popup menu. Its items are read from the newest popup window's ListView.
        row(screen, position).findViewById(R.id.menu_item).performClick();
        AppHost.rest();
        ListView items = (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            // Clicks only the entry whose menu id matches, and passes that id along as the click's
            // row id.
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == item) {
                items.performItemClick(null, i, item);
            }
        }
        AppHost.rest();
    }
}
