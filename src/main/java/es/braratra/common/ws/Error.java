/*
 * Gson maps the JSON keys codError and descripcion onto these two fields. The public no-argument
 * constructor lets Gson build the object, and a key missing from the JSON leaves its field null.
 */
package es.braratra.common.ws;

import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of a web service answer.
 */
public class Error {

    @SerializedName("codError") private String codError;
    @SerializedName("descripcion") private String descripcion;

    public Error() {
    }

    public String getCodError() {
        return codError;
    }

    public void setCodError(String codError) {
        this.codError = codError;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
