/*
 * Shows a printable summary of one person (name, birth date, age, nuhsa, photo and a medicine
 * list), prints it to a PDF file and can share it. onCreate passes the person id from the intent
 * extras to the view model. When the view model's data arrives, refreshPerson fills the layout
 * inside the DocumentView. Printing always goes through savePermission, which asks for storage
 * write access before calling createPdf. The send flag, set by the share item and cleared on
 * pause, decides whether the printed file is handed to the navigator for sending.
 */
package es.braratra.medicamentos.views.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.otaliastudios.printer.DocumentView;
import com.otaliastudios.printer.PdfPrinter;
import com.otaliastudios.printer.PrintCallback;

import es.braratra.common.model.Persona;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.adapter.PdfAdapter.PDFParentAdapter;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.medicamentos.viewmodel.activity.PDFViewModel;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.medicamentos.views.fragment.AddPinFragment;
import es.braratra.medicamentos.views.fragment.EditPinFragment;
import es.braratra.util.GlideApp;
import es.braratra.util.UtilRecuerdaMed;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Years;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class PDF extends BaseActivity implements AddPinFragment.AddPinInterface, EditPinFragment.EditPinInterface {


    @Inject ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained in onCreate through the injected factory; as a ViewModel it outlives configuration
     * changes.
     */
    private PDFViewModel viewModel;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.pdf_preview) DocumentView pdfView;

    @BindView(R.id.pdf_title) TextView title;
    @BindView(R.id.pdf_name) TextView pdfName;
    @BindView(R.id.pdf_nuhsa) TextView pdfNuhsa;
    @BindView(R.id.pdf_birthdate) TextView pdfBithdate;
    @BindView(R.id.pdf_age) TextView pdfAge;

    @BindView(R.id.ivPerson) ImageView personImg;

    @BindView(R.id.pdf_content) RecyclerView recyclepdf;
    private PDFParentAdapter adapter;

    /**
     * Last printed file, set by the print callback and passed on when sharing.
     */
    private File file;

    /**
     * send: whether the next finished print is shared. permision: the last storage permission
     * result seen in onResume. refused: stops onResume from asking again once the user refuses.
     */
    private boolean send = false;
    private boolean permision;
    private boolean refused;

    private SimpleDateFormat dateFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf);

        ButterKnife.bind(this);

        Nammu.init(getApplicationContext());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PDFViewModel.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            viewModel.inicialice(extras.getLong("key_persona_id"));
        }

        // Runs after the view model has been created and given the id, since inicialize asks it
        // for data.
        inicialize();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for permission on every resume until the user refuses it: the system's dialog
        // pauses the activity, so asking again on the resume after a refusal would show it again.
        // The result is stored only in permision, which onPause uses to decide whether to print.
        if (refused) {
            return;
        }
        Nammu.askForPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                permision = true;
            }

            @Override
            public void permissionRefused() {
                permision = false;
                refused = true;
                UtilRecuerdaMed.showSnackBar(pdfView, getString(R.string.lbl_error_permission));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones not listed, which marks them all as handled.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.m_share:
                // send is set before asking permission, so the print callback shares the file once
                // it is written.
                send = true;
                savePermission();
                break;
        }
        return true;
    }

    @Override
    public void backAction() {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("CheckResult")
    private void inicialize() {

        dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        adapter = new PDFParentAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclepdf.setLayoutManager(layoutManager);
        recyclepdf.setAdapter(adapter);
        recyclepdf.setNestedScrollingEnabled(false);

        // Consuming every touch keeps the list from scrolling or reacting inside the document
        // preview; it only displays rows.
        recyclepdf.setOnTouchListener((v, event) -> {
            return true;
        });

        // The callback's arguments are ignored; refreshPerson reads the person and the medicines
        // back from the view model.
        viewModel.getData((persona, medicamentos) -> {
            refreshPerson();
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before printing, so a print started by pausing only saves the file and never
        // opens a share.
        send = false;
        if (permision) {
            savePermission();
        }
    }

    private void refreshPerson() {

        // One timestamp serves both the title date and the age, so the two agree.
        DateTime today = new DateTime();

        Persona persona = viewModel.getPersona();

        // Set text
        title.setText(getString(R.string.pdf_title, persona.getNombre(), dateFormat.format(today.toDate())));
        pdfName.setText(getString(R.string.pdf_name, persona.getNombre()));
        pdfBithdate.setText(getString(R.string.pdf_birthdate, dateFormat.format(persona.getFechaNacimiento().toDate())));

        // Counts whole years only: a birth date one day short of 30 years before today gives 29.
        int age = Years.yearsBetween(new DateTime(persona.getFechaNacimiento()), today).getYears();
        pdfAge.setText(getString(R.string.pdf_age, age));

        // An empty nuhsa shows the no-result text instead of a blank value.
        if (!persona.getNuhsa().equals("")) {
            pdfNuhsa.setText(getString(R.string.pdf_nuhsa, persona.getNuhsa()));
        } else {
            pdfNuhsa.setText(getString(R.string.pdf_nuhsa, getString(R.string.data_no_result)));
        }

        GlideApp.with(this).load(persona.getUrl_imagen()).placeholder(R.drawable.persona).into(personImg);

        // Passes the person and the view model's medicine list to the adapter for the rows.
        adapter.refreshList(persona, viewModel.getMedicamentos());

    }

    private void createPdf() {

        PdfPrinter pdfPrinter = new PdfPrinter(pdfView, new PrintCallback() {
            @Override
            public void onPrint(String documentName, File file) {
                // Stored on the activity so the file outlives this callback. It is shared only if
                // send is still true when the print finishes.
                PDF.this.file = file;
                if (send) {
                    navigator.sendFilePDF(PDF.this, PDF.this.file);
                }
            }

            @Override
            public void onPrintFailed(String documentName, Throwable error) {
                // A failure is only logged; the user sees no message and nothing is shared.
                Tracking.logError(PDF.this.getClass(), "createPdf", "onError", error);
            }
        });

        Persona persona = viewModel.getPersona();
        // Null until the person is loaded, and for good when the lookup fails: nothing to print.
        if (persona == null) {
            return;
        }

        // Writes to the public Documents folder. The document name is the person's id, and the
        // file name is that id followed by the pdf_document text: id 7 gives "7" plus that suffix.
        pdfPrinter.print(String.valueOf(persona.getId()), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), persona.getId() + getString(R.string.pdf_document));

    }

    /**
     * Every print goes through here, whether from the share item or from onPause. A refusal shows
     * the same snackbar as in onResume and creates nothing.
     */
    private void savePermission() {

        Nammu.askForPermission(PDF.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                createPdf();
            }

            @Override
            public void permissionRefused() {
                UtilRecuerdaMed.showSnackBar(pdfView, getString(R.string.lbl_error_permission));
            }
        });

    }

}
