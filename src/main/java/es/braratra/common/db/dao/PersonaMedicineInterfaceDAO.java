/*
 * Declares Room queries that join person, person_medicine and medicamento. They find which persons
 * take a matching medicine and which medicine a person has, and they add a person–medicine link
 * row.
 */
package es.braratra.common.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.common.model.PersonaMedicine;

import java.util.List;

@Dao
public interface PersonaMedicineInterfaceDAO {

    /**
     * All four filters use LIKE, so callers may pass % or _ wildcards; a plain value still
     * matches, case-insensitively for ASCII letters in SQLite.
     */
    @Query("SELECT * FROM person INNER JOIN person_medicine ON person.id=person_medicine.idPerson " +
            "INNER JOIN medicamento On medicamento.idMed=person_medicine.idMedicine WHERE (medicamento.codigoNacional LIKE :CN) AND (principioActivo LIKE :ppa)" +
            " AND (via LIKE :via) AND (unidad LIKE :dosis)")
    List<Persona> getUsersForRepository(String CN,String ppa,String via, String dosis);

    /**
     * Returns the first matching row mapped to a Medicamento, or null when the person has no
     * matching medicine.
     */
    @Query("SELECT * FROM person_medicine INNER JOIN medicamento On medicamento.idMed=person_medicine.idMedicine WHERE (person_medicine.idPerson=:userid) " +
            "AND(medicamento.codigoNacional LIKE :CN) AND (principioActivo LIKE :ppa)" +
            " AND (via LIKE :via) AND (unidad LIKE :dosis)")
    Medicamento getMedicineIdbyUser(long userid,String CN,String ppa,String via, String dosis);

    /**
     * A person appears once per linked medicine, and persons without any link are left out.
     */
    @Query("SELECT * FROM person INNER JOIN person_medicine ON person.id=person_medicine.idPerson")
    List<Persona> getAll();

    @Insert
    void insert(PersonaMedicine pm);

}
