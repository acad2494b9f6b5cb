package es.braratra.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * An id and description pair, as the web service sends catalogue values.
 */
public class GenericField {

    @SerializedName("id") private String id;
    @SerializedName("descripcion") private String descripcion;

    public GenericField() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
