package es.braratra.medicamentos.viewmodel.activity;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Toma;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.util.RxAsync;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

/**
 * This is the Medicine details activity view model
 *
 */
public class MedicineDetailsActivityViewModel extends ViewModel {

    private AppDatabase database;

    private long idPersona;
    private long idMedicine;
    private boolean selection;
    private Persona person;
    private Medicamento selectedMedicine;

    private MutableLiveData<List<Toma>> tomas;

    @Inject
    public MedicineDetailsActivityViewModel(final @NonNull AppDatabase database) {
        this.database = database;
    }

    /**
     * Stores the ids used to load the data of the screen
     *
     * @param idPersona  id to get the person from the db
     * @param idMedicine id to get the medicine from the db
     * @param selection  if you need to go to the medicine details or to the take selection
     */
    public void inicialice(final long idPersona, final long idMedicine, final boolean selection) {
        // Both ids and the flag must be set before getScreen or getTomas, because those calls read
        // these fields.
        this.idPersona = idPersona;
        this.idMedicine = idMedicine;
        this.selection = selection;
    }

    /**
     * Obtain the data from the data base using the RxJava library
     */
    @SuppressLint("CheckResult")
    public void getScreen(final MedicineDetailsViewModelInterface mdvmi) {
        // Zip waits until both lookups have emitted. The maps store the person and medicine in
        // fields before the zipped callback reads them. The joined string only signals that both
        // are ready, and its text is never used.
        Observable.zip(searchPerson(idPersona).map(persona -> {
                    this.person = persona;
                    return persona;
                }),
                searchMedicine(idMedicine).map(medicamento -> {
                    this.selectedMedicine = medicamento;
                    return medicamento;
                }),
                (persona, medicamento) -> String.valueOf(persona) + " - " + String.valueOf(medicamento)
        ).subscribe(s -> {
            // When selection is true, the details fragment gets both the medicine and the person.
            // Otherwise the take fragment gets only the medicine.
            if (selection) {
                mdvmi.goMedicineDetailsFragment(selectedMedicine, person);
            } else {
                mdvmi.goTaskFragment(selectedMedicine);
            }
        }, e -> Tracking.logError(getClass(), "getScreen", "onError", e));
    }

    /**
     * Create a mutable list for the observers
     *
     * @return the live data with the takes of the medicine
     */
    public MutableLiveData<List<Toma>> getTomas() {
        // The LiveData is created and the query started only on the first call. Later calls return
        // the same object, so idMedicine must already hold its final value by then.
        if (tomas == null) {
            tomas = new MutableLiveData<>();
            RxAsync.<List<Toma>>getAsync(TomaDAO.getTakesFromMedicine(database, idMedicine))
                    .subscribe(new DisposableObserver<List<Toma>>() {
                        @Override
                        public void onNext(@NonNull List<Toma> tomas) {
                            // postValue can be called from any thread, and observers receive the
                            // list on the main thread.
                            MedicineDetailsActivityViewModel.this.tomas.postValue(tomas);
                            onComplete();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Tracking.logError(MedicineDetailsActivityViewModel.this.getClass(), "getTomas", "onError", e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        return tomas;
    }

    /**
     * Get the person from the DB
     *
     * @param idPerson to search
     * @return an observable with the person
     */
    private Observable<Persona> searchPerson(long idPerson) {
        return RxAsync.getAsync(PersonaDAO.getPersonaFromId(database, idPerson));
    }

    /**
     * get the medicine from the DB
     *
     * @param idMedicine to search
     * @return an observable with the medicine
     */
    private Observable<Medicamento> searchMedicine(long idMedicine) {
        return RxAsync.getAsync(MedicamentoDAO.getMedicamentoById(database, idMedicine));
    }

    /**
     * This is null until getScreen's person lookup has emitted.
     */
    public Persona getPerson() {
        return person;
    }

    public interface MedicineDetailsViewModelInterface {
        void goMedicineDetailsFragment(Medicamento medicine, Persona persona);

        void goTaskFragment(Medicamento medicamento);
    }
}
