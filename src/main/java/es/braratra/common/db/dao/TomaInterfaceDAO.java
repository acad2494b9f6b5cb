/*
 * Declares the Room queries and writes for the take table. Takes are read by task, by id, or by
 * medicine through tratamiento. A per-person summary joins four tables into TomaPersonModelAdapter
 * rows. Inserts and updates take lists or arrays of Toma.
 */
package es.braratra.common.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import es.braratra.common.model.Toma;
import es.braratra.common.model.TomaPersonModelAdapter;

import java.util.List;

@Dao
public interface TomaInterfaceDAO {

    @Query("SELECT * FROM take WHERE take.taskid=:taskID")
    List<Toma> getAll(long taskID);
    @Query("DELETE FROM take WHERE take.taskid = :idTask")
    int deleteAll(long idTask);
    /**
     * Returns null when no take has this id.
     */
    @Query("SELECT * FROM take WHERE take.id=:takeId")
    Toma getbyId (long takeId);
    @Query("SELECT take.* FROM take INNER JOIN tratamiento ON tratamiento.id=take.taskid INNER JOIN medicamento ON tratamiento.idMedicine=medicamento.idMed  WHERE medicamento.idMed =:medId")
    List<Toma> getAllbyMedicine(long medId);

    /**
     * The person is reached only through person_medicine. The result therefore includes every take
     * of every treatment whose medicine is linked to that person.
     */
    @Query("SELECT medicamento.marcaComercial, periodicity_desc," +
            "medicamento.principioActivo, medicamento.fotoCartonaje, medicamento.fotoComprimido, take.id, take.time,take.alarm,take.status FROM take " +
            "INNER JOIN tratamiento ON tratamiento.id=take.taskid " +
            "INNER JOIN medicamento ON tratamiento.idMedicine=medicamento.idMed " +
            "INNER JOIN person_medicine ON person_medicine.idMedicine=medicamento.idMed " +
            "WHERE person_medicine.idPerson = :personId")
    List<TomaPersonModelAdapter> getTakeModelFromDB(long personId);

    /**
     * Returns the new row ids in the same order as `takes`. On a conflict the default strategy
     * aborts the insert with an exception.
     */
    @Insert
    long[] insert(List<Toma> takes);

    /**
     * Rows are matched by the entity's primary key. Takes with no matching row are left unchanged.
     */
    @Update
    void updateAll(Toma... arrayTakes);

}
