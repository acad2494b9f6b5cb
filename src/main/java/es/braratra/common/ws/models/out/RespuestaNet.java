/*
 * Reply model that reads only the "error" key and ignores any other key. Its fallbacks match
 * Respuesta: "-1" and a message string from App's context.
 */
package es.braratra.common.ws.models.out;

import com.google.gson.annotations.SerializedName;

import es.braratra.common.base.App;
import es.braratra.common.ws.Error;
import es.braratra.medicamentos.R;

public class RespuestaNet {

    @SerializedName("error") private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getCodError() {
        // Also returns "-1" whenever no "error" key was present.
        return (error != null ? error.getCodError() : "-1");
    }

    public String getDescripcion() {
        return (error != null ? error.getDescripcion() : App.getCxt().getString(R.string.communication_error_with_server));
    }

}
