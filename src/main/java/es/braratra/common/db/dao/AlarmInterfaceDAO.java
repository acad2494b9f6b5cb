/*
 * Declares the Room queries that read and update alarm state on the take and tratamiento tables.
 * take.alarm and take.status are 0/1 flags, and take.time is stored as epoch milliseconds;
 * AlarmDAO wraps these calls in Observables.
 */
package es.braratra.common.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import es.braratra.common.model.AlarmModel;
import es.braratra.common.model.Toma;

import java.util.List;

import org.joda.time.DateTime;

@Dao
public interface AlarmInterfaceDAO {
    /**
     * Joins a take to its treatment, its medicine and the people linked to that medicine.
     * uc_unidad and uc_cantidad have no table prefix, so each name must exist in only one joined
     * table.
     */
    @Query("SELECT take.time, take.id AS idToma, tratamiento.id AS idTratamiento, uc_unidad AS unidad, uc_cantidad AS cantidad,person.nombre AS userName, medicamento.principioActivo AS ppactivo, medicamento.marcaComercial AS medicineName, medicamento.fotoCartonaje AS imgCartonaje, medicamento.fotoComprimido AS imgComprimido, tratamiento.idAlarm AS alarmId "
            + "FROM take "
            + "INNER JOIN tratamiento ON take.taskid=tratamiento.id "
            + "INNER JOIN medicamento ON medicamento.idMed=tratamiento.idMedicine "
            + "INNER JOIN person_medicine ON person_medicine.idMedicine=medicamento.idMed "
            + "INNER JOIN person ON person.id=person_medicine.idPerson "
            + "WHERE take.id=:takeid ")
    AlarmModel getAlarmDescription(long takeid);

    /**
     * There is no ORDER BY, so the caller's first element is just the first row SQLite yields.
     */
    @Query("SELECT * FROM tratamiento "
            + "INNER JOIN take ON take.taskid=tratamiento.id "
            + "WHERE (tratamiento.id=:idTask AND take.alarm=1) ")
    List<Toma> getFirstPendingAlarm(long idTask);

    @Query("SELECT* FROM take WHERE take.id = :takeid")
    List<Toma> getALl(long takeid);

    /**
     * The comparison is strict, so a take scheduled at exactly now is left untouched.
     */
    @Query("UPDATE take SET alarm = 1 "
            + " WHERE take.taskid = :tid AND (take.time> :now)")
    int activateAlarm(long tid, DateTime now);

    /**
     * alarm is bound as 1 for true and 0 for false and applies to every take of the task.
     */
    @Query("UPDATE take SET alarm = :alarm "
            + " WHERE take.taskid = :tid")
    int silenceAlarm(long tid, boolean alarm);

    @Query("UPDATE take SET alarm = 0 "
            + " WHERE take.id = :tid")
    int silencetake(long tid);

    @Query("UPDATE tratamiento SET idAlarm = :alarmTaskId "
            + " WHERE tratamiento.id = :taskid")
    int saveAlarm(long taskid, int alarmTaskId);

    /**
     * Marks one take as done and clears its alarm in a single statement.
     */
    @Query("UPDATE take SET status = 1, alarm= 0 WHERE take.id = :takeid")
    int checkTake(long takeid);

}
