/*
 * Turns medicine data read from a QR payload into model objects through three independent static
 * methods. mapperQR builds the Medicamento, and mapperQRTask builds one Tratamiento per listed
 * task with its periodicity, dose and start/end dates. mapperQRTake expands a single QRTask into
 * the Toma entries of its schedule through IntervalsUtils. Date strings use the "yyyy-MM-dd
 * HH:mm:ss.SSS" pattern and are parsed into Joda DateTime values. Parse failures are logged
 * through Tracking instead of being thrown. Identifiers missing from the QR data are filled with
 * random UUIDs.
 */
package es.braratra.common.model.mapper;

import es.braratra.common.model.GenericField;
import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Periodicidad;
import es.braratra.common.model.Persona;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.common.model.UnidadCantidad;
import es.braratra.common.ws.models.out.QRMedicine;
import es.braratra.common.ws.models.out.QRTask;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.util.IntervalsUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

public class QRMapper {

    public static Medicamento mapperQR(QRMedicine medQR) {

        Medicamento med = new Medicamento();
        med.setCodigoNacional(medQR.getCodigoNacional());
        med.setMarcaComercial(medQR.getMarcaComercial());
        med.setFotoComprimido(medQR.getFotoComprimido());
        med.setFotoCartonaje(medQR.getFotoCartonaje());
        med.setIndicaciones(medQR.getIndicaciones());
        // Null names are dropped, but the source list itself must be non-null for the loop.
        List<String> medicamentos = new ArrayList<String>();
        for (String medServ : medQR.getMedicamentosNombreParecido()) {
            if (medServ != null) {
                medicamentos.add(medServ);
            }
        }
        med.setMedicamentosNombreParecido(medicamentos);
        med.setObservaciones(medQR.getObservaciones());
        med.setUrlProspecto(medQR.getUrlProspecto());
        // Create mocks id
        medQR.getPrincipioActivo().setId(UUID.randomUUID().toString());
        med.setPrincipioActivo(medQR.getPrincipioActivo().getDescripcion());
        // The random ids are written back onto the input's nested objects, not onto med, which
        // receives only the descriptions.
        medQR.getVia().setId(UUID.randomUUID().toString());
        med.setVia(medQR.getVia().getDescripcion());
        medQR.getFormaFarmaceutica().setId(UUID.randomUUID().toString());
        med.setFormaFarmaceutica(medQR.getFormaFarmaceutica().getDescripcion());
        // The dose text becomes the unit description. Without a dose, the unit stays unset.
        if (medQR.getDosis() != null) {
            GenericField field = new GenericField();
            field.setDescripcion(medQR.getDosis());
            field.setId(UUID.randomUUID().toString());
            med.setUnidad(field.getDescripcion());
        }
        // Conduction and black-triangle flags default to "0" when the QR data omits them.
        if (medQR.getConduccion() != null) {
            med.setConduccion(medQR.getConduccion());
        } else {
            med.setConduccion("0");
        }
        if (medQR.getTrianguloNegro() != null) {
            med.setTrianguloNegro(medQR.getTrianguloNegro());
        } else {
            med.setTrianguloNegro("0");
        }
        return med;
    }

    public static List<Tratamiento> mapperQRTask(QRMedicine medQR) {
        SimpleDateFormat sdfComplete = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
        List<Tratamiento> tratamientosList = new ArrayList<Tratamiento>();
        DateTime qrDateStart = null, qrTimeStart = null, qrDateEnd = null;
        // Each QRTask yields one Tratamiento with id 0, in the same order as the source list.
        for (QRTask qrTask : medQR.getListaTratamientos()) {
            Tratamiento task = new Tratamiento();
            task.setId(0L);
            // set periodicity datas
            Periodicidad period = new Periodicidad();
            period.setIdPeriodicity(UUID.randomUUID().toString());
            period.setHour(qrTask.getPeriodicity().getHour());
            period.setDescription(qrTask.getPeriodicity().getDescription());
            task.setPeriodicidad(period);
            // set unitcantimed datas
            UnidadCantidad um = new UnidadCantidad();
            um.setUnidad(medQR.getUnidad().getDescripcion());
            um.setIduc(UUID.randomUUID().toString());
            // Scales the number of units by 100 and floors it to an int, so a value of 2 is stored
            // as 200.
            um.setCantidad((int) Math.floor((float) (medQR.getNumeroUnidades() * 100)));
            task.setUnidadCantidad(um);
            // set date start / end
            qrDateStart = null;
            qrTimeStart = null;
            qrDateEnd = null;
            try {
                if (qrTask.getDateStart() != null) {
                    qrDateStart = new DateTime(sdfComplete.parse(qrTask.getDateStart()));
                } else {
                    qrDateStart = new DateTime();
                }
                if (qrTask.getTimeStart() != null) {
                    qrTimeStart = new DateTime(sdfTime.parse(qrTask.getTimeStart()));
                } else {
                    // With no start time, the start time falls back to midnight of the current
                    // day, so no hours are added below.
                    qrTimeStart = new DateTime().hourOfDay().setCopy(0).minuteOfDay().setCopy(0);
                }
                if (qrTask.getDateEnd() != null) {
                    qrDateEnd = new DateTime(sdfComplete.parse(qrTask.getDateEnd()));
                }
            } catch (ParseException e) {
                // A parse error skips the remaining fields of the try block. An unparsed start
                // date or start time leaves the task without dates. An unparsed end date falls
                // back to the six-month default.
                Tracking.logError(QRMapper.class, "mapperQRTask", "ParseException", e);
            }
            if (qrDateStart != null && qrTimeStart != null) {
                // Only the hour of the time is added to the start's hour, and minutes are ignored.
                // A start at 00:00 with time "08:30:00" becomes 08:00.
                qrDateStart = qrDateStart.hourOfDay().addToCopy(qrTimeStart.getHourOfDay());
                task.setFechaStart(qrDateStart);
                if (qrDateEnd != null) {
                    task.setFechaEnd(qrDateEnd);
                } else {
                    // With no end date, the treatment runs six months from the computed start.
                    qrDateEnd = qrDateStart.plusMonths(6);
                    task.setFechaEnd(qrDateEnd);
                }
            }
            // The task is added even when its dates could not be set.
            tratamientosList.add(task);
        }
        return tratamientosList;
    }

