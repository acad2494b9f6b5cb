package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Toma;
import es.braratra.stubs.host.AppHost;
import es.braratra.stubs.ws.CatalogueServer;
import es.braratra.util.AESenc;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.joda.time.DateTimeConstants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QRImportTest {

    /** The activation code PersonTakeFragment holds. */
    private static final String ACTIVATION_CODE = "QR_ACTIVATION_CODE";

    /**
     * JUnit builds a new test instance for each test, so this is fetched once per test; the DAO
     * checks read the saved medicines through it.
     */
    private final AppDatabase database = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
    private CatalogueServer server;
    private long personId;
    private Activity screen;

    @Before
    public void openPerson() throws Exception {
        // The service comes first because startService writes the key_url setting that the screen
        // opened below uses for its web calls.
        server = AppHost.startService();
        Persona person = PersonScreen.person();
        // Kept so the saved medicines can be read back for this person alone.
        personId = person.getId();
        screen = PersonScreen.open(person);
    }

    @After
    public void stop() {
        // Activities are destroyed and the shared database is dropped before the service stops, so
        // nothing still running calls a stopped server.
        AppHost.finish();
        server.stop();
    }

    @Test
    public void wrongActivationCodeIsRefused() {
        menu(R.id.m_scan_QR);
        Dialog asked = typeCode("1234");

        // A wrong code shows the error text, and neither the camera permission request nor the
        // scanner is started.
        assertTrue(AppHost.describe(screen).contains(screen.getString(R.string.qr_code_error)));
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        menu(R.id.m_scan_QR);
        // Pressing scan again shows a new dialog, so the wrong code was not kept as an activation.
        assertNotSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rightActivationCodeOpensTheScan() {
        menu(R.id.m_scan_QR);
        typeCode(ACTIVATION_CODE);
        answerCamera(PackageManager.PERMISSION_GRANTED);

        // The activity started for a result is the scanner, recognised by zxing's SCAN action.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(screen).peekNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void scannedPrescriptionListsBothMedicines() throws Exception {
        scanPrescription("RX0001");

        RecyclerView list = screen.findViewById(R.id.lv_listview);
        // The catalogue's prescription RX0001 holds two lines, and each becomes one row.
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = AppHost.describe(screen);
        assertTrue(shown, shown.contains("Metformina Ficticio") && shown.contains("Colecalciferol Ficticio"));
    }

    @Test
    public void chosenMedicineIsSavedWithItsTreatmentAndTakes() throws Exception {
        scanPrescription("RX0001");
        RecyclerView list = screen.findViewById(R.id.lv_listview);
        // Position 1 is the second row; the checks below expect it to be Colecalciferol.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        menu(R.id.m_save);

        List<Medicamento> saved = MedicamentoDAO.getMedicamentosFromPerson(database, personId).blockingFirst();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getMarcaComercial().startsWith("Colecalciferol"));
        assertEquals(1, TratamientoDAO.getTratatamientosbyMedicine(database, saved.get(0).getIdMed()).blockingFirst().size());
        // The set drops repeated weekdays, so the takes' days collapse to the distinct days on
        // which the medicine is due.
        Set<Integer> days = new TreeSet<>();
        for (Toma take : TomaDAO.getTakesFromMedicine(database, saved.get(0).getIdMed()).blockingFirst()) {
            days.add(take.getTime().getDayOfWeek());
        }
        assertEquals(Set.of(DateTimeConstants.MONDAY, DateTimeConstants.THURSDAY), days);

        // Back on the person's screen, whose list of all medicines shows it.
        screen.findViewById(R.id.menu_fab_all).performClick();
        AppHost.rest();
        String shown = AppHost.describe(screen);
        // Only the chosen medicine was saved, so the one left unticked must not appear.
        assertTrue(shown, shown.contains("Colecalciferol Ficticio") && !shown.contains("Metformina"));
    }

    @Test
    public void refusedCameraAndUnknownPrescriptionAreReported() throws Exception {
        menu(R.id.m_scan_QR);
        typeCode(ACTIVATION_CODE);
        answerCamera(PackageManager.PERMISSION_DENIED);
        assertTrue(AppHost.describe(screen).contains(screen.getString(R.string.lbl_error_permission)));

        // The stored activation lets the next scan start without the dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        menu(R.id.m_scan_QR);
        // The code was accepted on the first try, so this press goes straight to the permission
        // request and opens no new dialog.
        assertEquals(before, ShadowDialog.getLatestDialog());
        answerCamera(PackageManager.PERMISSION_GRANTED);
        // The catalogue answers an unknown identifier with an empty list.
        answerScan("RX9999");

        assertTrue(AppHost.describe(screen).contains(screen.getString(R.string.error_generic_no_result)));
        // With no result, the prescription list is never inflated.
        assertNull(screen.findViewById(R.id.lv_listview));
    }

    private void scanPrescription(String identifier) throws Exception {
        menu(R.id.m_scan_QR);
        typeCode(ACTIVATION_CODE);
        answerCamera(PackageManager.PERMISSION_GRANTED);
        answerScan(identifier);
    }

    private void menu(int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        // Menu actions may start web or database work, so the app is run until it rests.
        AppHost.rest();
    }

    private Dialog typeCode(String code) {
        // Assumes the last dialog shown is the activation-code dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.rest();
        // Returned so that a caller can tell whether a later press opens a fresh dialog.
        return dialog;
    }

    /** The user's answer to the system's camera permission request, delivered as the system does. */
    private void answerCamera(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // On a grant, the permission is also given to the application, so later permission
            // checks in the app see it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // Builds the result extras the way the platform delivers a permission answer.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The "@android:requestPermissions:" target makes the activity route this result to its
        // permission callback rather than to onActivityResult.
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        AppHost.rest();
    }

    /** zxing's answer: the QR text, made the way the app decrypts it, as SCAN_RESULT. */
    private void answerScan(String identifier) throws Exception {
        // Takes the scanner intent off the queue, so it must have been started by a granted camera
        // request.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The scanned text goes back encrypted under the SCAN_RESULT key the scanner uses.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", AESenc.encrypt("x7Q2p" + identifier)));
        AppHost.rest();
    }
}
