package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.TextView;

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
import es.braratra.medicamentos.views.activity.PDF;
import es.braratra.stubs.host.AppHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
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

@RunWith(RobolectricTestRunner.class)
public class PdfReportTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Persona person;
    private File report;

    @Before
    public void seedPersonWithTwoMedicines() {
        AppDatabase db = AppDatabase.getAppDatabase(app);
        Persona p = new Persona();
        p.setNombre("Ana Pérez");
        p.setNuhsa("AN0123456789");
        DateTime day = new DateTime().withTimeAtStartOfDay();
        p.setFechaNacimiento(day.minusYears(70));
        p.setHoraLevantarse(day.withHourOfDay(8));
        p.setHoraDesayuno(day.withHourOfDay(9));
        p.setHoraAlmuerzo(day.withHourOfDay(14));
        p.setHoraMerienda(day.withHourOfDay(17));
        p.setHoraCena(day.withHourOfDay(21));
        p.setHoraAcostarse(day.withHourOfDay(23));
        PersonaDAO.createPersona(db, p).blockingFirst();
        person = PersonaDAO.getPersonas(db).blockingFirst().get(0);
        addMedicine(db, "IBUPROFENO", day.plusHours(12));
        addMedicine(db, "PARACETAMOL", null);
        report = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                person.getId() + app.getString(R.string.pdf_document));
    }

    private void addMedicine(AppDatabase db, String activeIngredient, DateTime take) {
        long idMedicine = PersonaMedicineDAO.addMedicamento(db, person.getId(),
                new Medicamento(activeIngredient, "COMPRIMIDO", "VÍA ORAL", "1 g", activeIngredient)).blockingFirst();
        Tratamiento treatment = new Tratamiento();
        treatment.setIdMedicine(idMedicine);
        treatment.setPeriodicidad(new Periodicidad(24, "Cada 24 horas"));
        long idTask = TratamientoDAO.addtask(db, treatment).blockingFirst();
        if (take != null) {
            Toma toma = new Toma();
            toma.setTime(take);
            toma.setTaskid(idTask);
            TomaDAO.addTakes(db, idTask, Collections.singletonList(toma)).blockingFirst();
        }
    }

    private Activity openReport() {
        return AppHost.start(new Intent(app, PDF.class).putExtra("key_persona_id", person.getId()));
    }

    @After
    public void stop() {
        AppHost.finish();
        report.delete();
    }

    @Test
    public void previewShowsThePersonAndBothMedicines() {
        Activity pdf = openReport();

        assertEquals(app.getString(R.string.pdf_name, "Ana Pérez"), ((TextView) pdf.findViewById(R.id.pdf_name)).getText().toString());
        assertEquals(app.getString(R.string.pdf_age, 70), ((TextView) pdf.findViewById(R.id.pdf_age)).getText().toString());
        assertEquals(2, ((RecyclerView) pdf.findViewById(R.id.pdf_content)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWithPermissionWritesTheReport() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openReport();

        AppHost.finish();

        String pdf = new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        Matcher pages = Pattern.compile("/Type /Pages .*/Count (\\d+)").matcher(pdf);
        assertTrue(pages.find() && Integer.parseInt(pages.group(1)) >= 1);
        assertTrue(pdf.contains("(IBUPROFENO)") && pdf.contains("(PARACETAMOL)"));
    }

    @Test
    public void shareSendsTheReportThroughAChooser() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity pdf = openReport();

        MenuItem share = new RoboMenuItem(R.id.m_share);
        pdf.onOptionsItemSelected(share);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(report.exists());
    }

    @Test
    public void refusedPermissionWritesNothingAndSaysSo() {
        Activity pdf = openReport();
        int request = shadowOf(pdf).getLastRequestedPermission().requestCode;

        pdf.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.rest();
        assertTrue(AppHost.describe(pdf).contains(app.getString(R.string.lbl_error_permission)));
        AppHost.finish();

        assertFalse(report.exists());
    }
}
