/*
 * Room entity for the "person" table: one person's identifier text, name, birth date, image
 * reference, and daily times for meals, going to bed and getting up. PersonaMedicine links rows
 * here to medicines through the id column, and deleting a person cascades to those links. The
 * class has no explicit constructor, so Room uses the implicit no-argument one and then the
 * setters.
 */
package es.braratra.common.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.joda.time.DateTime;

@Entity(tableName = "person")
public class Persona {

    /**
     * Uses the same key scheme as Medicamento: 0 marks an unsaved row, and Room assigns the rowid
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * The text fields start empty, while fechaNacimiento and every time-of-day field start null,
     * so code that reads a person's schedule must handle null when it was never set.
     */
    private String nuhsa = "";
    private DateTime fechaNacimiento = null;
    private String nombre = "";
    private DateTime horaAlmuerzo;
    private DateTime horaCena;
    private DateTime horaDesayuno;
    private DateTime horaMerienda;
    private String url_imagen = "";
    private DateTime horaAcostarse;
    private DateTime horaLevantarse;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNuhsa() {
        return nuhsa;
    }

    public void setNuhsa(String nuhsa) {
        this.nuhsa = nuhsa;
    }

    public DateTime getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(DateTime fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public DateTime getHoraAlmuerzo() {
        return horaAlmuerzo;
    }

    public void setHoraAlmuerzo(DateTime horaAlmuerzo) {
        this.horaAlmuerzo = horaAlmuerzo;
    }

    public DateTime getHoraCena() {
        return horaCena;
    }

    public void setHoraCena(DateTime horaCena) {
        this.horaCena = horaCena;
    }

    public DateTime getHoraDesayuno() {
        return horaDesayuno;
    }

    public void setHoraDesayuno(DateTime horaDesayuno) {
        this.horaDesayuno = horaDesayuno;
    }

    public DateTime getHoraMerienda() {
        return horaMerienda;
    }

    public void setHoraMerienda(DateTime horaMerienda) {
        this.horaMerienda = horaMerienda;
    }

    public String getUrl_imagen() {
        return url_imagen;
    }

    public void setUrl_imagen(String url_imagen) {
        this.url_imagen = url_imagen;
    }

    public DateTime getHoraAcostarse() {
        return horaAcostarse;
    }

    public void setHoraAcostarse(DateTime horaAcostarse) {
        this.horaAcostarse = horaAcostarse;
    }

    public DateTime getHoraLevantarse() {
        return horaLevantarse;
    }

    public void setHoraLevantarse(DateTime horaLevantarse) {
        this.horaLevantarse = horaLevantarse;
    }
}
