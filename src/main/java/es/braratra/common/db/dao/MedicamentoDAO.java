/*
 * Wraps MedicamentosInterfaceDAO calls for medicines in RxJava Observables that run the query only
 * when subscribed. Reads emit a single result, and the lookup by id completes without a value when
 * nothing matches. Writes emit true after the call returns.
 */
package es.braratra.common.db.dao;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Medicamento;

import io.reactivex.Observable;

import java.util.List;

import org.joda.time.DateTime;

public class MedicamentoDAO {
    /**
     * Emits the idMed of a medicine with this codigoNacional among the medicines linked to
     * personId.
     */
    public static Observable<Long> checkMedicamento(AppDatabase database, String medicinecode, long personId){
        return Observable.create(subscriber -> subscriber.onNext(database.medicamentoDAO().getSameCN(medicinecode, personId)));
    }

    /**
     * An id with no row completes without a value.
     */
    public static Observable<Medicamento> getMedicamentoById(AppDatabase database, long id){
        return Observable.create(subscriber -> {
            Medicamento medicamento = database.medicamentoDAO().getById(id);
            if(medicamento != null)
                subscriber.onNext(medicamento);
            else
                subscriber.onComplete();
        });
    }

    /**
     * Emits one entry per distinct medicine description across all people, each entry with idMed
     * 0.
     */
    public static Observable<List<Medicamento>> getMedicamentosOrder(AppDatabase database){
        return Observable.create(subscriber -> subscriber.onNext(database.medicamentoDAO().getAllOrder()));

    }

    public static Observable<List<Medicamento>> getMedicamentosFromPerson(AppDatabase database, long idPerson){
        return Observable.create(subscriber -> subscriber.onNext(database.medicamentoDAO().getAllFromPerson(idPerson)));

    }

    /**
     * now bounds the treatment dates with strict comparisons, so a treatment ending exactly at now
     * is left out here.
     */
    public static Observable<List<Medicamento>> getMedicamentosActivosOrder(AppDatabase database, DateTime now){
        return Observable.create(subscriber -> subscriber.onNext(database.medicamentoDAO().getMedicinebetweenDatesOrder(now)));
    }

    /**
     * Unlike getMedicamentosActivosOrder, this keeps treatments that start or end exactly at now,
     * and its rows are not grouped.
     */
    public static Observable<List<Medicamento>> getMedicamentosActivosFromPerson(AppDatabase database, long idPerson, DateTime now){
        return Observable.create(subscriber -> subscriber.onNext(database.medicamentoDAO().getMedicinebetweenDatesFromPerson(idPerson, now)));
    }

    public static Observable<Boolean> updateMedicine(AppDatabase database, Medicamento medicine){
        return Observable.create(subscriber -> {
            // updateItem returns nothing, so true is emitted whether or not a row matched.
            database.medicamentoDAO().updateItem(medicine);
            subscriber.onNext(true);
        });
    }

    public static Observable<Boolean> deleteMedicine(AppDatabase database, Medicamento medicine){
        return Observable.create(subscriber -> {
            // The deleted row count is discarded, so true is emitted even when nothing was
            // deleted.
            database.medicamentoDAO().deleteItem(medicine);
            subscriber.onNext(true);
        });
    }
}
