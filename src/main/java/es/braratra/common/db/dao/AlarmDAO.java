/*
 * Wraps the alarm reads and updates of AlarmInterfaceDAO in RxJava Observables, so each database
 * call runs only when subscribed, on whichever thread subscribes. Reads emit the found row or
 * signal an error when nothing matches. Writes emit true once the call returns, whatever the
 * affected row count.
 */
package es.braratra.common.db.dao;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.model.AlarmModel;
import es.braratra.common.model.Toma;

import io.reactivex.Observable;

import java.util.List;

import org.joda.time.DateTime;

public class AlarmDAO {
    /**
     * id is a take id; the error follows when the join finds no take, treatment, medicine and
     * person rows together for it.
     */
    public static Observable<AlarmModel> getAlarm(AppDatabase database, long id){
        return Observable.create(subscriber -> {
            AlarmModel model = database.alarmInterfaceDAO().getAlarmDescription(id);
            if(model != null)
                subscriber.onNext(model);
            else
                subscriber.onError(new Throwable("No active alarm"));
        });
    }

    /**
     * Emits the first of the task's takes whose alarm flag is 1; an empty list gives the same
     * error as getAlarm.
     */
    public static Observable<Toma> getFirstPendingAlarm(AppDatabase database, long id){
        return Observable.create(subscriber -> {
            List<Toma> model = database.alarmInterfaceDAO().getFirstPendingAlarm(id);
            if(model != null && model.size()>0)
                subscriber.onNext(model.get(0));
            else
                subscriber.onError(new Throwable("No active alarm"));
        });
    }

    /**
     * true switches the alarm off (alarm = 0) on every take of the task, false switches it on.
     */
    public static Observable<Boolean> silenceTask(AppDatabase database, long id, boolean silence){
        return Observable.create(subscriber -> {
            database.alarmInterfaceDAO().silenceAlarm(id, !silence);
            subscriber.onNext(true);
        });
    }

    public static Observable<Boolean> activateAlarm(AppDatabase database, long id){
        return Observable.create(subscriber -> {
            // The current instant is the cutoff, so only takes of the task scheduled later than
            // now get their alarm turned on.
            database.alarmInterfaceDAO().activateAlarm(id, new DateTime());
            subscriber.onNext(true);
        });
    }

    /**
     * Stores alarmid on the treatment row, where getAlarmDescription later reads it back as
     * alarmId.
     */
    public static Observable<Boolean> saveAlarm(AppDatabase database, long id, int alarmid){
        return Observable.create(subscriber -> {
            database.alarmInterfaceDAO().saveAlarm(id,alarmid);
            subscriber.onNext(true);
        });
    }

    public static Observable<Boolean> silenceTake(AppDatabase database, long takeid){
        return Observable.create(subscriber -> {
            database.alarmInterfaceDAO().silencetake(takeid);
            subscriber.onNext(true);
        });
    }
}
