/*
 * Wraps PersonaInterfaceDAO calls on the person table in RxJava Observables that run when
 * subscribed. Writes emit true after the call, and lookups emit their result or complete without a
 * value. numPersona is the one call that queries directly on the calling thread.
 */
package es.braratra.common.db.dao;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.Persona;

import io.reactivex.Observable;

import java.util.List;

public class PersonaDAO {
    /**
     * Emits true even if usuario matches no stored row, since updateAll returns nothing.
     */
    public static Observable<Boolean> updatePersona (AppDatabase database, Persona usuario){
        return Observable.create(subscriber -> {
            database.personaDAO().updateAll(usuario);
            subscriber.onNext(true);
        });
    }

    public static Observable<Boolean> createPersona (AppDatabase database, Persona usuario){
        return Observable.create(subscriber -> {
            database.personaDAO().insertAll(usuario);
            subscriber.onNext(true);
        });

    }

    public static Observable<List<Persona>> getPersonas (AppDatabase database){
        return Observable.create(subscriber -> subscriber.onNext(database.personaDAO().getAll()));
    }

    /**
     * Runs the count at once on the caller's thread instead of waiting for a subscription.
     */
    public static int numPersona (AppDatabase database){
        return database.personaDAO().getCount();
    }

    /**
     * An id with no row completes without a value.
     */
    public static Observable<Persona> getPersonaFromId (AppDatabase database, long id){
        return Observable.create(subscriber -> {
            Persona persona = database.personaDAO().getforId(id);
            if(persona != null)
                subscriber.onNext(persona);
            else
                subscriber.onComplete();
        });
    }

    public static Observable<Boolean> deletePersona (AppDatabase database, Persona usuario) {
        return Observable.create(subscriber -> {
            database.personaDAO().deleteItem(usuario);
            subscriber.onNext(true);
        });
    }
}
