/*
 * Loads the medicines of one Persona, either all of them or only the active ones, and caches the
 * result in a single LiveData. Callers must call setPerson, and setActiveMedicine when they want
 * the active list, before the first getMedicineList. That first call reads both fields, and later
 * changes to either leave the cached list as it was.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.util.RxAsync;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MedicinePersonViewModel extends ViewModel {
    private AppDatabase database;

    /**
     * Must be set before getMedicineList; a null person fails at person.getId().
     */
    private Persona person;

    /**
     * Defaults to false, which selects all medicines of the person.
     */
    private boolean activeMedicine;

    private MutableLiveData<List<Medicamento>> medicineList;

    @Inject
    public MedicinePersonViewModel(AppDatabase database) {
        this.database = database;

    }

    public Persona getPerson() {
        return person;
    }

    public void setPerson(Persona person) {
        this.person = person;
    }

    public boolean isActiveMedicine() {
        return activeMedicine;
    }

    public void setActiveMedicine(boolean activeMedicine) {
        this.activeMedicine = activeMedicine;
    }

    public MutableLiveData<List<Medicamento>> getMedicineList() {
        // Only the first call queries the database; later calls return the same LiveData, even
        // after setPerson or setActiveMedicine.
        if (medicineList == null) {

            medicineList = new MutableLiveData<>();
            if (activeMedicine) {
                // Taken at the moment of the first request and passed to
                // getMedicamentosActivosFromPerson; it is not refreshed, because the result is
                // cached.
                DateTime dateTime = new DateTime();
                RxAsync.getAsync(MedicamentoDAO.getMedicamentosActivosFromPerson(database, person.getId(), dateTime)).subscribe(new MedicineSubcriber());
            } else {
                RxAsync.getAsync(MedicamentoDAO.getMedicamentosFromPerson(database, person.getId())).subscribe(new MedicineSubcriber());

            }
        }
        return medicineList;
    }

    /**
     * Posts each emitted list into medicineList; errors post nothing, so the LiveData stays
     * without a value.
     */
    private class MedicineSubcriber extends DisposableObserver<List<Medicamento>> {

        @Override
        public void onNext(List<Medicamento> medicamentos) {
            medicineList.postValue(medicamentos);
            onComplete();

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
