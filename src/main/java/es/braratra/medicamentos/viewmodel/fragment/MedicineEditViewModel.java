package es.braratra.medicamentos.viewmodel.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.ws.RecuerdaMedWSInterface;
import es.braratra.common.ws.models.in.CamposDTO;
import es.braratra.common.ws.models.in.MedicineIn;
import es.braratra.medicamentos.data.scan.Scan;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.util.RxAsync;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * currentMedicine and person start as empty objects, so they are non-null until a setter passes
 * null.
 */
public class MedicineEditViewModel extends ViewModel {


    private Medicamento currentMedicine;

    private MutableLiveData<Medicamento> medicineWithCN;

    private AppDatabase database;

    private RecuerdaMedWSInterface api;

    private MutableLiveData<Long> addMedicine;

    private MutableLiveData<Long> medicineIdInDB;

    private MutableLiveData<Boolean> updateMedicine;
    private Persona person;
    private Scan scan;

    private boolean updateScreen;

    /**
     * Constructor
     *
     * @param database {@link AppDatabase}. Database to do queries
     * @param api      {@link RecuerdaMedWSInterface}. Web service to call for data
     */
    @Inject
    public MedicineEditViewModel(AppDatabase database, RecuerdaMedWSInterface api) {
        this.database = database;
        this.api = api;
        this.currentMedicine = new Medicamento();
        this.person = new Persona();
    }

    /**
     * Save the {@link Medicamento} to modify
     * @param medicamento {@link Medicamento}. Medicine to modify
     */
    public void setCurrentMedicine(Medicamento medicamento) {
        // Leaves updateScreen unchanged; setupMedicine is the call that switches between add and
        // update mode.
        this.currentMedicine = medicamento;
    }

    /**
     * Create new {@link Medicamento} or save the {@link Medicamento} to be modified
     * @param medicamento {@link Medicamento}. Medicine saved to be modified
     */
    public void setupMedicine(Medicamento medicamento) {
        // null means add mode on a blank medicine. Any other value means update mode on that same
        // instance.
        if (medicamento == null) {
            this.currentMedicine = new Medicamento();
            this.updateScreen = false;
        } else {
            this.currentMedicine = medicamento;
            this.updateScreen = true;
        }

    }

    /***
     *
     * @return {@link Medicamento}. Current medicine saved
     */
    public Medicamento getCurrentMedicine() {
        return currentMedicine;
    }



    /***
     *
     * @return {@link Persona}. Current person saved
     */
    public Persona getPerson() {
        return person;
    }

    /**
     * Save the current {@link Persona}
     * @param person {@link Persona}
     */
    public void setPerson(Persona person) {
        this.person = person;
    }

    /**
     * Get {@link Scan}. Obtained with the barcode camera
     * @return {@link Scan}
     */
    public Scan getScan() {
        return scan;
    }

    /**
     * Save {@link Scan}. Obtained with the barcode camera
     * @param scan {@link Scan}
     */
    public void setScan(Scan scan) {
        this.scan = scan;
    }

    /**
     * Flag to know the type of the screen.
     * true update
     * false add
     * @return boolean
     */
    public boolean isUpdateScreen() {
        return updateScreen;
    }

    /**
     * Checks in the database if the medicine is already created for the person
     * @param medicine {@link Medicamento}.Medication code to check
     * @param person {@link Persona}. Current person
     * @return MutableLiveData of medicine id
     */
    public MutableLiveData<Long> checkMedicineIdInDB(Medicamento medicine,
                                                     Persona person) {
        // Both arguments must be non-null: the lookup reads the medicine's codigoNacional and the
        // person's id. A new LiveData is made per call, and on error only a log is written.
        medicineIdInDB = new MutableLiveData<>();
        RxAsync.getAsync(MedicamentoDAO.checkMedicamento(database, medicine.getCodigoNacional(), person.getId())).subscribe(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long idmedicine) {
                medicineIdInDB.postValue(idmedicine);
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                Tracking.logError(MedicineEditViewModel.this.getClass(), "InlineSuscriber", "checkMedicineIdInDB onError", e);
            }

            @Override
            public void onComplete() {
                Tracking.logDebug(MedicineEditViewModel.this.getClass(), "InlineSuscriber", "checkMedicineIdInDB onComplete");

            }
        });
        return medicineIdInDB;
    }

    /**
     * Looks up the medicine in the web service by its code
     * @param cnCode String. Medicine code to check in the web service
     * @return MutableLiveData of {@link Medicamento}
     */
    public MutableLiveData<Medicamento> callWSWithCode(String cnCode) {
        medicineWithCN = new MutableLiveData<>();
        MedicineIn in = new MedicineIn();
        in.setCn(cnCode);

        // CamposDTO is used as a raw type; its params carry the MedicineIn holding the code.
        CamposDTO campos = new CamposDTO<>();
        campos.setParams(in);

        // Not wrapped in RxAsync.getAsync like the database calls, so it runs on whatever
        // scheduler the api observable itself uses.
        api.getMedicamento(campos).subscribe(new MedicineSuscriber());

        return medicineWithCN;
    }

    /**
     * Add the medicine to the person by its id
     * @param medicine {@link Medicamento}. Medicine selected to add
     * @param person {@link Persona}. Current person
     * @return MutableLiveData of the result of the insertion in the database
     */
    public MutableLiveData<Long> addMedicine(Medicamento medicine,
                                             Persona person) {
        addMedicine = new MutableLiveData<>();
        // Inserts under person.getId(). The Long posted is whatever
        // PersonaMedicineDAO.addMedicamento emits.
        RxAsync.getAsync(PersonaMedicineDAO.addMedicamento(database, person.getId(), medicine)).subscribe(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long result) {
                addMedicine.postValue(result);
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                Tracking.logError(MedicineEditViewModel.this.getClass(), "InlineSuscriber", "addMedicine onError", e);

            }

            @Override
            public void onComplete() {
                Tracking.logDebug(MedicineEditViewModel.this.getClass(), "InlineSuscriber", "addMedicine onComplete");

            }
        });
        return addMedicine;
    }

    /**
     * Update the medicine with the new values in database
     * @param medicamento {@link Medicamento}. Medicine selected to update
     * @return MutableLiveData of flag that indicates if the medicine was updated
     */
    public MutableLiveData<Boolean> updateMedicine(Medicamento medicamento) {
        updateMedicine = new MutableLiveData<>();
        // On error only a log is written, so observers receive no Boolean.
        RxAsync.getAsync(MedicamentoDAO.updateMedicine(database, medicamento)).subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                updateMedicine.postValue(result);
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                Tracking.logError(MedicineEditViewModel.this.getClass(), "InlineSuscriber", "updateMedicine onError", e);

            }

            @Override
            public void onComplete() {
                Tracking.logDebug(MedicineEditViewModel.this.getClass(), "InlineSuscriber", "updateMedicine onComplete");
            }
        });
        return updateMedicine;
    }


    private class MedicineSuscriber extends DisposableObserver<Medicamento> {
        @Override
        public void onNext(@NonNull Medicamento medicamento) {
            medicineWithCN.postValue(medicamento);
            // Only logs; the subscription is not ended or disposed by this call.
            onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Posts null on failure, so observers must read a null Medicamento as a failed lookup.
            medicineWithCN.postValue(null);
            Tracking.logError(MedicineEditViewModel.this.getClass(), "MedicineSuscriber", "onError", e);
        }

        @Override
        public void onComplete() {
            Tracking.logDebug(MedicineEditViewModel.this.getClass(), "MedicineSuscriber", "onComplete");

        }
    }
}
