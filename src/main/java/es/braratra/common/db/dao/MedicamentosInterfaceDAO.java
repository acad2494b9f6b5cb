/*
 * Declares the Room queries over the medicamento table. It joins person_medicine to limit
 * medicines to one person, and it joins tratamiento to find medicines whose treatment covers a
 * given instant. Two queries merge rows into distinct descriptions instead of returning stored
 * rows.
 */
package es.braratra.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import es.braratra.common.model.Medicamento;

import java.util.List;

import org.joda.time.DateTime;

@Dao
public interface MedicamentosInterfaceDAO {
    /**
     * The match is made only within one person's medicines, so the same code linked only to
     * another person is not found.
     */
    @Query("SELECT idMed FROM medicamento INNER JOIN person_medicine ON medicamento.idMed=person_medicine.idMedicine WHERE (medicamento.codigoNacional = :cn AND person_medicine.idPerson= :idPerson)")
    long getSameCN(String cn, long idPerson);

    @Query("SELECT * FROM medicamento")
    List<Medicamento> getAll();

    @Query("SELECT * FROM medicamento INNER JOIN person_medicine ON medicamento.idMed=person_medicine.idMedicine WHERE person_medicine.idPerson= :idPerson")
    List<Medicamento> getAllFromPerson(long idPerson);

    /**
     * Groups on five descriptive columns and fills idMed and byQR with 0 and marcaComercial with
     * principioActivo, so rows that share all five values merge into one entry, whatever their
     * brand.
     */
    @Query("SELECT codigoNacional,principioActivo,via,unidad,formaFarmaceutica, 0 AS idMed, 0 AS byQR, principioActivo AS marcaComercial FROM medicamento GROUP BY codigoNacional,principioActivo,via,unidad,formaFarmaceutica")
    List<Medicamento> getAllOrder();

    @Query("SELECT * FROM medicamento WHERE medicamento.idMed = :idMedicine")
    Medicamento getById(long idMedicine);

    /**
     * Inclusive bounds: a treatment from 100 to 200 ms matches both now = 100 and now = 200. A
     * medicine appears once for each matching treatment.
     */
    @Query("SELECT * FROM medicamento "
            + "INNER JOIN tratamiento ON tratamiento.idMedicine=medicamento.idMed "
            + "INNER JOIN person_medicine ON person_medicine.idMedicine= medicamento.idMed "
            + "WHERE (tratamiento.fechaStart<= :now AND tratamiento.fechaEnd>=:now) AND (person_medicine.idPerson=:idperson) ")
    List<Medicamento> getMedicinebetweenDatesFromPerson(long idperson, DateTime now);

    /**
     * Strict bounds: the same 100 to 200 ms treatment matches only when 100 < now < 200, and the
     * grouping then merges the medicines of every person.
     */
    @Query("SELECT codigoNacional,principioActivo,via,unidad,formaFarmaceutica,0 AS idMed, 0 AS byQR,principioActivo AS marcaComercial "
            + "FROM medicamento "
            + "INNER JOIN tratamiento ON tratamiento.idMedicine=medicamento.idMed "
            + "WHERE (tratamiento.fechaStart< :now AND tratamiento.fechaEnd>:now) "
            + "GROUP BY codigoNacional,principioActivo,via,unidad,formaFarmaceutica ")
    List<Medicamento> getMedicinebetweenDatesOrder(DateTime now);

    /**
     * Returns the row id of the new medicine.
     */
    @Insert
    long insertAll(Medicamento medicamento);

    @Update
    void updateItem(Medicamento... medicamento);

    @Delete
    int deleteItem(Medicamento... medicamento);
}
