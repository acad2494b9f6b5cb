/*
 * Room entity for the "medicamento" table, describing one medicine: text fields, image and leaflet
 * references, an expiry date, a QR flag and a list of treatments that is not stored. Room builds
 * rows through the no-argument constructor, because the five-argument one is marked @Ignore and is
 * meant for creating medicines in code. Tratamiento and PersonaMedicine both point at idMed with
 * cascading foreign keys, so deleting a row here also deletes its treatments and person links.
 * Room can store the DateTime and List<String> fields only if type converters for those types are
 * registered.
 */
package es.braratra.common.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

import org.joda.time.DateTime;

@Entity(tableName = "medicamento")
public class Medicamento {

    /**
     * With a primitive long key, a value of 0 tells Room the row is new, and Room assigns the next
     * rowid on insert; Room does not write that rowid back into this object.
     */
    @PrimaryKey(autoGenerate = true)
    private long idMed;

    private String codigoNacional;
    /**
     * Starts as the empty string, so a new medicine returns "" here rather than null until another
     * value is set.
     */
    private String marcaComercial = "";
    private String urlProspecto;
    private String conduccion;
    private String trianguloNegro;
    private String formaFarmaceutica;
    private String via;
    private String unidad;
    private String principioActivo;
    /**
     * Room has no built-in column type for a list, so this field is stored only through a
     * registered type converter.
     */
    private List<String> medicamentosNombreParecido;
    private String fotoCartonaje;
    private String fotoComprimido;
    private String indicaciones;
    private String observaciones;
    /**
     * Starts at 0 whichever constructor is used; this class never sets any other value itself.
     */
    private int byQR = 0;
    private DateTime caducidad;
    /**
     * These four id fields sit beside the text fields with matching names (formaFarmaceutica, via,
     * unidad, principioActivo); each pair is set separately, and this class does not keep the two
     * in step.
     */
    private String idformaFarmaceutica;
    private String idvia;
    private String idunidad;
    private String idprincipioActivo;
    @Ignore
    private List<Tratamiento> taskList;

    /**
     * Sets caducidad to the current instant in the default time zone; when Room loads a row, its
     * setters then replace this with the stored value.
     */
    public Medicamento() {
        caducidad = new DateTime();
    }

    /**
     * idMed stays 0 here, so inserting this object gets a fresh key; codigoNacional and the other
     * fields not passed in stay null.
     */
    @Ignore
    public Medicamento(String marcaComercial, String formaFarmaceutica, String via, String unidad, String principioActivo) {
        this.marcaComercial = marcaComercial;
        this.formaFarmaceutica = formaFarmaceutica;
        this.via = via;
        this.unidad = unidad;
        this.principioActivo = principioActivo;
        caducidad = new DateTime();
    }

    public long getIdMed() {
        return idMed;
    }

    public void setIdMed(long idMed) {
        this.idMed = idMed;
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

    public String getFormaFarmaceutica() {
        return formaFarmaceutica;
    }

    public void setFormaFarmaceutica(String formaFarmaceutica) {
        this.formaFarmaceutica = formaFarmaceutica;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getPrincipioActivo() {
        return principioActivo;
    }

    public void setPrincipioActivo(String principioActivo) {
        this.principioActivo = principioActivo;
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

    public int getByQR() {
        return byQR;
    }

    public void setByQR(int byQR) {
        this.byQR = byQR;
    }

    public DateTime getCaducidad() {
        return caducidad;
    }

    public void setCaducidad(DateTime caducidad) {
        this.caducidad = caducidad;
    }

    public String getIdformaFarmaceutica() {
        return idformaFarmaceutica;
    }

    public void setIdformaFarmaceutica(String idformaFarmaceutica) {
        this.idformaFarmaceutica = idformaFarmaceutica;
    }

    public String getIdvia() {
        return idvia;
    }

    public void setIdvia(String idvia) {
        this.idvia = idvia;
    }

    public String getIdunidad() {
        return idunidad;
    }

    public void setIdunidad(String idunidad) {
        this.idunidad = idunidad;
    }

    public String getIdprincipioActivo() {
        return idprincipioActivo;
    }

    public void setIdprincipioActivo(String idprincipioActivo) {
        this.idprincipioActivo = idprincipioActivo;
    }

    public List<Tratamiento> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<Tratamiento> taskList) {
        this.taskList = taskList;
    }
}
