/*
 * Full-screen alarm screen that AlarmaController.doWork opens with the extras ALARM_ID and
 * ALARM_ID_TAKE. onCreate makes the window show over the lock screen and loads the alarm for the
 * take asynchronously, then fills the texts and image. onResume starts vibration and the alarm
 * ringtone, and onPause stops both, so leaving the screen in any way silences it. Of the three
 * buttons, accept only closes the screen, take-now marks the take, and cancel silences the
 * treatment and also cancels the scheduled work tagged with ALARM_ID.
 */
package es.braratra.notification;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.AlarmDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.model.AlarmModel;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.medicamentos.views.base.BaseActivity;
import es.braratra.util.Constantes;
import es.braratra.util.GlideApp;
import es.braratra.util.RxAsync;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class AlarmaActivity  extends BaseActivity {

    @Inject
    AppDatabase database;

    @BindView(R.id.alarm_text_user)
    TextView user;

    @BindView(R.id.alarm_text_medicine)
    TextView medicinename;

    @BindView(R.id.alarm_text_time)
    TextView time;

    @BindView(R.id.alarm_text_units)
    TextView units;

    @BindView(R.id.alarm_img)
    ImageView imgageAlarm;

    private int alarmID ;

    private AlarmModel alarm;

    private Ringtone ringtone;

    private Vibrator vibrator;

    public AlarmaActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancelar_alarma);
        // Binding must come after setContentView, because the views are looked up in the decor
        // view and a missing required id throws.
        ButterKnife.bind(this);


        // These flags keep the screen on, turn it on and show the alarm over the keyguard, so it
        // is visible on a locked device.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );


        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);

        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Tag");
        wl.acquire(Constantes.TIME_2_MINUTE);
        wl.release();

        // The activity must be started with extras; getExtras returns null when there are none,
        // and the next line would then throw.
        Bundle b=getIntent().getExtras();


        // This is the int that AlarmaController used as the work tag, and cancelAlarm cancels by
        // it.
        alarmID = b.getInt("ALARM_ID");

        // alarm stays null until onNext runs. tomarAhora and cancelAlarm then only close the screen.
        RxAsync.getAsync(AlarmDAO.getAlarm(database,b.getLong("ALARM_ID_TAKE")))
                .subscribe(new DisposableObserver<AlarmModel>() {
                    @Override
                    public void onNext(@NonNull AlarmModel alarmModel) {

                        alarm = alarmModel;

                        // A 24-hour pattern, so a take at 8:05 pm shows as "20:05".
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                        medicinename.setText(alarm.getMedicineName());
                        time.setText(sdf.format(alarm.getTime().toDate()));
                        user.setText(alarm.getUserName());

                        // The carton image is used when it is non-null and non-empty, and the
                        // tablet image otherwise; for example, "" falls back to getImgComprimido.
                        // Glide shows ic_alarm while loading.
                        String image = (alarm.getImgCartonaje() != null && !alarm.getImgCartonaje().equals("")) ? alarm.getImgCartonaje() : alarm.getImgComprimido();
                        GlideApp.with(getApplicationContext()).load(image).placeholder(R.drawable.ic_alarm).into(imgageAlarm);

                        onComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // On failure the error is only logged, and the texts stay as the layout
                        // left them.
                        Tracking.logDebug(AlarmaActivity.this.getClass(), "ALARM_CONTROLLER", e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Vibrates for 5000 ms, i.e. five seconds, and starts again on every resume.
        vibrator =  (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(5000);

        // A failure to get or play the ringtone is caught so the screen still works; ringtone may
        // then stay null, which onPause checks.
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), alarmSound);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_aceptar_alarma)
    void acceptAlarm() {
        finish();
    }

    /**
     * Marks the take found by the alarm's take id. The result is discarded, and finish does not
     * wait for it.
     */
    @OnClick(R.id.btn_alarm_now)
    void tomarAhora() {
        if (alarm != null)
            RxAsync.getAsync(TomaDAO.checktakebyId(database, alarm.getIdToma()))
                    .subscribe(new DoneSubcriber());

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // onResume always runs before onPause, so vibrator is already set here.
        vibrator.cancel();
        if (ringtone != null)
            ringtone.stop();
    }

    /**
     * Silences the treatment's task and stores alarm id 0 for it, replacing the id that
     * AlarmaController.addAlarm saved. The work is cancelled by alarmID even when the alarm never
     * loaded.
     */
    @OnClick(R.id.ll_cancelar_alarma)
    void cancelAlarm() {

        if (alarm != null) {
            RxAsync.getAsync(AlarmDAO.silenceTask(database, alarm.getIdTratamiento(), true))
                    .subscribe(new DoneSubcriber());

            RxAsync.getAsync(AlarmDAO.saveAlarm(database, alarm.getIdTratamiento(), 0))
                    .subscribe(new DoneSubcriber());
        }

        AlarmaController.cancelJob(alarmID);

        finish();
    }

    /**
     * Observer for fire-and-forget writes; it ignores both the Boolean result and any error.
     */
    public class DoneSubcriber extends DisposableObserver<Boolean> {

        @Override
        public void onNext(Boolean aBoolean) {

            onComplete();
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

}
