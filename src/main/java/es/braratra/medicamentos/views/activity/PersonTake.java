/*
 * Hosts one person's flow in a single frame: the take list first, then medicine lists, the
 * medicine editor, the treatment editor and the QR preview. Outside screens are opened through the
 * navigator or intents. A PersonTakeActivityViewModel is set up with the person id from the
 * intent. Its person LiveData is read at the moment each later screen is built, so those calls
 * expect the person to have loaded. Fragments reach the activity through the interfaces it
 * implements, and backAction goes through the normal back handling.
 */
package es.braratra.medicamentos.views.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.viewmodel.activity.PersonTakeActivityViewModel;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.medicamentos.views.fragment.MedicineEditFragment;
import es.braratra.medicamentos.views.fragment.MedicinePersonFragment;
import es.braratra.medicamentos.views.fragment.PeriodicityEditFragment;
import es.braratra.medicamentos.views.fragment.PersonTakeFragment;
import es.braratra.medicamentos.views.fragment.QRPreViewFragment;
import es.braratra.util.Constantes;
import es.braratra.util.KeyboardUtil;

import java.util.List;

import javax.inject.Inject;

import pl.tajchert.nammu.Nammu;

/**
 * One person's screen: today's takes first, then their medicines, the medicine editor and the
 * treatment editor, each on the back stack.
 */
public class PersonTake extends BaseActivity implements PersonTakeFragment.PersonTakeInferface,
        MedicinePersonFragment.MedicinePersonInterface, MedicineEditFragment.MedicineEditInterface,
        PeriodicityEditFragment.PeriodicityEditInterface, QRPreViewFragment.QRPreViewInterface {

    @Inject ViewModelProvider.Factory viewModelFactory;
    private PersonTakeActivityViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        // Set up before any screen can ask for permissions; the results reach Nammu through
        // onRequestPermissionsResult below.
        Nammu.init(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // A missing extra gives id 0, which is passed on unchanged to both the ViewModel and the
        // first fragment.
        long idPerson = getIntent().getLongExtra(Constantes.KEY_PERSONA, 0);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PersonTakeActivityViewModel.class);
        viewModel.inicialice(idPerson);
        // Starts loading the person the later screens are given.
        viewModel.getData();

        // Only on a fresh start, since the fragment manager restores the current fragment after a
        // recreation.
        if (savedInstanceState == null) {
            PersonTakeFragment personTakeFragment = new PersonTakeFragment();
            personTakeFragment.setIdPerson(idPerson);
            addFragment(R.id.frame_content, personTakeFragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to Nammu, which settles the permission request that raised it.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void backAction() {
        KeyboardUtil.hideSoftKeyboard(this);
        onBackPressed();
    }

    @Override
    public void goToQR(List<QRMedicine> qrMedicines) {
        QRPreViewFragment qrPreViewFragment = new QRPreViewFragment();
        // The person is read from the LiveData as it is now, not awaited, so this expects the load
        // started in onCreate to have finished.
        qrPreViewFragment.setData(qrMedicines, viewModel.getData().getValue());
        replaceFragment(R.id.frame_content, qrPreViewFragment);
    }

    @Override
    public void goToPDF(Persona person) {
        navigator.goToPersonPDF(this, person);
    }

    @Override
    public void goToActiveMed(Persona person) {
        goToMedicines(person, true);
    }

    @Override
    public void goToInactiveMed(Persona person) {
        goToMedicines(person, false);
    }

    /**
     * One list fragment serves both cases: true shows the active medicines (goToActiveMed), false
     * the inactive ones (goToInactiveMed).
     */
    private void goToMedicines(Persona person, boolean active) {
        MedicinePersonFragment medicinePersonFragment = new MedicinePersonFragment();
        medicinePersonFragment.setData(person, active);
        replaceFragment(R.id.frame_content, medicinePersonFragment);
    }

    @Override
    public void addMedicine(Persona person) {
        // Adding reuses the edit path, with null in place of an existing medicine.
        goToEditMedicine(person, null);
    }

    @Override
    public void goToEditMedicine(Persona person, Medicamento med) {
        MedicineEditFragment medicineEditFragment = new MedicineEditFragment();
        medicineEditFragment.setPersona(person);
        medicineEditFragment.setMedicine(med);
        replaceFragment(R.id.frame_content, medicineEditFragment);
    }

    @Override
    public void deleteMedicine(Medicamento med) {
        // The ViewModel does the deletion; the current screen stays as it is.
        viewModel.deleteMedicine(med);
    }

    @Override
    public void goToPersonList(Medicamento med) {
        goToMedicineDetails(med, true);
    }

    @Override
    public void goToTaskList(Medicamento med) {
        goToMedicineDetails(med, false);
    }

    /**
     * MedicineDetails gets the person id, the medicine id and the flag: true from goToPersonList,
     * false from goToTaskList. The person id is read from the loaded LiveData value, so the person
     * must be loaded by now.
     */
    private void goToMedicineDetails(Medicamento med, boolean selection) {
        Intent intent = new Intent(this, MedicineDetails.class);
        intent.putExtra(Constantes.KEY_PERSONA, viewModel.getData().getValue().getId());
        intent.putExtra(Constantes.KEY_MEDICINE, med.getIdMed());
        intent.putExtra(Constantes.KEY_SELECTION, selection);
        startActivity(intent);
    }

    @Override
    public void goToPDFUrl(String url) {
        // The PDF address is appended to GOOGLE_PDF_URL and opened with the navigator's
        // ACTION_VIEW intent, so an outside app shows it.
        navigator.gotoWebView(this, Constantes.GOOGLE_PDF_URL + url);
    }

    @Override
    public void goToPeriodicity(Medicamento medicamento) {
        PeriodicityEditFragment periodicityEditFragment = new PeriodicityEditFragment();
        periodicityEditFragment.setMedicamento(medicamento);
        // Like goToQR, this takes the person the ViewModel holds right now.
        periodicityEditFragment.setPerson(viewModel.getData().getValue());
        replaceFragment(R.id.frame_content, periodicityEditFragment);
    }
}
