/*
 * Generic reply envelope holding an "error" object and a "respuesta" list of T. getCodError and
 * getDescripcion supply fallbacks when error is null: "-1" and a message string resolved through
 * App's context.
 */
package es.braratra.common.ws.models.out;

import com.google.gson.annotations.SerializedName;

import es.braratra.common.base.App;
import es.braratra.common.ws.Error;
import es.braratra.medicamentos.R;

import java.util.List;

public class Respuesta<T> {

    @SerializedName("error") private Error error;
    /**
     * T is erased at runtime, so Gson needs the full parameterised type to build T elements.
     */
    @SerializedName("respuesta") private List<T> respuesta;

    public Respuesta() {
    }

    public Respuesta(List<T> respuesta) {
        this.respuesta = respuesta;
    }

    public List<T> getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(List<T> respuesta) {
        this.respuesta = respuesta;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getCodError() {
        return (error != null ? error.getCodError() : "-1");
    }

    public String getDescripcion() {
        // With no error object, this reads a string resource, so App.getCxt() must already return
        // a usable Context.
        return (error != null ? error.getDescripcion() : App.getCxt().getString(R.string.communication_error_with_server));
    }

}
