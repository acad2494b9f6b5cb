/*
 * Activity hosting the medicine screens in frame_content. On first creation its ViewModel reads
 * the person id, medicine id and selection flag from the Intent, and getScreen is then given this
 * activity to call back into. Later screens (edit, periodicity, take list, calendar) replace the
 * content when fragments call the interface methods. The last medicine shown is kept in a field
 * for editPeriodicity, and permission results go to Nammu.
 */
package es.braratra.medicamentos.views.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.viewmodel.activity.MedicineDetailsActivityViewModel;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.medicamentos.views.fragment.CalendarFragment;
import es.braratra.medicamentos.views.fragment.MedicineDetailsFragment;
import es.braratra.medicamentos.views.fragment.MedicineEditFragment;
import es.braratra.medicamentos.views.fragment.PeriodicityEditFragment;
import es.braratra.medicamentos.views.fragment.TakeListFragment;
import es.braratra.medicamentos.views.fragment.TaskFragment;
import es.braratra.util.Constantes;
import es.braratra.util.KeyboardUtil;

import javax.inject.Inject;

import pl.tajchert.nammu.Nammu;

/**
 * One medicine of one person: its details (key_navigation_selection true, the default) or its
 * treatments, and from there its takes and calendar.
 */
public class MedicineDetails extends BaseActivity implements MedicineDetailsActivityViewModel.MedicineDetailsViewModelInterface,
        MedicineDetailsFragment.MedicineDetailsInterface, TaskFragment.TaskListInterface,
        MedicineEditFragment.MedicineEditInterface, PeriodicityEditFragment.PeriodicityEditInterface {

    /**
     * Must be injected before onCreate reaches the ViewModel lookup, which uses it to build the
     * ViewModel.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;
    private MedicineDetailsActivityViewModel viewModel;
    /**
     * Set only by goMedicineDetailsFragment and goTaskFragment, and read by editPeriodicity. It is
     * not saved, so it starts as null again after the activity is recreated.
     */
    private Medicamento medicine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MedicineDetailsActivityViewModel.class);
        // Missing extras default to 0 for both ids and true for the selection flag, so an Intent
        // without them asks for the details view with ids 0.
        viewModel.inicialice(getIntent().getLongExtra(Constantes.KEY_PERSONA, 0),
                getIntent().getLongExtra(Constantes.KEY_MEDICINE, 0),
                getIntent().getBooleanExtra(Constantes.KEY_SELECTION, true));
        // Only on a fresh start. After recreation the fragment manager restores the fragments
        // already shown, so the first screen is not requested again.
        if (savedInstanceState == null) {
            viewModel.getScreen(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands every permission result to Nammu, so the callbacks registered with it receive the
        // answer.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void goMedicineDetailsFragment(Medicamento medicine, Persona persona) {
        this.medicine = medicine;
        MedicineDetailsFragment medicineDetailsFragment = new MedicineDetailsFragment();
        medicineDetailsFragment.setData(medicine, persona);
        addFragment(R.id.frame_content, medicineDetailsFragment);
    }

    @Override
    public void goTaskFragment(Medicamento medicamento) {
        this.medicine = medicamento;
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.setMedicine(medicamento);
        addFragment(R.id.frame_content, taskFragment);
    }

    @Override
    public void backAction() {
        KeyboardUtil.hideSoftKeyboard(this);
        // The keyboard is hidden first so it does not stay open over the previous screen.
        onBackPressed();
    }

    @Override
    public void goToEditMedicine(Medicamento medicamento) {
        MedicineEditFragment medicineEditFragment = new MedicineEditFragment();
        medicineEditFragment.setPersona(viewModel.getPerson());
        medicineEditFragment.setMedicine(medicamento);
        replaceFragment(R.id.frame_content, medicineEditFragment);
    }

    @Override
    public void goToTask(Medicamento medicamento) {
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.setMedicine(medicamento);
        replaceFragment(R.id.frame_content, taskFragment);
    }

    @Override
    public void addTask(Medicamento medicine) {
        // Adding a treatment opens the same periodicity editor as goToPeriodicity, with no
        // treatment given.
        goToPeriodicity(medicine);
    }

    @Override
    public void editPeriodicity(Tratamiento periodicity) {
        // Uses the stored medicine, not an argument, so one of the two go...Fragment methods must
        // have run first. updateTask is then given the treatment to edit.
        PeriodicityEditFragment periodicityEditFragment = newPeriodicityFragment(medicine);
        periodicityEditFragment.updateTask(periodicity);
        replaceFragment(R.id.frame_content, periodicityEditFragment);
    }

    @Override
    public void goToPeriodicity(Medicamento medicamento) {
        replaceFragment(R.id.frame_content, newPeriodicityFragment(medicamento));
    }

    /**
     * Shared by the add and edit paths, so both get the medicine and the ViewModel's person in the
     * same way.
     */
    private PeriodicityEditFragment newPeriodicityFragment(Medicamento medicamento) {
        PeriodicityEditFragment periodicityEditFragment = new PeriodicityEditFragment();
        periodicityEditFragment.setMedicamento(medicamento);
        periodicityEditFragment.setPerson(viewModel.getPerson());
        return periodicityEditFragment;
    }

    @Override
    public void goToTake(Tratamiento tratamiento) {
        TakeListFragment takeListFragment = new TakeListFragment();
        takeListFragment.setTreatment(tratamiento);
        replaceFragment(R.id.frame_content, takeListFragment);
    }

    @Override
    public void goToCalendar(Medicamento m) {
        replaceFragment(R.id.frame_content, new CalendarFragment());
    }
}
