/*
 * Declares the Room reads and writes for the tratamiento table, which TratamientoDAO reaches
 * through AppDatabase.tratamientosDAO.
 */
package es.braratra.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import es.braratra.common.model.Tratamiento;

import java.util.List;

@Dao
public interface TratamientoInterfaceDAO {

    /**
     * Returns only the treatments whose idMedicine equals medicineId.
     */
    @Query("SELECT * FROM tratamiento  WHERE tratamiento.idMedicine=:medicineId")
    List<Tratamiento> getAll(long medicineId);

    @Insert
    long insert(Tratamiento tarea);

    @Update
    int updateAll(Tratamiento... tarea);

    @Delete
    void deleteItem(Tratamiento... tarea);

}
