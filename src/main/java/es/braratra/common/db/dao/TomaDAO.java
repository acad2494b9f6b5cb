package es.braratra.common.db.dao;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Toma;
import es.braratra.common.model.TomaPersonModelAdapter;

import io.reactivex.Observable;

import java.util.List;

public class TomaDAO {

    /**
     * Each method wraps a blocking DAO call. The call runs on the thread that subscribes, because
     * nothing here chooses a scheduler. Each emits one value and never calls onComplete, except
     * getTakebyId, which completes without a value when no take has the id. An exception thrown
     * by the DAO reaches subscribers through onError.
     */
    public static Observable<Boolean> checktakebyId(AppDatabase appDatabase,long idTake) {
        return Observable.create(emitter -> {
            appDatabase.alarmInterfaceDAO().checkTake(idTake);
            // The emitted true only means checkTake returned without throwing.
            emitter.onNext(true);
        });
    }

    public static Observable<List<Toma>> getTakes(AppDatabase appDatabase,long idtask) {
        return Observable.create(emitter ->
                emitter.onNext(appDatabase.tomaInterfaceDAO().getAll(idtask)));
    }
    public static Observable<Toma> getTakebyId(AppDatabase appDatabase,long idTake) {
        return Observable.create(emitter -> {
            Toma toma = appDatabase.tomaInterfaceDAO().getbyId(idTake);
            if (toma != null)
                emitter.onNext(toma);
            else
                emitter.onComplete();
        });
    }
    public static Observable<List<Toma>> getTakesFromMedicine(AppDatabase appDatabase,long idMed) {
        return Observable.create(emitter ->
                emitter.onNext(appDatabase.tomaInterfaceDAO().getAllbyMedicine(idMed)));
    }
    public static Observable<List<TomaPersonModelAdapter>> getTakesModel(AppDatabase appDatabase,long idPerson) {
        return Observable.create(emitter ->
                emitter.onNext(appDatabase.tomaInterfaceDAO().getTakeModelFromDB(idPerson)));
    }

    // Replaces every take of the task with the given list
    public static Observable<Boolean> addTakes(AppDatabase appDatabase, long idTask, List<Toma> listTakes) {
        return Observable.create( emitter -> {
            // The delete and the insert run in one transaction. If the insert throws, the task's
            // previous takes are kept when onError fires. An empty listTakes simply clears the task.
            appDatabase.runInTransaction(() -> {
                appDatabase.tomaInterfaceDAO().deleteAll(idTask);
                appDatabase.tomaInterfaceDAO().insert(listTakes);
            });
            emitter.onNext(true); });

    }

    public static Observable<Boolean> updateTake(AppDatabase appDatabase, Toma toma) {
        return Observable.create(emitter -> {
            appDatabase.tomaInterfaceDAO().updateAll(toma);
            emitter.onNext(true);
        });
    }

}
