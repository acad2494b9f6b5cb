/*
 * Robolectric tests of treatment alarms. Saving a treatment with its alarm queues a job three
 * minutes before its first pending take; running that job opens the alarm screen and queues a job
 * for the next take. The screen's answers, accept, take now and cancel, each close it, and the
 * tests check what each changes in the takes. Each test seeds one person and one medicine, adds an
 * every-8-hours treatment through the person's screen, and then inspects the JobScheduler's
 * pending jobs and the database rows.
 */
package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.PersonaDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.db.dao.TratamientoDAO;
import es.braratra.common.model.Toma;
import es.braratra.common.model.Tratamiento;
import es.braratra.medicamentos.views.activity.PersonTake;
import es.braratra.notification.AlarmaActivity;
import es.braratra.stubs.host.AppHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * The choice handed to MedicineDetailsTest.addTreatment that gives an every-8-hours treatment.
     */
    private static final int EVERY_8_HOURS = 9;

    private AppDatabase db;
    private long personId;
    private long medicineId;

    @Before
    public void seed() {
        db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        // The seed returns the person's id first and the medicine's id second.
        long[] ids = MedicineDetailsTest.seedMedicine(db);
        personId = ids[0];
        medicineId = ids[1];
    }

    @After
    public void stop() {
        AppHost.finish();
    }

    private Tratamiento treatment() {
        // The first treatment of the seeded medicine; blockingFirst waits for the query's first
        // emission.
        return TratamientoDAO.getTratatamientosbyMedicine(db, medicineId).blockingFirst().get(0);
    }

    private List<Toma> takes() {
        return TomaDAO.getTakes(db, treatment().getId()).blockingFirst();
    }

    private static List<JobInfo> queued() {
        return RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs();
    }

    /** One job queued, due three minutes before the take (one second when that is past). */
    private static void assertDueBefore(Toma take) {
        assertEquals(1, queued().size());
        // Example: a take at 14:07:42 is due at 14:04:00, so with the clock at 10:00:00 the
        // expected latency is 4 h 4 min, 14,640,000 ms. A due time already past gives a negative
        // value, which Math.max raises to one second. The 5000 ms tolerance absorbs the time
        // between scheduling and this check.
        long due = take.getTime().minusMinutes(3).withSecondOfMinute(0).getMillis() - System.currentTimeMillis();
        assertEquals(Math.max(due, 1000), queued().get(0).getMinLatencyMillis(), 5000);
    }

    /** The treatment's takes still to come. */
    private List<Toma> pending() {
        List<Toma> pending = new ArrayList<>();
        for (Toma take : takes()) {
            // Filters on time rather than on the take's status, so a take whose time has passed is
            // never counted.
            if (take.getTime().isAfterNow()) {
                pending.add(take);
            }
        }
        return pending;
    }

    /** Adds an every-8-hours treatment from the person's medicine's treatments list. */
    private void save(boolean alarm) {
        MedicineDetailsTest.addTreatment(MedicineDetailsTest.open(personId, medicineId, false), EVERY_8_HOURS, alarm);
    }

    /** Saves the treatment with its alarm and runs the queued work: the alarm screen. */
    private Activity ring() {
        save(true);
        AppHost.runQueuedWork();
        return AppHost.follow();
    }

    @Test
    public void aTreatmentSavedWithAlarmQueuesWorkThreeMinutesBeforeItsFirstTake() {
        save(true);

        assertDueBefore(pending().get(0));
        // A nonzero alarm id shows that the treatment was saved with an alarm.
        assertTrue(treatment().getIdAlarm() != 0);
    }

    @Test
    public void aTreatmentSavedWithoutAlarmQueuesNothing() {
        save(false);

        // At least five takes prove the treatment was saved, so the empty queue comes from the
        // alarm being off rather than from a failed save.
        assertTrue(takes().size() >= 5);
        assertTrue(queued().isEmpty());
    }

    @Test
    public void theRunningWorkOpensTheAlarmScreenWithTheTakeAndQueuesTheNextTake() {
        Activity alarm = ring();

        assertTrue(alarm instanceof AlarmaActivity);
        String shown = AppHost.describe(alarm);
        assertTrue(shown, shown.contains("Ana") && shown.contains("Ibuprofeno Ficticio 400 mg")
                && shown.contains(pending().get(0).getTime().toString("HH:mm")));
        assertTrue(shadowOf(alarm.getSystemService(Vibrator.class)).isVibrating());
        // The take that rang has its alarm flag cleared, and the only queued job now targets the
        // second pending take.
        assertFalse(pending().get(0).isAlarm());
        assertDueBefore(pending().get(1));
    }

    @Test
    public void acceptClosesTheAlarmScreen() {
        Activity alarm = ring();
        alarm.findViewById(R.id.ll_aceptar_alarma).performClick();
        AppHost.rest();

        assertTrue(alarm.isFinishing());
    }

    @Test
    public void takeNowMarksTheTakeTakenInThePersonsTakes() {
        Activity alarm = ring();
        Toma first = pending().get(0);
        alarm.findViewById(R.id.btn_alarm_now).performClick();
        AppHost.rest();

        assertTrue(alarm.isFinishing());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonTake.class);
        intent.putExtra("key_persona_id", personId);
        // The person's screen must show the take's time followed by a button reading Tomado.
        String shown = AppHost.describe(AppHost.start(intent));
        String time = first.getTime().toString("HH:mm");
        assertTrue(shown, shown.contains(time + "\n  MaterialButton: Tomado"));
    }

    @Test
    public void cancelTurnsTheTreatmentsAlarmsOff() {
        Activity alarm = ring();
        alarm.findViewById(R.id.ll_cancelar_alarma).performClick();
        AppHost.rest();

        assertTrue(alarm.isFinishing());
        for (Toma take : takes()) {
            assertFalse(take.isAlarm());
        }
        // Running the queue again after cancel must open no alarm screen and leave no job behind.
        AppHost.runQueuedWork();
        assertFalse(AppHost.follow() instanceof AlarmaActivity);
        assertTrue(queued().isEmpty());
    }

    @Test
    public void theAlarmOfADeletedPersonClosesOnEitherAnswer() {
        save(true);
        // The person is deleted after the job is queued, so the alarm rings for a take whose
        // person no longer exists.
        PersonaDAO.deletePersona(db, PersonaDAO.getPersonaFromId(db, personId).blockingFirst()).blockingFirst();
        for (int answer : new int[]{R.id.btn_alarm_now, R.id.ll_cancelar_alarma}) {
            // Each pass runs the queued work again to get a fresh alarm screen for that answer.
            AppHost.runQueuedWork();
            Activity alarm = AppHost.follow();
            alarm.findViewById(answer).performClick();
            AppHost.rest();

            assertTrue(alarm.isFinishing());
        }
    }

    @Test
    public void theAlarmScreenClosesOnADeviceWhoseAlarmToneCannotPlay() {
        // Makes the media player throw IOException on the default alarm tone, as on a device where
        // it cannot play.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Settings.System.DEFAULT_ALARM_ALERT_URI), new IOException());
        Activity alarm = ring();
        alarm.findViewById(R.id.ll_aceptar_alarma).performClick();
        AppHost.rest();

        // Checks the top activity rather than isFinishing, so the screen must really be gone.
        assertFalse(AppHost.top() instanceof AlarmaActivity);
    }
}
