/*
 * Wraps calls on the treatment DAO of an AppDatabase in RxJava Observables. Nothing reaches the
 * database until subscription, and the work then runs on whatever thread subscribes. Each
 * Observable emits one value, and an exception thrown by the DAO call is delivered through
 * onError.
 */
package es.braratra.common.db.dao;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Tratamiento;

import io.reactivex.Observable;

import java.util.List;

public class TratamientoDAO {

    public static Observable<List<Tratamiento>> getTratatamientosbyMedicine(AppDatabase appDatabase, long id) {
        return Observable.create(emitter ->
                emitter.onNext(appDatabase.tratamientosDAO().getAll(id))
        );
    }

    public static Observable<Long> addtask(AppDatabase appDatabase, Tratamiento tratamiento) {
        // Emits the row id that Room returns for the newly inserted treatment.
        return Observable.create(emitter ->
                emitter.onNext(appDatabase.tratamientosDAO().insert(tratamiento))
        );
    }

    public static Observable<Boolean> updateTratamiento(AppDatabase appDatabase, Tratamiento tra) {
        // The count of updated rows is dropped, so true is emitted even when no row matched.
        return Observable.create(emitter -> {
            appDatabase.tratamientosDAO().updateAll(tra);
            emitter.onNext(true);
        }
        );
    }

    public static Observable<Boolean> deleteTask(AppDatabase appDatabase, Tratamiento tra) {

        return Observable.create(emitter -> {
            appDatabase.tratamientosDAO().deleteItem(tra);
            emitter.onNext(true);
        });
}
}
