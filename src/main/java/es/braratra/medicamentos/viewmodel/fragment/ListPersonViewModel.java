/*
 * Loads the list of Persona records and deletes a Persona through PersonaDAO. Each DAO observable
 * goes through RxAsync.getAsync, and its result reaches the caller as a MutableLiveData. Each call
 * to getPersonList or deleteperson creates a fresh LiveData and stores it in a field. The matching
 * inner observer then posts the first emitted value into that field with postValue, which may be
 * called from any thread.
 */
package es.braratra.medicamentos.viewmodel.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.model.Persona;
import es.braratra.util.RxAsync;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class ListPersonViewModel extends ViewModel {
    private AppDatabase database;

    private MutableLiveData<List<Persona>> personList;

    private MutableLiveData<Boolean> responseDelete;

    @Inject
    public ListPersonViewModel(AppDatabase appDatabase) {

        this.database = appDatabase;

    }


    /**
     * The field is assigned before subscribing because PersonSuscriber posts into personList, not
     * into a local. So each call replaces the LiveData, and an instance returned earlier receives
     * nothing more.
     */
    public MutableLiveData<List<Persona>> getPersonList() {
        personList = new MutableLiveData<>();

        RxAsync.getAsync(PersonaDAO.getPersonas(database)).subscribe(new PersonSuscriber());
        return personList;
    }

    /**
     * Same pattern as getPersonList: responseDelete is reset before subscribing because
     * DeleteSubcriber writes to the field. The posted Boolean is whatever PersonaDAO.deletePersona
     * emits.
     */
    public MutableLiveData<Boolean> deleteperson(Persona personToDelete) {
        responseDelete = new MutableLiveData<>();

        RxAsync.getAsync(PersonaDAO.deletePersona(database, personToDelete)).subscribe(new DeleteSubcriber());
        return responseDelete;


    }


    /**
     * Posts an emitted list into personList; onError posts nothing, so the LiveData then keeps no
     * value.
     */
    private class PersonSuscriber extends DisposableObserver<List<Persona>> {
        @Override
        public void onNext(@NonNull List<Persona> persons) {

            personList.postValue(persons);
            onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

    private class DeleteSubcriber extends DisposableObserver<Boolean> {
        @Override
        public void onNext(@NonNull Boolean aBoolean) {

            responseDelete.postValue(aBoolean);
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
