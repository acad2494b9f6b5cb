/*
 * Schedules and fires medication-take alarms through WorkManager. addAlarm enqueues one-time work
 * carrying the task id, the take id and a random int alarm id, which is also the work tag. The
 * work is delayed to three minutes before the take time, and the alarm id is stored for the task.
 * When the work runs, doWork loads the take and, if its alarm is on and its status is false, opens
 * AlarmaActivity. It then silences the take, and nextAlarm schedules the task's first pending take
 * through addAlarm, so each alarm queues the next. cancelJob cancels by that tag.
 */
package es.braratra.notification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import es.braratra.common.db.AppDatabase;
import es.braratra.common.db.dao.AlarmDAO;
import es.braratra.common.db.dao.TomaDAO;
import es.braratra.common.model.Toma;
import es.braratra.util.RxAsync;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class AlarmaController extends Worker {

	static final String TAG = "alarm_job_tag";

	/**
	 * Set only in doWork; nextAlarm reads it, so it must not be called before doWork assigns it.
	 */
	private AppDatabase database;

	public AlarmaController(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	public static void addAlarm(AppDatabase db, long idTask, Toma takeNext) {

		Data.Builder dataBuilder = new Data.Builder();

		// An int from a random UUID, used both as the work tag and as the id saved for the task.
		int alarmID = UUID.randomUUID().hashCode();

		dataBuilder.putLong("ALARM_ID_TASK", idTask);
		dataBuilder.putLong("ALARM_ID_TAKE", takeNext.getId());
		dataBuilder.putInt("ALARM_ID", alarmID);


		DateTime end = new DateTime(takeNext.getTime());
		DateTime start = new DateTime();

		//fire 3 minutes before the take time
		long timer = ((end.minusMinutes(3).secondOfMinute().setCopy(0).getMillis()) - start.getMillis());

		// A take less than three minutes away, or already past, gives a negative delay, which is
		// raised to one second. For example, a take at 10:15:40 with the time now 10:00:00 targets
		// 10:12:00, a delay of 720000 ms. A take at 10:02:00 targets 9:59:00, so the delay becomes
		// 1000 ms.
		if (timer < 0) {

			timer = 1000;
		}

		// The tag is the alarm id as text so that cancelJob can find this work, and the input data
		// is what doWork reads back.
		OneTimeWorkRequest alarmWork =
				new OneTimeWorkRequest.Builder(AlarmaController.class)
						.addTag(String.valueOf(alarmID))
						.setInputData(dataBuilder.build())
						.setInitialDelay(timer, TimeUnit.MILLISECONDS)
						.build();

		WorkManager.getInstance().enqueue(alarmWork);

		// The alarm id is saved for the task asynchronously, and its result and any error are
		// ignored.
		RxAsync.getAsync(AlarmDAO.saveAlarm(db, idTask, alarmID))
				.subscribe(new DisposableObserver<Boolean>() {
					@Override
					public void onNext(Boolean s) {
						onComplete();
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Loads the task's first pending take and schedules it. An error ends the chain without a new
	 * alarm.
	 */
	private void nextAlarm(long idTask) {

		RxAsync.getAsync(AlarmDAO.getFirstPendingAlarm(database, idTask))
				.subscribe(new DisposableObserver<Toma>() {
					@Override
					public void onNext(@io.reactivex.annotations.NonNull Toma toma) {

						addAlarm(database, idTask, toma);
						onComplete();
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						onComplete();
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Cancels every piece of work carrying this alarm's tag, whether it is still waiting or
	 * already running.
	 */
	public static void cancelJob(int alarmId) {

		WorkManager.getInstance().cancelAllWorkByTag(String.valueOf(alarmId));
	}

	@NonNull
	@Override
	public Result doWork() {

		Log.i("Alarm_started", "The alarm service is called");

		Data dataBundle = getInputData();

		// Must be assigned before the chain below, since nextAlarm reads this field.
		database = AppDatabase.getAppDatabase(getApplicationContext());

		final Intent alarmIntent = new Intent(getApplicationContext(), AlarmaActivity.class);

		// A missing key yields 0 for the id, and 0L for the take and task ids below.
		alarmIntent.putExtra("ALARM_ID", dataBundle.getInt("ALARM_ID", 0));

		final long idTake = dataBundle.getLong("ALARM_ID_TAKE", 0L);

		alarmIntent.putExtra("ALARM_ID_TAKE", idTake);

		final long idTask = dataBundle.getLong("ALARM_ID_TASK", 0L);
		// The lookup runs asynchronously, and doWork returns success without waiting for it.
		RxAsync.getAsync(TomaDAO.getTakebyId(database, idTake))
				.subscribe(new DisposableObserver<Toma>() {
					@Override
					public void onNext(@io.reactivex.annotations.NonNull Toma toma) {

						// The screen opens only for a take whose alarm flag is set and whose
						// status is false.
						if (toma.isAlarm() && toma.isStatus() == false) {

							// NEW_TASK is required when an activity is started from the
							// application context rather than from an activity.
							alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							getApplicationContext().startActivity(alarmIntent);
						}
						onComplete();
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						onComplete();
					}

					// The take is silenced, then the next alarm queued, whether or not the screen
					// opened, also when the take could not be loaded.
					@Override
					public void onComplete() {
						RxAsync.getAsync(AlarmDAO.silenceTake(database, idTake))
								.subscribe(new DisposableObserver<Boolean>() {
									@Override
									public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
										onComplete();
									}

									@Override
									public void onError(@io.reactivex.annotations.NonNull Throwable e) {
									}

									// Queued once the take is silenced, so that it is not picked again.
									@Override
									public void onComplete() {
										nextAlarm(idTask);
									}
								});
					}
				});

		return Result.success();

	}
}
