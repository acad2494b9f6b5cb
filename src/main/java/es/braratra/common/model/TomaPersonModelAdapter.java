/*
 * Shape of a query result, not a table. The ColumnInfo names map columns from the joined medicine
 * and treatment rows onto these fields, and compareTo lets a list of results be sorted by take
 * time.
 */
package es.braratra.common.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import org.joda.time.DateTime;

/**
 * A take of one person joined with its medicine and treatment, for the person's take list.
 * Ordered by time, earliest first.
 */
public class TomaPersonModelAdapter implements Comparable<TomaPersonModelAdapter> {

    private long id;
    private DateTime time;
    private boolean alarm;
    private boolean status;
    /**
     * Filled from periodicity_desc, the column that Periodicidad's description takes inside
     * Tratamiento.
     */
    @ColumnInfo(name = "periodicity_desc")
    private String periodicity;
    /**
     * These field names differ from their column names, so the annotations are what let Room fill
     * them. A query must select exactly these column names.
     */
    @ColumnInfo(name = "principioActivo")
    private String ppactivo;
    @ColumnInfo(name = "fotoCartonaje")
    private String imgCartonage;
    @ColumnInfo(name = "fotoComprimido")
    private String imgComprimido;
    @ColumnInfo(name = "marcaComercial")
    private String medicineName;

    public TomaPersonModelAdapter() {
    }

    /**
     * Compares by time only, so two takes at the same instant compare equal. A null time on either
     * side throws a NullPointerException. For example, 08:00 sorts before 20:00 on the same day,
     * so Collections.sort puts the earliest first.
     */
    @Override
    public int compareTo(@NonNull TomaPersonModelAdapter other) {
        return time.compareTo(other.time);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DateTime getTime() {
        return time;
    }

    public void setTime(DateTime time) {
        this.time = time;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public String getPpactivo() {
        return ppactivo;
    }

    public void setPpactivo(String ppactivo) {
        this.ppactivo = ppactivo;
    }

    public String getImgCartonage() {
        return imgCartonage;
    }

    public void setImgCartonage(String imgCartonage) {
        this.imgCartonage = imgCartonage;
    }

    public String getImgComprimido() {
        return imgComprimido;
    }

    public void setImgComprimido(String imgComprimido) {
        this.imgComprimido = imgComprimido;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }
}
