/*
 * Wraps the person and medicine DAO calls in RxJava Observables built with Observable.create, so
 * each query or insert runs only when subscribed, on the subscriber's thread or scheduler. Lookups
 * emit the query result. Inserts store a medicine first, then link it to a person through
 * PersonaMedicine using the id insertAll returns. Exceptions thrown inside the lambdas reach
 * subscribers as onError.
 */
package es.braratra.common.db.dao;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.PersonaMedicine;

import io.reactivex.Observable;

import java.util.List;

public class PersonaMedicineDAO {

    public static Observable<List<Persona>> getPersonbyMedicine(AppDatabase db,Medicamento med) {
        return Observable.create(emitter -> {

                // The medicine's unidad is passed as the DAO's dosis argument, and all four fields
                // act as LIKE patterns; the list is emitted once without onComplete.
                emitter.onNext(db.personamedicamentoDAO().getUsersForRepository(med.getCodigoNacional(), med.getPrincipioActivo(), med.getVia(), med.getUnidad()));

        });
    }

    public static Observable<Medicamento> getMedicinebyUser(AppDatabase db,long idUser,String CN,String ppa,String via, String unidad,String dosis) {
        return Observable.create(emitter -> {
            Medicamento m=db.personamedicamentoDAO().getMedicineIdbyUser(idUser,CN,ppa,via,unidad);
            // No matching medicine completes without a value.
            if(m != null)
                emitter.onNext(m);
            else
                emitter.onComplete();
        });
    }

    public static Observable<Long> addMedicamento(AppDatabase db, long personaId, Medicamento medication) {
        return Observable.create(emitter -> {

            // The medicine must be stored before the link, because the link row needs the id this
            // call returns.
            long id = db.medicamentoDAO().insertAll(medication);
            db.personamedicamentoDAO().insert(new PersonaMedicine(personaId, id));


            emitter.onNext(id);

        });
    }

    public static Observable<Boolean> addMedicamentos(AppDatabase db, long personaId, List<Medicamento> medicamentos) {
        return Observable.create(emitter -> {
            // Each insert commits on its own, so an exception part way through leaves earlier
            // medicines and links stored. As in addMedicamento, the link uses the id returned by
            // insertAll.
            for(Medicamento m: medicamentos) {
                long id = db.medicamentoDAO().insertAll(m);
                db.personamedicamentoDAO().insert(new PersonaMedicine(personaId, id));
            }
            emitter.onNext(true);
        });
    }


}
