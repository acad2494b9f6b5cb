package es.braratra.common.model;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

/**
 * Embedded in Tratamiento. hour is the interval in hours, or a negative code for the kinds that
 * are not hourly (meals, weekdays, fasting, bedtime, others).
 */
public class Periodicidad {

    private String idPeriodicity;
    private int hour;
    @ColumnInfo(name = "periodicity_desc")
    private String description;

    public Periodicidad() {
    }

    @Ignore
    public Periodicidad(int hour, String description) {
        this.hour = hour;
        this.description = description;
    }

    public String getIdPeriodicity() {
        return idPeriodicity;
    }

    public void setIdPeriodicity(String idPeriodicity) {
        this.idPeriodicity = idPeriodicity;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
