/*
 * Gson model of a medicine as read from a QR payload, combining identification, product details,
 * image URLs, free text and a list of QRTask dosing schedules. JSON keys often differ from field
 * names: "nombre" fills marcaComercial, "dosisPrincipiosActivos" fills dosis, and "dosis" fills
 * numeroUnidades. Object fields use GenericField, and accessors store and return values unchanged.
 */
package es.braratra.common.ws.models.out;

import com.google.gson.annotations.SerializedName;

import es.braratra.common.model.GenericField;

import java.util.List;

public class QRMedicine {

    /**
     * An int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("id") private int id;
    @SerializedName("codigoNacional") private String codigoNacional;
    /**
     * Stays "" if "nombre" is absent, but becomes null on an explicit JSON null.
     */
    @SerializedName("nombre") private String marcaComercial = "";
    /**
     * Read from "dosisPrincipiosActivos" as text; the "dosis" key itself goes to numeroUnidades
     * below.
     */
    @SerializedName("dosisPrincipiosActivos") private String dosis;
    @SerializedName("formaFarmaceutica") private GenericField formaFarmaceutica;
    @SerializedName("via") private GenericField via;
    @SerializedName("urlProspecto") private String urlProspecto;
    @SerializedName("conduccion") private String conduccion;
    @SerializedName("trianguloNegro") private String trianguloNegro;
    @SerializedName("medicamentosNombreParecido") private List<String> medicamentosNombreParecido;
    /**
     * The two image fields hold URL strings from the "url_imagen_" keys and are never fetched or
     * checked here.
     */
    @SerializedName("url_imagen_cartonaje") private String fotoCartonaje;
    @SerializedName("url_imagen_comprimido") private String fotoComprimido;
    @SerializedName("indicaciones") private String indicaciones;
    @SerializedName("observaciones") private String observaciones;
    /**
     * An int: a missing key gives 0, and a value Gson cannot read as an int makes the whole parse
     * fail.
     */
    @SerializedName("dosis") private int numeroUnidades;
    @SerializedName("unidad") private GenericField unidad;
    /**
     * Each element is parsed with QRTask's own key mapping; the field is null when
     * "intervaloTomas" is absent.
     */
    @SerializedName("intervaloTomas") private List<QRTask> listaTratamientos;
    @SerializedName("principioActivo") private GenericField principioActivo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigoNacional() {
        return codigoNacional;
    }

    public void setCodigoNacional(String codigoNacional) {
        this.codigoNacional = codigoNacional;
    }

    public String getMarcaComercial() {
        return marcaComercial;
    }

    public void setMarcaComercial(String marcaComercial) {
        this.marcaComercial = marcaComercial;
    }

    public GenericField getPrincipioActivo() {
        return principioActivo;
    }

    public void setPrincipioActivo(GenericField principioActivo) {
        this.principioActivo = principioActivo;
    }

    public GenericField getFormaFarmaceutica() {
        return formaFarmaceutica;
    }

    public void setFormaFarmaceutica(GenericField formaFarmaceutica) {
        this.formaFarmaceutica = formaFarmaceutica;
    }

    public GenericField getVia() {
        return via;
    }

    public void setVia(GenericField via) {
        this.via = via;
    }

    public String getDosis() {
        return dosis;
    }

    public void setDosis(String dosis) {
        this.dosis = dosis;
    }

    public String getUrlProspecto() {
        return urlProspecto;
    }

    public void setUrlProspecto(String urlProspecto) {
        this.urlProspecto = urlProspecto;
    }

    public String getConduccion() {
        return conduccion;
    }

    public void setConduccion(String conduccion) {
        this.conduccion = conduccion;
    }

    public String getTrianguloNegro() {
        return trianguloNegro;
    }

    public void setTrianguloNegro(String trianguloNegro) {
        this.trianguloNegro = trianguloNegro;
    }

    public List<String> getMedicamentosNombreParecido() {
        return medicamentosNombreParecido;
    }

    public void setMedicamentosNombreParecido(List<String> medicamentosNombreParecido) {
        this.medicamentosNombreParecido = medicamentosNombreParecido;
    }

    public String getFotoCartonaje() {
        return fotoCartonaje;
    }

    public void setFotoCartonaje(String fotoCartonaje) {
        this.fotoCartonaje = fotoCartonaje;
    }

    public String getFotoComprimido() {
        return fotoComprimido;
    }

    public void setFotoComprimido(String fotoComprimido) {
        this.fotoComprimido = fotoComprimido;
    }

    public String getIndicaciones() {
        return indicaciones;
    }

    public void setIndicaciones(String indicaciones) {
        this.indicaciones = indicaciones;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public int getNumeroUnidades() {
        return numeroUnidades;
    }

    public void setNumeroUnidades(int numeroUnidades) {
        this.numeroUnidades = numeroUnidades;
    }

    public GenericField getUnidad() {
        return unidad;
    }

    public void setUnidad(GenericField unidad) {
        this.unidad = unidad;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<QRTask> getListaTratamientos() {
        return listaTratamientos;
    }

    public void setListaTratamientos(List<QRTask> listaTratamientos) {
        this.listaTratamientos = listaTratamientos;
    }

}
