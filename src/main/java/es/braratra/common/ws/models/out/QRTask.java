/*
 * Gson model of one dosing schedule: a start date, end date and start time as raw strings, an
 * amount and its unit, comment text, an alarm flag, flags for moments around waking, meals and
 * going to bed, a nested QRPeriodicity and seven weekday flags. Nothing is parsed or validated
 * here; date and time formats are whatever the JSON carried. Every boolean defaults to false when
 * its key is missing, and Gson ignores unknown keys, so a misspelled annotation silently leaves
 * the flag false.
 */
package es.braratra.common.ws.models.out;

import com.google.gson.annotations.SerializedName;

public class QRTask {

    @SerializedName("id") private int id;
    /**
     * Kept exactly as sent, with no date parsing, so the end date can even come before the start
     * date.
     */
    @SerializedName("fechaDesde") private String dateStart;
    @SerializedName("fechaHasta") private String dateEnd;
    @SerializedName("horaInicio") private String timeStart;
    /**
     * The "cantidad" key fills units and "unidadCantidad" fills unitsCuantity; keep each
     * annotation with its field when renaming.
     */
    @SerializedName("cantidad") private String units;
    @SerializedName("unidadCantidad") private String unitsCuantity;
    @SerializedName("comentarioPeriodicidad") private String periodicityComments;
    /**
     * Like every boolean below, stays false unless the JSON sets it to true.
     */
    @SerializedName("alarma") private boolean alarm;
    @SerializedName("toma") private String take;
    /**
     * The meal flags are independent; several can be true at once, or none at all.
     */
    @SerializedName("alAcostarse") private boolean toSleep;
    @SerializedName("antesDesayuno") private boolean beforeBreakfast;
    @SerializedName("conElDesayuno") private boolean inBreakfast;
    @SerializedName("despuesDesayuno") private boolean afterBreakfast;
    @SerializedName("alDespertarse") private boolean toWakeUp;
    @SerializedName("conElAlmuerzo") private boolean inLunch;
    @SerializedName("antesAlmuerzo") private boolean beforeLunch;
    @SerializedName("despuesAlmuerzo") private boolean afterLunch;
    /**
     * The key is "conElMerienda" and the dinner one "conElCena"; Gson matches keys exactly and
     * case-sensitively, so these spellings must match the payload.
     */
    @SerializedName("conElMerienda") private boolean inSnack;
    @SerializedName("antesMerienda") private boolean beforeSnack;
    @SerializedName("despuesMerienda") private boolean afterSnack;
    @SerializedName("conElCena") private boolean inDinner;
    @SerializedName("antesCena") private boolean beforeDinner;
    @SerializedName("despuesCena") private boolean afterDinner;
    /**
     * A nested object read with QRPeriodicity's mapping, null when the key is absent.
     */
    @SerializedName("periodicidad") private QRPeriodicity periodicity;
    /**
     * The seven weekday flags are independent; nothing ensures that at least one day is set.
     */
    @SerializedName("lunes") private boolean monday;
    @SerializedName("martes") private boolean tuesday;
    @SerializedName("miercoles") private boolean wednesday;
    @SerializedName("jueves") private boolean thursday;
    @SerializedName("viernes") private boolean friday;
    @SerializedName("sabado") private boolean saturday;
    @SerializedName("domingo") private boolean sunday;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getUnitsCuantity() {
        return unitsCuantity;
    }

    public void setUnitsCuantity(String unitsCuantity) {
        this.unitsCuantity = unitsCuantity;
    }

    public String getPeriodicityComments() {
        return periodicityComments;
    }

    public void setPeriodicityComments(String periodicityComments) {
        this.periodicityComments = periodicityComments;
    }

    /**
     * Boolean accessors use the "is" prefix; Gson reads fields directly and ignores these methods.
     */
    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isToSleep() {
        return toSleep;
    }

    public void setToSleep(boolean toSleep) {
        this.toSleep = toSleep;
    }

    public boolean isToWakeUp() {
        return toWakeUp;
    }

    public void setToWakeUp(boolean toWakeUp) {
        this.toWakeUp = toWakeUp;
    }

    public boolean isBeforeBreakfast() {
        return beforeBreakfast;
    }

    public void setBeforeBreakfast(boolean beforeBreakfast) {
        this.beforeBreakfast = beforeBreakfast;
    }

    public boolean isInBreakfast() {
        return inBreakfast;
    }

    public void setInBreakfast(boolean inBreakfast) {
        this.inBreakfast = inBreakfast;
    }

    public boolean isAfterBreakfast() {
        return afterBreakfast;
    }

    public void setAfterBreakfast(boolean afterBreakfast) {
        this.afterBreakfast = afterBreakfast;
    }

    public boolean isBeforeLunch() {
        return beforeLunch;
    }

    public void setBeforeLunch(boolean beforeLunch) {
        this.beforeLunch = beforeLunch;
    }

    public boolean isInLunch() {
        return inLunch;
    }

    public void setInLunch(boolean inLunch) {
        this.inLunch = inLunch;
    }

    public boolean isAfterLunch() {
        return afterLunch;
    }

    public void setAfterLunch(boolean afterLunch) {
        this.afterLunch = afterLunch;
    }

    public boolean isBeforeSnack() {
        return beforeSnack;
    }

    public void setBeforeSnack(boolean beforeSnack) {
        this.beforeSnack = beforeSnack;
    }

    public boolean isInSnack() {
        return inSnack;
    }

    public void setInSnack(boolean inSnack) {
        this.inSnack = inSnack;
    }

    public boolean isAfterSnack() {
        return afterSnack;
    }

    public void setAfterSnack(boolean afterSnack) {
        this.afterSnack = afterSnack;
    }

    public boolean isBeforeDinner() {
        return beforeDinner;
    }

    public void setBeforeDinner(boolean beforeDinner) {
        this.beforeDinner = beforeDinner;
    }

    public boolean isInDinner() {
        return inDinner;
    }

    public void setInDinner(boolean inDinner) {
        this.inDinner = inDinner;
    }

    public boolean isAfterDinner() {
        return afterDinner;
    }

    public void setAfterDinner(boolean afterDinner) {
        this.afterDinner = afterDinner;
    }

    /**
     * Raw text from the "toma" key.
     */
    public String getTake() {
        return take;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public QRPeriodicity getPeriodicity() {
        return periodicity;
    }

    public void setPeriodicity(QRPeriodicity periodicity) {
        this.periodicity = periodicity;
    }

    public boolean isMonday() {
        return monday;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

}
