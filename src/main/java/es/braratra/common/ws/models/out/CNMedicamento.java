/*
 * Gson model of a medicine record in which several JSON keys differ from the Java names: "cn"
 * fills codigoNacional, "nombreMedicamento" fills marcaComercial, "forma" fills formaFarmaceutica
 * and "dosis" fills unidad. Renaming a field leaves the wire format unchanged, while editing an
 * annotation changes which key is read. Four values are GenericField objects and one is a list of
 * strings; the accessors only store and return them.
 */
package es.braratra.common.ws.models.out;

import com.google.gson.annotations.SerializedName;

import es.braratra.common.model.GenericField;

import java.util.List;

public class CNMedicamento {

    @SerializedName("cn") private String codigoNacional;
    /**
     * Defaults to "" when the key is missing, because the default constructor runs the
     * initialiser; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("nombreMedicamento") private String marcaComercial = "";
    @SerializedName("conduccion") private String conduccion;
    @SerializedName("trianguloNegro") private String trianguloNegro;
    @SerializedName("urlProspecto") private String urlProspecto;
    @SerializedName("via") private GenericField via;
    @SerializedName("forma") private GenericField formaFarmaceutica;
    /**
     * Unlike QRMedicine, where "dosis" is an int count, here the same key is read as a
     * GenericField object.
     */
    @SerializedName("dosis") private GenericField unidad;
    @SerializedName("principioActivo") private GenericField principioActivo;
    /**
     * Null when the key is absent; the getter hands back the stored list itself.
     */
    @SerializedName("medicamentosNombreParecido") private List<String> medicamentosNombreParecido;

    /**
     * Has no annotation, yet Gson still maps it, under the key "id".
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public GenericField getUnidad() {
        return unidad;
    }

    public void setUnidad(GenericField unidad) {
        this.unidad = unidad;
    }

    public GenericField getPrincipioActivo() {
        return principioActivo;
    }

    public void setPrincipioActivo(GenericField principioActivo) {
        this.principioActivo = principioActivo;
    }

    public List<String> getMedicamentosNombreParecido() {
        return medicamentosNombreParecido;
    }

    public void setMedicamentosNombreParecido(List<String> medicamentosNombreParecido) {
        this.medicamentosNombreParecido = medicamentosNombreParecido;
    }

}
