/*
 * Checks the PDF report screen for a seeded person whose first medicine has a treatment with a
 * take at noon today and whose second has a treatment without takes. Each test opens PDF with the
 * person id. With write permission granted, finishing the screen writes a file into the public
 * documents folder, named by the person id and a string resource. The tests inspect the preview
 * rows, the file's raw PDF text, the share chooser, the permission refusal path and rows rebound
 * to other positions. The report file is deleted after each test so a leftover cannot satisfy the
 * existence checks.
 */
package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.text.Layout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.medicamentos.views.activity.PDF;
import es.braratra.stubs.host.AppHost;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PdfReportTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Persona person;
    private File report;

    /** Ana with two medicines with treatments: one with a take today, one without takes. */
    @Before
    public void seedPersonWithTwoMedicines() {
        person = PersonScreen.person();
        PersonScreen.treatment(PersonScreen.medicine(person, "Espidifen", "700101", ""), new DateTime().withTime(12, 0, 0, 0));
        PersonScreen.treatment(PersonScreen.medicine(person, "Neobrufen", "700118", ""));
        // Built from the same directory and name the screen uses, so tests can check whether the
        // report was written or left absent.
        report = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                person.getId() + app.getString(R.string.pdf_document));
    }

    private Activity openReport() {
        return AppHost.start(new Intent(app, PDF.class).putExtra("key_persona_id", person.getId()));
    }

    @After
    public void stop() {
        AppHost.finish();
        // Deleting the file keeps a report from one test from being seen by the next.
        report.delete();
    }

    @Test
    public void previewShowsThePersonAndBothMedicines() {
        Activity pdf = openReport();

        assertEquals(app.getString(R.string.pdf_name, "Ana"), ((TextView) pdf.findViewById(R.id.pdf_name)).getText().toString());
        RecyclerView medicines = pdf.findViewById(R.id.pdf_content);
        assertEquals(2, medicines.getAdapter().getItemCount());

        // Scrolls far past the content so that, if the preview scrolls as a whole, the last
        // medicine row ends up fully on screen.
        pdf.findViewById(R.id.pdf_preview).scrollBy(0, 10000);
        View last = medicines.findViewHolderForAdapterPosition(1).itemView;
        Rect shown = new Rect();
        // The row counts as fully shown only if its visible rectangle is as tall as the row
        // itself.
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
    }

    @Test
    public void leavingWithPermissionWritesTheReport() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The title layout is taken while the screen is alive, because the file is written only on
        // finishing.
        Layout title = ((TextView) openReport().findViewById(R.id.pdf_title)).getLayout();

        AppHost.finish();

        // ISO-8859-1 maps each byte to one char, so the PDF's literal text can be searched as a
        // String.
        String pdf = new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1);
        // More than one line ensures the wrapped title is written as several text operators, one
        // per laid-out line, each checked by the loop.
        assertTrue(title.getLineCount() > 1);
        for (int i = 0; i < title.getLineCount(); i++) {
            assertTrue(pdf.contains("(" + title.getText().subSequence(title.getLineStart(i), title.getLineVisibleEnd(i)) + ") Tj"));
        }
        assertTrue(pdf.startsWith("%PDF-1.4"));
        // Finds the page tree object and requires its page count to be at least one.
        Matcher pages = Pattern.compile("/Type /Pages .*/Count (\\d+)").matcher(pdf);
        assertTrue(pages.find() && Integer.parseInt(pages.group(1)) >= 1);
        assertTrue(pdf.contains("(" + app.getString(R.string.pdf_name, "Ana") + ")"));
    }

    @Test
    public void shareSendsTheReportThroughAChooser() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity pdf = openReport();

        // A RoboMenuItem with the share id stands in for a real menu tap, calling the handler
        // directly.
        MenuItem share = new RoboMenuItem(R.id.m_share);
        pdf.onOptionsItemSelected(share);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and its type must be PDF.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(report.exists());
    }

    @Test
    public void refusedPermissionWritesNothingAndSaysSo() {
        Activity pdf = openReport();
        // Without a grant, opening the screen asks for the permission; the same request code is
        // used to answer it.
        int request = shadowOf(pdf).getLastRequestedPermission().requestCode;

        pdf.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.rest();
        assertTrue(AppHost.describe(pdf).contains(app.getString(R.string.lbl_error_permission)));
        AppHost.finish();

        // After a refusal, finishing must not write the report.
        assertFalse(report.exists());
    }

    @Test
    public void aMedicineRowReusedForAnotherShowsItsOwnTreatmentsAndExpiry() {
        // A third medicine with an expiry and no treatment, so it sits at position 2 and row 0 is
        // the one with a treatment.
        Medicamento dalsy = new Medicamento("Dalsy", "SUSPENSIÓN", "VÍA ORAL", "20 mg/ml", "IBUPROFENO");
        dalsy.setCaducidad(new DateTime().plusYears(2));
        PersonaMedicineDAO.addMedicamento(PersonScreen.db(), person.getId(), dalsy).blockingFirst();
        RecyclerView medicines = openReport().findViewById(R.id.pdf_content);
        RecyclerView.ViewHolder treated = medicines.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder dated = medicines.findViewHolderForAdapterPosition(2);

        // Swapping the two holders' positions checks that binding clears what the previous bind
        // set: the expiry must go blank for row 0 and the treatment list must empty for row 2.
        medicines.getAdapter().bindViewHolder(dated, 0);
        medicines.getAdapter().bindViewHolder(treated, 2);
        AppHost.rest();

        assertEquals(View.VISIBLE, dated.itemView.findViewById(R.id.simple_row_layout).getVisibility());
        assertEquals("", ((TextView) dated.itemView.findViewById(R.id.tv_tomasitem_caducidad)).getText().toString());
        assertEquals(0, ((RecyclerView) treated.itemView.findViewById(R.id.recycleTask)).getChildCount());
    }

    @Test
    public void aTreatmentRowReusedForAnotherShowsOnlyItsOwnTakes() {
        Medicamento dalsy = PersonScreen.medicine(person, "Dalsy", "700125", "");
        PersonScreen.treatment(dalsy, new DateTime().withTime(12, 0, 0, 0));
        PersonScreen.treatment(dalsy, new DateTime().withTime(12, 30, 0, 0));
        RecyclerView medicines = openReport().findViewById(R.id.pdf_content);
        // The inner list of the third medicine's row holds its two treatments, at 12:00 and 12:30.
        RecyclerView treatments = medicines.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycleTask);

        // Rebinding the 12:00 holder to position 1 must replace its text with 12:30, followed by
        // three spaces, rather than keep both.
        treatments.getAdapter().bindViewHolder(treatments.findViewHolderForAdapterPosition(0), 1);
        assertEquals("12:30   ", ((TextView) treatments.getChildAt(0).findViewById(R.id.pdf_time_breakfast)).getText().toString());
    }

    @Test
    public void aRefusalIsNotAskedAgainWhenTheSystemsDialogCloses() {
        Activity pdf = openReport();
        ShadowActivity.PermissionsRequest asked = shadowOf(pdf).getLastRequestedPermission();

        // The system's dialog pauses the report, and the refusal comes back before it resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pdf);
        pdf.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pdf);
        AppHost.rest();

        // assertSame shows no new permission request was made on resume after the refusal.
        assertSame(asked, shadowOf(pdf).getLastRequestedPermission());
    }

    @Test
    public void aReportForAPersonNoLongerStoredOpensAndClosesWithoutAFile() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonaDAO.deletePersona(PersonScreen.db(), person).blockingFirst();
        // On a device, an exception or an Rx error that nothing catches ends the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Uncaught exceptions on the main thread are recorded too, so a crash shows up in the list
        // instead of aborting the test.
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Activity pdf = openReport();
            assertEquals("", ((TextView) pdf.findViewById(R.id.pdf_name)).getText().toString());
            assertEquals(0, ((RecyclerView) pdf.findViewById(R.id.pdf_content)).getAdapter().getItemCount());
            AppHost.finish();
        } finally {
            // Both handlers are restored in finally, so a failed assert inside the try cannot
            // leave them installed for later tests.
            RxJavaPlugins.reset();
            Looper.getMainLooper().getThread().setUncaughtExceptionHandler(null);
        }

        assertEquals(new ArrayList<Throwable>(), crashes);
        assertTrue(ShadowLog.getLogsForTag("Tracking").stream().noneMatch(item -> item.type == Log.ERROR));
        // A person who no longer exists yields an empty screen and no report file, even with
        // permission granted.
        assertFalse(report.exists());
    }
}
