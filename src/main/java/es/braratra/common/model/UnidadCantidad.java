/*
 * Value object whose fields Room stores as columns of the table that embeds it. The uc_ names set
 * what the unit and quantity columns are called there.
 */
package es.braratra.common.model;

import androidx.room.ColumnInfo;

/**
 * Embedded in Tratamiento: the unit of a take and its quantity in hundredths.
 */
public class UnidadCantidad {

    private String iduc;
    @ColumnInfo(name = "uc_unidad")
    private String unidad;
    /**
     * In hundredths, so 150 means 1.5 units and 25 means 0.25.
     */
    @ColumnInfo(name = "uc_cantidad")
    private int cantidad;

    public UnidadCantidad() {
    }

    public String getIduc() {
        return iduc;
    }

    public void setIduc(String iduc) {
        this.iduc = iduc;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }
}
