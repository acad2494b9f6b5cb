/*
 * Room join entity linking a Persona to a Medicamento, with one row per pair, so a person can have
 * many medicines and a medicine many people.
 */
package es.braratra.common.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * The composite primary key (idPerson, idMedicine) rejects a second row for the same pair, and
 * both foreign keys cascade, so deleting either parent removes the link.
 */
@Entity(tableName = "person_medicine"
        , foreignKeys = {@ForeignKey(entity = Persona.class,
                parentColumns = "id",
                childColumns = "idPerson",
                onDelete = CASCADE),
                @ForeignKey(entity = Medicamento.class,
                        parentColumns = "idMed",
                        childColumns = "idMedicine",
                        onDelete = CASCADE)
        }
        , primaryKeys = {"idPerson", "idMedicine"})
public class PersonaMedicine {
    private long idPerson;
    private long idMedicine;

    // This constructor is the only one, so Room fills rows through it by matching its parameter
    // names to the column names.
    public PersonaMedicine(long idPerson, long idMedicine) {
        this.idPerson = idPerson;
        this.idMedicine = idMedicine;
    }

    public long getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(long idPerson) {
        this.idPerson = idPerson;
    }

    public long getIdMedicine() {
        return idMedicine;
    }

    public void setIdMedicine(long idMedicine) {
        this.idMedicine = idMedicine;
    }
}
