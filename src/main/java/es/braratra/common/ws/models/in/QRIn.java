package es.braratra.common.ws.models.in;

import com.google.gson.annotations.SerializedName;

/**
 * Identifier of a prescription read from a QR code.
 */
public class QRIn {

    @SerializedName("identificador") private String identificador;

    public QRIn(String identificador) {
        this.identificador = identificador;
    }

    @Override
    public String toString() {
        return "QRIn{identificador='" + identificador + "'}";
    }
}
