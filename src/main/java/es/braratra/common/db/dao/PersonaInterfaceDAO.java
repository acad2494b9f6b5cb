/*
 * Declares the Room queries and writes for the person table; the varargs insert, update and delete
 * accept any number of Persona objects in one call.
 */
package es.braratra.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import es.braratra.common.model.Persona;

import java.util.List;

@Dao
public interface PersonaInterfaceDAO {
    @Query("SELECT * FROM person")
    List<Persona> getAll();

    @Query("SELECT COUNT(*) FROM person")
    int getCount();

    /**
     * Gives null when no person has this id.
     */
    @Query("SELECT * FROM person WHERE person.id=:id")
    Persona getforId(long id);

    @Insert
    void insertAll(Persona... persona);

    @Update
    void updateAll(Persona... persona);

    @Delete
    void deleteItem(Persona... persona);
}
