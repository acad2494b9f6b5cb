/*
 * Robolectric tests of the main screen, started fresh for each test. They cover adding a person,
 * with the empty-name and breakfast-time checks and a photo taken from the gallery after the
 * camera permission; editing and deleting a person from the row's popup menu; opening a person's
 * take and report screens; the medicines tab with its active and all lists and its search; and the
 * information menu item. Small helpers act on the views directly and call AppHost.rest after each
 * action before anything is checked, and results are checked both on screen and in the database.
 */
package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.views.activity.Main;
import es.braratra.medicamentos.views.activity.MedicineDetails;
import es.braratra.medicamentos.views.activity.PDF;
import es.braratra.medicamentos.views.activity.PersonTake;
import es.braratra.medicamentos.views.fragment.ListPersonFragment;
import es.braratra.stubs.host.AppHost;
import es.braratra.util.Constantes;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase db;
    private Activity main;

    @Before
    public void startMain() {
        // Same database the app uses, so rows written by the screens can be read back here.
        db = AppDatabase.getAppDatabase(app);
        main = AppHost.start(new Intent(app, Main.class));
    }

    @After
    public void stop() {
        AppHost.finish();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        AppHost.rest();
    }

    private void menu(int id) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        AppHost.rest();
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /**
     * Confirms a dialog with its positive button; the dialog must be an AlertDialog, as the date
     * and time pickers are.
     */
    private static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.rest();
    }

    /**
     * Opens the picker by clicking the field, sets the time, then confirms it.
     */
    private void pickTime(int field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        ok(picker);
    }

    private void addPerson(String name) {
        click(R.id.btn_add);
        type(R.id.et_personaseditar_nombre, name);
        click(R.id.et_personaseditar_fecha);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, so 4 is May.
        picker.updateDate(1950, 4, 20);
        ok(picker);
        // Saves from the toolbar menu, as the user would.
        menu(R.id.m_save);
    }

    private RecyclerView people() {
        return main.findViewById(R.id.rv_personList);
    }

    /** Picks an item of the person row's menu, a popup list. */
    private void rowMenu(int row, int item) {
        // Each row has its own menu button, which opens a popup list.
        people().getChildAt(row).findViewById(R.id.menu_item).performClick();
        AppHost.rest();
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup's content is either the list itself or a group whose first child is the list;
        // both cases are handled.
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        // In the person row menu, position 0 edits, 1 opens the report and 2 deletes, as the tests
        // below use it.
        list.performItemClick(null, item, item);
        AppHost.rest();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads only the attached children, then sorts them so the adapter's order does not
        // matter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_tomasitem_principioactivo)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void personIsAddedWithTimesAndPhotoAfterAnEmptyNameIsRefused() throws Exception {
        // The empty-state image is shown while there are no people.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_no_data).getVisibility());
        click(R.id.btn_add);
        // Saving with an empty name is refused with an error dialog, which is confirmed before the
        // name is typed.
        menu(R.id.m_save);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.lbl_error_vacio_nombre), shadowOf(refused).getMessage().toString());
        ok(refused);

        type(R.id.et_personaseditar_nombre, "Ana");
        type(R.id.et_nuhsa, "AN1234567890");
        click(R.id.et_personaseditar_fecha);
        // Accepts the date picker's default date.
        ok(ShadowDialog.getLatestDialog());
        // A breakfast at 15:00 is refused with an error shown on screen; 8:30 is then accepted.
        pickTime(R.id.et_personaseditar_desayuno, 15, 0);
        assertTrue(AppHost.describe(main).contains(main.getString(R.string.error_timer_desayuno)));
        pickTime(R.id.et_personaseditar_desayuno, 8, 30);

        // The photo: the camera permission is asked, then a picture comes back from the gallery.
        click(R.id.user_edit_photo_layout);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Takes the activity started before the grant off the queue, so the next one read is the
        // chooser opened after it.
        shadowOf(main).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, and zero is PERMISSION_GRANTED, so every permission is
        // reported as granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        AppHost.rest();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File picture = new File(app.getCacheDir(), "foto.jpg");
        // Three bytes, so that the file saved for the person can be recognised by its length at
        // the end.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.rest();

        menu(R.id.m_save);
        // The saved person's health card number shows on the main screen.
        assertTrue(AppHost.describe(main).contains("NUHSA: AN1234567890"));
        Persona ana = db.personaDAO().getAll().get(0);
        assertEquals("Ana", ana.getNombre());
        // Formats in the default time zone, matching how the breakfast time was picked.
        assertEquals("08:30", new SimpleDateFormat("HH:mm").format(ana.getHoraDesayuno().toDate()));
        assertEquals(3, new File(ana.getUrl_imagen()).length());
        // The refused save added no row, so exactly one person exists.
        assertEquals(1, db.personaDAO().getAll().size());
    }

    @Test
    public void refusedPhotoPermissionIsReported() {
        click(R.id.btn_add);
        click(R.id.user_edit_photo_layout);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        // Minus one is PERMISSION_DENIED for every requested permission.
        Arrays.fill(denied, -1);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AppHost.rest();
        assertTrue(AppHost.describe(main).contains(main.getString(R.string.lbl_error_permission)));
    }

    @Test
    public void personIsEditedThenDeleted() {
        addPerson("Luis");
        // Position 0 of the row menu opens the editor with the stored name loaded.
        rowMenu(0, 0);
        assertEquals("Luis", ((EditText) main.findViewById(R.id.et_personaseditar_nombre)).getText().toString());
        type(R.id.et_personaseditar_nombre, "Luisa");
        menu(R.id.m_save);
        // Editing replaced the row instead of adding another.
        assertEquals(1, people().getAdapter().getItemCount());
        assertEquals("Luisa", ((TextView) people().getChildAt(0).findViewById(R.id.tv_nombre)).getText().toString());

        // Position 2 of the row menu asks for confirmation, and only after it the person is
        // removed from the database and the list.
        rowMenu(0, 2);
        ok(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, db.personaDAO().getAll().size());
        assertFalse(AppHost.describe(main).contains("Luisa"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_no_data).getVisibility());
    }

    @Test
    public void personOpensTheirScreenAndTheirReport() {
        addPerson("Eva");
        long id = db.personaDAO().getAll().get(0).getId();
        people().getChildAt(0).performClick();
        // Tapping the row opens the take screen with the person's id.
        Intent take = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonTake.class.getName(), take.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assertion.
        assertEquals(id, take.getLongExtra(Constantes.KEY_PERSONA, -1));

        // Position 1 of the row menu opens the report for the same person.
        rowMenu(0, 1);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(PDF.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getLongExtra(Constantes.KEY_PERSONA, -1));
    }

    private long addMedicine(long person, String name, boolean active) {
        // The national code is the first three letters of the name, such as Par for Paracetamol.
        Medicamento medicine = new Medicamento(name, "COMPRIMIDO", "ORAL", "1 g", name);
        medicine.setCodigoNacional(name.substring(0, 3));
        long id = PersonaMedicineDAO.addMedicamento(db, person, medicine).blockingFirst();
        // An active medicine gets a treatment running from yesterday to tomorrow, so it spans now
        // and is listed as active.
        if (active) {
            Tratamiento treatment = new Tratamiento();
            treatment.setIdMedicine(id);
            treatment.setFechaStart(new DateTime().minusDays(1));
            treatment.setFechaEnd(new DateTime().plusDays(1));
            TratamientoDAO.addtask(db, treatment).blockingFirst();
        }
        return id;
    }

    @Test
    public void medicinesTabNeedsAPersonThenShowsActiveAndAllWithASearch() {
        // With no people the tab shows a message and the person list stays in place.
        click(R.id.tab_medicamentos);
        assertTrue(AppHost.describe(main).contains(main.getString(R.string.msg_med_no_disponible)));
        assertTrue(((Main) main).getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof ListPersonFragment);

        addPerson("Eva");
        long eva = db.personaDAO().getAll().get(0).getId();
        addMedicine(eva, "Paracetamol", true);
        long ibuprofeno = addMedicine(eva, "Ibuprofeno", false);
        click(R.id.tab_medicamentos);

        ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager's pages hold the active list at position 0 and the full list at position 1.
        RecyclerView active = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.lv_listview);
        RecyclerView all = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.lv_listview);
        assertEquals(Arrays.asList("Paracetamol"), names(active));
        assertEquals(Arrays.asList("Ibuprofeno", "Paracetamol"), names(all));

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppHost.rest();
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.m_search).getActionView()).setQuery("IBU", false);
        AppHost.rest();
        assertEquals(Arrays.asList("Ibuprofeno"), names(all));

        // The row's persons button lists the medicine's patients, and picking one opens the
        // medicine details for that person and medicine.
        all.getChildAt(0).findViewById(R.id.btn_persons).performClick();
        AppHost.rest();
        ListView patients = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Eva", patients.getAdapter().getItem(0));
        patients.performItemClick(null, 0, 0);
        AppHost.rest();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(MedicineDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(eva, details.getLongExtra(Constantes.KEY_PERSONA, -1));
        assertEquals(ibuprofeno, details.getLongExtra(Constantes.KEY_MEDICINE, -1));
    }

    @Test
    public void informationItemOpensItsPage() {
        menu(R.id.m_privacidad);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getData().getPath().contains("privacidad"));
        // The menu item starts only the page's view intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPersonWithoutNameShowsNoneInTheRowThatShowedAnother() {
        // Luis is added first, so a row has already shown a name before the nameless person
        // appears.
        addPerson("Luis");
        Persona nameless = PersonScreen.person();
        nameless.setNombre(null);
        PersonaDAO.updatePersona(db, nameless).blockingFirst();
        addPerson("Eva");
        rowMenu(0, 2);
        ok(ShadowAlertDialog.getLatestAlertDialog());

        // Two rows remain after the delete.
        assertEquals(2, people().getChildCount());
        // The row at position 0 must show an empty name for the person without one, not text left
        // over from the person it showed before.
        assertEquals("", ((TextView) people().getChildAt(0).findViewById(R.id.tv_nombre)).getText().toString());
    }
}
