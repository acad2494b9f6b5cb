/*
 * Checks the takes the treatment editor generates for six periodicity kinds, with the clock frozen
 * by PersonScreen.clock() and each treatment ending two days after NOW. One PersonTake screen is
 * reused, and each save opens the editor again for the same medicine, picks a spinner position
 * plus any checkboxes and saves through the menu. The final assertion expects one entry per save,
 * in save order, where "+n" marks a take n days after today.
 */
package es.braratra.medicamentos;

import static es.braratra.medicamentos.PersonScreen.NOW;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import es.braratra.common.model.Medicamento;
import es.braratra.common.model.Persona;
import es.braratra.medicamentos.views.activity.PersonTake;
import es.braratra.stubs.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The takes each periodicity kind of the treatment editor makes, from today 10:00 for two days. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicityTest {

    /**
     * Ordered Monday to Sunday, so Joda's getDayOfWeek (Monday 1 to Sunday 7) minus one indexes it
     * directly.
     */
    private static final int[] WEEKDAYS = {R.id.cb_lunes, R.id.cb_martes, R.id.cb_miercoles, R.id.cb_jueves,
            R.id.cb_viernes, R.id.cb_sabado, R.id.cb_domingo};

    @Before
    public void start() {
        PersonScreen.clock();
    }

    @After
    public void stop() throws Exception {
        AppHost.finish();
        // The real clock is restored after the screen is finished, so the frozen time does not
        // carry into other tests.
        PersonScreen.realClock();
    }

    @Test
    public void eachKindMakesItsTakes() {
        Persona ana = PersonScreen.person();
        Medicamento espidifen = PersonScreen.medicine(ana, "Espidifen", "700101", "");
        PersonTake screen = (PersonTake) PersonScreen.open(ana);

        save(screen, espidifen, 9);
        save(screen, espidifen, 1, R.id.cb_wake, R.id.cb_cenar);
        // Ticks the boxes for today's weekday and for the day two days on, which yields takes at
        // 10:00 on today and on +2 only.
        save(screen, espidifen, 14, WEEKDAYS[NOW.getDayOfWeek() - 1], WEEKDAYS[NOW.plusDays(2).getDayOfWeek() - 1]);
        save(screen, espidifen, 2);
        save(screen, espidifen, 3);
        save(screen, espidifen, 17);

        assertEquals(asList(
                "Cada 8 horas [18:00, 02:00+1, 10:00+1, 18:00+1, 02:00+2]",
                "Con las comidas [08:00, 21:00, 08:00+1, 21:00+1, 08:00+2, 21:00+2]",
                "Días concretos de la semana [10:00, 10:00+2]",
                "En ayunas [08:00, 08:00+1]",
                "Al acostarse [23:00, 23:00+1]",
                "Otros (a demanda) []"), PersonScreen.takes(espidifen));
    }

    /** Opens the treatment editor, picks a kind (spinner position) and its boxes, ends in 2 days, saves. */
    private static void save(PersonTake screen, Medicamento medicine, int kind, int... boxes) {
        // Each call reopens the editor, so kinds and boxes from one save do not carry into the
        // next.
        screen.goToPeriodicity(medicine);
        AppHost.rest();
        PersonScreen.select(screen, R.id.sp_periodicidad, kind);
        for (int box : boxes) {
            screen.findViewById(box).performClick();
        }
        // The end date is the same for every kind, two days after NOW, which bounds each list of
        // takes.
        PersonScreen.date(screen, R.id.et_fecha_f, NOW.plusDays(2));
        PersonScreen.menu(screen, R.id.m_save);
    }
}
