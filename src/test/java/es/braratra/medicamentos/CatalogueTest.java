/*
 * Robolectric tests of adding a medicine from the national catalogue, each against its own stub
 * catalogue server. The splash keeps the server's URL, a typed or scanned code fills the medicine
 * fields, each search dialog narrows its field by the values chosen before, and the look-alike
 * names notice shows the catalogue date. Screens are driven through the PersonScreen helpers, and
 * the expected texts are those of the stub server's data.
 */
package es.braratra.medicamentos;

import static es.braratra.medicamentos.PersonScreen.choose;
import static es.braratra.medicamentos.PersonScreen.filter;
import static es.braratra.medicamentos.PersonScreen.search;
import static es.braratra.medicamentos.PersonScreen.tap;
import static es.braratra.medicamentos.PersonScreen.typeCode;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import es.braratra.stubs.host.AppHost;
import es.braratra.stubs.ws.CatalogueServer;
import es.braratra.util.UrlSelector;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /** Group separator, as a GS1 DataMatrix reader passes it. */
    private static final String GS = "\u001d";

    private CatalogueServer server;

    @Before
    public void startService() throws Exception {
        // Each test gets a fresh server, started here and stopped in stop.
        server = AppHost.startService();
    }

    @After
    public void stop() throws Exception {
        AppHost.finish();
        server.stop();
    }

    @Test
    public void splashChecksTheServiceUrlAndKeepsIt() {
        AppHost.launch();

        assertEquals(server.baseUrl(), UrlSelector.getUrlBase());
        // A successful check of the URL leaves no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTypedNationalCodeFillsTheMedicineAndAnUnknownOneShowsTheError() {
        Activity screen = addMedicine();

        // An unknown code brings up the no-data error, which must be dismissed with its neutral
        // button before the next code is typed.
        typeCode(screen, "799999");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.scan_dialog_no_data), shadowOf(error).getMessage());
        error.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        typeCode(screen, "700101");
        // The values are in the order fields reads them: code, active ingredient, route, dose,
        // form and name.
        assertEquals(asList("700101", "IBUPROFENO", "VÍA ORAL", "400 mg", "COMPRIMIDO RECUBIERTO CON PELÍCULA",
                "Ibuprofeno Ficticio 400 mg comprimidos recubiertos con película EFG"), fields(screen));
        // The leaflet button becomes visible once the medicine is known.
        assertTrue(screen.findViewById(R.id.btn_prospecto).isShown());
    }

    @Test
    public void aScannedBarcodeOrDataMatrixFillsTheMedicineAndTheMatrixItsExpiry() {
        Activity screen = addMedicine();

        tap(screen, R.id.btn_codebar_scan);
        // Scanning first asks for the camera; the test grants it and delivers the grant so the
        // scanner is started.
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The EAN-13 8470007001015 carries the national code 700101, which fills the same fields
        // as typing it.
        scanned(screen, "8470007001015", "EAN_13");
        assertEquals(asList("700101", "IBUPROFENO", "VÍA ORAL", "400 mg", "COMPRIMIDO RECUBIERTO CON PELÍCULA",
                "Ibuprofeno Ficticio 400 mg comprimidos recubiertos con película EFG"), fields(screen));

        tap(screen, R.id.btn_codebar_scan);
        // A GS1 element string: 01 with GTIN 08470007001184, which holds national code 700118; 17
        // with expiry 301231, read as 31/12/2030; 10 with lot LOT42, ended by the group separator;
        // and 21 with serial SN123.
        scanned(screen, GS + "01084700070011841730123110LOT42" + GS + "21SN123", "DATA_MATRIX");
        assertEquals(asList("700118", "IBUPROFENO", "VÍA ORAL", "600 mg", "COMPRIMIDO RECUBIERTO CON PELÍCULA",
                "Ibuprofeno Ficticio 600 mg comprimidos recubiertos con película EFG"), fields(screen));
        assertEquals("31/12/2030", PersonScreen.text(screen, R.id.et_caducidad));
    }

    @Test
    public void theCatalogueSearchListsWhatFitsTheValuesChosenBefore() {
        Activity screen = addMedicine();

        search(screen, R.id.et_principio);
        // As checked here, ibu lists nothing while ibup lists the match.
        assertEquals(asList(), filter("ibu"));
        assertEquals(asList("IBUPROFENO"), filter("ibup"));
        choose("IBUPROFENO");
        // Each later search offers only values that fit the choices already made, such as the
        // routes of IBUPROFENO.
        assertEquals(asList("VÍA ORAL", "VÍA CUTÁNEA"), search(screen, R.id.et_via));
        choose("VÍA ORAL");
        assertEquals(asList("400 mg", "600 mg"), search(screen, R.id.et_dosis));
        choose("600 mg");
        assertEquals(asList("COMPRIMIDO RECUBIERTO CON PELÍCULA", "GRANULADO EFERVESCENTE"), search(screen, R.id.et_forma));
        assertEquals(asList("GRANULADO EFERVESCENTE"), filter("gran"));
        choose("GRANULADO EFERVESCENTE");

        // Choosing by search leaves the code and the name empty, since no single medicine was
        // picked.
        assertEquals(asList("", "IBUPROFENO", "VÍA ORAL", "600 mg", "GRANULADO EFERVESCENTE", ""), fields(screen));
    }

    @Test
    public void theLookAlikeNamesNoticeShowsTheCatalogueDate() {
        Activity screen = addMedicine();
        typeCode(screen, "700101");

        // Needs a medicine already filled in, so a code is typed first.
        tap(screen, R.id.iv_info_confusion);

        TextView notice = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The date is the catalogue date sent by the stub server.
        assertTrue(notice.getText().toString().contains("15-10-2026"));
    }

    /** A person's screen, on the editor of a new medicine. */
    private static Activity addMedicine() {
        // Opens a person's screen, and the add button opens the new medicine editor.
        Activity screen = PersonScreen.open(PersonScreen.person());
        tap(screen, R.id.menu_fab_add);
        return screen;
    }

    /** Answers the scanner the editor started, as zxing does, and closes the scan summary. */
    private static void scanned(Activity screen, String code, String format) {
        // The editor must have started the scanner for a result; its intent is answered with the
        // code and its format.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", format));
        AppHost.rest();
        // Closes the scan summary dialog so the editor is on top again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppHost.rest();
    }

    private static List<String> fields(Activity screen) {
        List<String> shown = new ArrayList<>();
        // The six fields, in the order the assertions list them.
        for (int id : new int[] {R.id.et_codigoedit, R.id.et_principio, R.id.et_via, R.id.et_dosis, R.id.et_forma, R.id.et_nombre_medicamento}) {
            shown.add(PersonScreen.text(screen, id));
        }
        return shown;
    }

    @Test
    public void anAnswerForTextTypedOverIsNotListed() {
        Activity screen = addMedicine();
        search(screen, R.id.et_principio);

        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.filter_edittext)).setText("ibup");
        assertEquals(asList(), filter("ib"));
    }
}
