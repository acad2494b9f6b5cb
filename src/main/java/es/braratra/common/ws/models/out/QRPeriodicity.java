package es.braratra.common.ws.models.out;

import com.google.gson.annotations.SerializedName;

/**
 * Periodicity of a QRTask: the interval in hours, or -1 for weekdays and meals.
 */
public class QRPeriodicity {

    @SerializedName("hora") private int hour;
    @SerializedName("descripcion") private String description;

    public int getHour() {
        return hour;
    }

    public String getDescription() {
        return description;
    }
}
