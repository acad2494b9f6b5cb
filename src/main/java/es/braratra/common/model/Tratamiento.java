/*
 * Room entity for the "tratamiento" table: one treatment of a medicine, with an alarm id, embedded
 * periodicity and quantity, start and end dates, a whenTime string and a list of Toma that is not
 * stored. idMedicine must match an existing Medicamento row, and deleting that medicine deletes
 * its treatments.
 */
package es.braratra.common.model;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

import org.joda.time.DateTime;

import static androidx.room.ForeignKey.CASCADE;

@Entity(tableName = "tratamiento"
        , foreignKeys =
        @ForeignKey(entity = Medicamento.class,
                parentColumns = "idMed",
                childColumns = "idMedicine",
                onDelete = CASCADE))
public class Tratamiento{

    @PrimaryKey(autoGenerate = true)
    private long id;
    private long idMedicine;
    private int idAlarm;
    @Embedded
    private Periodicidad periodicidad;
    /**
     * Each date is set by its own call to the current time, so a treatment whose dates are never
     * set starts and ends at almost the same instant.
     */
    private DateTime fechaStart = new DateTime();
    private DateTime fechaEnd = new DateTime();
    @Embedded
    private UnidadCantidad unidadCantidad;
    private String whenTime;
    /**
     * Not stored; it is null after a load until setTakeList fills it.
     */
    @Ignore
    private List<Toma> takeList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Periodicidad getPeriodicidad() {
        return periodicidad;
    }

    public void setPeriodicidad(Periodicidad periodicidad) {
        this.periodicidad = periodicidad;
    }

    public DateTime getFechaStart() {
        return fechaStart;
    }

    public void setFechaStart(DateTime fechaStart) {
        this.fechaStart = fechaStart;
    }

    public DateTime getFechaEnd() {
        return fechaEnd;
    }

    public void setFechaEnd(DateTime fechaEnd) {
        this.fechaEnd = fechaEnd;
    }

    public UnidadCantidad getUnidadCantidad() {
        return unidadCantidad;
    }

    public void setUnidadCantidad(UnidadCantidad unidadCantidad) {
        this.unidadCantidad = unidadCantidad;
    }

    public long getIdMedicine() {
        return idMedicine;
    }

    public void setIdMedicine(long idMedicine) {
        this.idMedicine = idMedicine;
    }

    public int getIdAlarm() {
        return idAlarm;
    }

    public void setIdAlarm(int idAlarm) {
        this.idAlarm = idAlarm;
    }

    public String getWhenTime() {
        return whenTime;
    }

    public void setWhenTime(String whenTime) {
        this.whenTime = whenTime;
    }

    public List<Toma> getTakeList() {
        return takeList;
    }

    public void setTakeList(List<Toma> takeList) {
        this.takeList = takeList;
    }
}