    /**
     * Builds the dose times for one task between its start and end and returns them as unchecked
     * Toma entries without alarms. The schedule depends on the periodicity hour. A value of -1
     * selects weekdays or meals. Any other value is passed to IntervalsUtils as an hourly
     * interval.
     */
    public static List<Toma> mapperQRTake(QRTask medTask, Persona user) {
        DateTime qrDateStart = null;
        DateTime qrDateEnd = null;
        SimpleDateFormat sdfComplete = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        try {
            if (medTask.getDateStart() != null) {
                qrDateStart = new DateTime(sdfComplete.parse(medTask.getDateStart()));
            } else {
                // A missing start date means starting now. A missing or unparsable end date is
                // passed on as null.
                qrDateStart = new DateTime();
            }
            if (medTask.getDateEnd() != null) {
                qrDateEnd = new DateTime(sdfComplete.parse(medTask.getDateEnd()));
            }
        } catch (ParseException e) {
            Tracking.logError(QRMapper.class, "mapperQRTask", "ParseException", e);
        }
        List<DateTime> tableDt = new ArrayList<DateTime>();
        if (medTask.getPeriodicity().getHour() == -1) {
            // Create a list of boolean with the days of the week
            List<Boolean> days = new ArrayList<Boolean>();
            // Monday first and Sunday last, the order IntervalsUtils.splitDatesbyDays reads.
            days.add(medTask.isMonday());
            days.add(medTask.isTuesday());
            days.add(medTask.isWednesday());
            days.add(medTask.isThursday());
            days.add(medTask.isFriday());
            days.add(medTask.isSaturday());
            days.add(medTask.isSunday());

            boolean isChecked = false;
            // Stops at the first selected weekday. Only whether any day is set matters here.
            for (int i = 0; i < days.size() && !isChecked; i++) {
                if (days.get(i)) {
                    isChecked = true;
                }
            }
            // Food case
            List<String> meals = new ArrayList<String>();
            // Waking time selected
            if (medTask.isToWakeUp()) {
                meals.add("WAKE_UP");
            }
            // Breakfast time selected
            if (medTask.isBeforeBreakfast() || medTask.isAfterBreakfast() || medTask.isInBreakfast()) {
                meals.add("BREAKFAST");
            }
            // Lunch time selected
            if (medTask.isBeforeLunch() || medTask.isAfterLunch() || medTask.isInLunch()) {
                meals.add("LUNCH");
            }
            // Snack time selected
            if (medTask.isBeforeSnack() || medTask.isAfterSnack() || medTask.isInSnack()) {
                meals.add("SNACK");
            }
            // Dinner time selected
            if (medTask.isBeforeDinner() || medTask.isAfterDinner() || medTask.isInDinner()) {
                meals.add("DINNER");
            }
            // Sleeping time selected
            if (medTask.isToSleep()) {
                meals.add("SLEEP");
            }
            // proccess the different cases for fill table
            if (isChecked) { // days checked
                tableDt = IntervalsUtils.splitDatesbyDays(qrDateStart, qrDateEnd, days);
            } else { // days unchecked
                // With no days, no meals, or no user, tableDt stays empty and an empty list is
                // returned.
                if (meals.size() > 0 && user != null) {
                    tableDt = IntervalsUtils.splitDatesbyFood(qrDateStart, qrDateEnd, meals, user);
                }
            }
        } else { // hours case
            tableDt = IntervalsUtils.splitDatesbyHours(qrDateStart, qrDateEnd, medTask.getPeriodicity().getHour());
        }
        List<Toma> takesList = new ArrayList<Toma>();
        // One Toma is created per computed time, in the order IntervalsUtils returned the times.
        for (DateTime qrDateTime : tableDt) {
            Toma take = new Toma();
            take.setStatus(false);
            take.setAlarm(false);
            take.setTime(qrDateTime);
            takesList.add(take);
        }
        return takesList;
    }
}
