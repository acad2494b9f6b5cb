package es.braratra.medicamentos.viewmodel.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaMedicineDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.util.RxAsync;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Each getter replaces its LiveData field, so results land only in the instance returned by that
 * getter's latest call.
 */
public class MedicineHistoryViewPagerViewModel extends ViewModel {
    private AppDatabase database;

    private MutableLiveData<List<Medicamento>> medicamentosActiveList;
    private MutableLiveData<Medicamento> medicineSelectedByuser;
    private MutableLiveData<List<Persona>> personsByMedicine;

    /**
     * Constructor
     *
     * @param appDatabase {@link AppDatabase}. Database to do queries
     */
    @Inject
    public MedicineHistoryViewPagerViewModel(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    /**
     * Get the ordered list of medicines, only the active ones or all of them
     *
     * @param isActiv {@link Boolean}. Detects if call only medicine that is active or not
     * @return MutableLiveData
     */
    public MutableLiveData<List<Medicamento>> getMedicamentosActiveList(boolean isActiv) {

        medicamentosActiveList = new MutableLiveData<>();
        if (isActiv) {
            // "Now" is taken once, when the call is made. The list is not refreshed as time
            // passes.
            DateTime dateTime = new DateTime();

            RxAsync.getAsync(MedicamentoDAO.getMedicamentosActivosOrder(database, dateTime)).subscribe(new MedicineSuscriber());

        } else {

            // No date filter here; the ordering comes from MedicamentoDAO.getMedicamentosOrder.
            RxAsync.getAsync(MedicamentoDAO.getMedicamentosOrder(database)).subscribe(new MedicineSuscriber());
        }
        return medicamentosActiveList;
    }

    /**
     * Get the same medicine the user selected by its id
     *
     * @param persona     {@link Persona}. Current person
     * @param medicamento {@link Medicamento}. Selected medicine to compare
     * @return MutableLiveData
     */
    public MutableLiveData<Medicamento> getMedicineSelectedByuser(Persona persona, Medicamento medicamento) {

        medicineSelectedByuser = new MutableLiveData<>();
        // Matches on the person id plus the medicine's codigoNacional, principioActivo, via,
        // unidad and formaFarmaceutica. Neither argument may be null.
        RxAsync.getAsync(PersonaMedicineDAO.getMedicinebyUser(database, persona.getId(), medicamento.getCodigoNacional(), medicamento.getPrincipioActivo(), medicamento.getVia(), medicamento.getUnidad(), medicamento.getFormaFarmaceutica())).subscribe(new DisposableObserver<Medicamento>() {
            @Override
            public void onNext(Medicamento medicamento) {
                medicineSelectedByuser.postValue(medicamento);
                onComplete();
            }

            // Errors are dropped, so observers get no value on failure.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        return medicineSelectedByuser;
    }

    /**
     * Get the users related to the given medicine
     *
     * @param medicamento {@link Medicamento}. Selected medicine to compare
     * @return MutableLiveData
     */
    public MutableLiveData<List<Persona>> getPersonsByMedicine(Medicamento medicamento) {
        personsByMedicine = new MutableLiveData<>();
        // The query takes the whole Medicamento, not just an id.
        RxAsync.getAsync(PersonaMedicineDAO.getPersonbyMedicine(database, medicamento)).subscribe(new DisposableObserver<List<Persona>>() {
            @Override
            public void onNext(List<Persona> personas) {
                personsByMedicine.postValue(personas);
                onComplete();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        return personsByMedicine;
    }


    /**
     * Shared by both branches of getMedicamentosActiveList. It posts to whichever LiveData the
     * field holds when the result arrives, which can be a newer call's instance.
     */
    private class MedicineSuscriber extends DisposableObserver<List<Medicamento>> {
        @Override
        public void onNext(@NonNull List<Medicamento> medicamentos) {

            medicamentosActiveList.postValue(medicamentos);
            onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
