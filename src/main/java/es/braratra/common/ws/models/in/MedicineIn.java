/*
 * Gson model of five string values keyed by the JSON names in the annotations. Every field starts
 * null and changes only through its setter or through deserialisation.
 */
package es.braratra.common.ws.models.in;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MedicineIn {

    @SerializedName("ppio_activo") private String ppioActivo;
    @SerializedName("via") private String via;
    @SerializedName("dosis") private String dosis;
    /**
     * The Java name repeats the JSON key, so its accessors are getForma_f and setForma_f.
     */
    @SerializedName("forma_f") private String forma_f;
    /**
     * The only field that toString reports.
     */
    @SerializedName("cn") private String cn;

    public String getPpioActivo() {
        return ppioActivo;
    }

    public void setPpioActivo(String ppioActivo) {
        this.ppioActivo = ppioActivo;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getDosis() {
        return dosis;
    }

    public void setDosis(String dosis) {
        this.dosis = dosis;
    }

    public String getForma_f() {
        return forma_f;
    }

    public void setForma_f(String forma_f) {
        this.forma_f = forma_f;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    /**
     * Shows only the cn value, "null" until cn is set or deserialised.
     */
    @NonNull
    @Override
    public String toString() {
        return String.valueOf(getCn());
    }

}
