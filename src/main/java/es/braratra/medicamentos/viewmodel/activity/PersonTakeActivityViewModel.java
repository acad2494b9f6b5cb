/*
 * Loads one person for the person-take screen and deletes medicines from the database. The caller
 * sets the id with inicialice before the first getData call. That call creates the LiveData once
 * and starts a single asynchronous lookup, and later calls return the same LiveData without
 * querying again. The deleteMedicine method runs its delete asynchronously and ignores the result.
 */
package es.braratra.medicamentos.viewmodel.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.MedicamentoDAO;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.util.RxAsync;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * This is the Person Take activity view model
 *
 */
public class PersonTakeActivityViewModel extends ViewModel {

    private AppDatabase database;

    private long idPerson;
    /**
     * Null until the first getData call; once created it is reused, so a later inicialice with
     * another id does not reload it.
     */
    private MutableLiveData<Persona> person;


    @Inject
    public PersonTakeActivityViewModel(final @NonNull AppDatabase database) {
        this.database = database;
    }

    /**
     * Stores the id of the person to load
     *
     * @param idPerson to get the data
     */
    public void inicialice(final long idPerson) {
        this.idPerson = idPerson;
    }

    /**
     * Obtain the data from the data base using the RxJava library
     */
    public MutableLiveData<Persona> getData() {
        if (person == null) {
            person = new MutableLiveData<>();
            // Reads idPerson at this moment, so inicialice must come first; without it the lookup
            // uses the long default of 0.
            RxAsync.<Persona>getAsync(PersonaDAO.getPersonaFromId(database, idPerson))
                    .subscribe(new DisposableObserver<Persona>() {
                        @Override
                        public void onNext(@NonNull Persona u) {
                            // postValue may be called from any thread and delivers the person to
                            // observers on the main thread.
                            person.postValue(u);
                            onComplete();
                        }

                        // A failed lookup is dropped here, so observers never receive a value and
                        // nothing is logged.
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        return person;
    }

    /**
     * Delete a medicine from the DB
     *
     * @param medicamento that will be deleted
     */
    public void deleteMedicine(final Medicamento medicamento) {
        RxAsync.getAsync(MedicamentoDAO.deleteMedicine(database, medicamento))
                .subscribe(new DeleteSubcriber());
    }

    /**
     * Discards the delete result and any error, so callers get no signal of whether the medicine
     * was removed.
     */
    private class DeleteSubcriber extends DisposableObserver<Boolean> {

        @Override
        public void onNext(@NonNull Boolean aBoolean) {
            onComplete();
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(@NonNull Throwable e) {

        }
    }
}
