/*
 * Plain holder that callers fill field by field through its setters. Nothing here checks or links
 * the values, and each field keeps its Java default (null, or 0 for numbers) until it is set.
 */
package es.braratra.common.model;

import org.joda.time.DateTime;

/**
 * What the alarm screen shows of one take: its time, person, medicine and pictures.
 */
public class AlarmModel {

    /**
     * When the take is due, as a Joda-Time DateTime. It is null until set.
     */
    private DateTime time;
    /**
     * Id of the Toma row this alarm belongs to. 0 is the default before it is set.
     */
    private long idToma;
    /**
     * Id of the Tratamiento the take belongs to.
     */
    private long idTratamiento;
    private String unidad;
    /**
     * Held as text, unlike the int hundredths stored in UnidadCantidad. Any conversion is up to
     * whoever fills the model.
     */
    private String cantidad;
    private String userName;
    private String ppactivo;
    private String medicineName;
    /**
     * Both image references are kept as strings exactly as the caller supplies them. Nothing is
     * loaded here.
     */
    private String imgCartonaje;
    private String imgComprimido;
    /**
     * An int, unlike the long take and treatment ids above.
     */
    private int alarmId;

    public AlarmModel() {
    }

    public DateTime getTime() {
        return time;
    }

    public void setTime(DateTime time) {
        this.time = time;
    }

    public long getIdToma() {
        return idToma;
    }

    public void setIdToma(long idToma) {
        this.idToma = idToma;
    }

    public long getIdTratamiento() {
        return idTratamiento;
    }

    public void setIdTratamiento(long idTratamiento) {
        this.idTratamiento = idTratamiento;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPpactivo() {
        return ppactivo;
    }

    public void setPpactivo(String ppactivo) {
        this.ppactivo = ppactivo;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getImgCartonaje() {
        return imgCartonaje;
    }

    public void setImgCartonaje(String imgCartonaje) {
        this.imgCartonaje = imgCartonaje;
    }

    public String getImgComprimido() {
        return imgComprimido;
    }

    public void setImgComprimido(String imgComprimido) {
        this.imgComprimido = imgComprimido;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }
}
