/*
 * Runs as WorkManager background work: it reads a title, message, locator and remote message id
 * from its input data and hands all four unchanged to NotificationManager.showFcmMessage.
 */
package es.braratra.medicamentos.work;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import es.braratra.medicamentos.notification.NotificationManager;

public class ValidationLocalizatorWorker extends Worker {

    private static final String TAG = "ValidationLocWorker";

    /**
     * Whoever enqueues this work must store the strings under these keys, because doWork reads
     * each one back by the same name.
     */
    public static final String TITLE_WORKER_DATA_KEY = "title";
    public static final String MESSAGE_WORKER_DATA_KEY = "message";
    public static final String REMOTE_MESSAGE_ID_WORKER_DATA_KEY = "remote_message_id";
    public static final String LOCALIZATOR_WORKER_DATA_KEY = "localizator";

    /**
     * WorkManager builds the instance and supplies its input data through the parameters.
     */
    public ValidationLocalizatorWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, "ValidationLocalizatorWorker: Performing long running task in scheduled job: validateLoc");
        // A key absent from the input data arrives as null. The result is always success, so
        // WorkManager never retries this work.
        validateLoc(getInputData().getString(TITLE_WORKER_DATA_KEY), getInputData().getString(MESSAGE_WORKER_DATA_KEY), getInputData().getString(LOCALIZATOR_WORKER_DATA_KEY), getInputData().getString(REMOTE_MESSAGE_ID_WORKER_DATA_KEY));
        // Return success
        return Result.success();
    }

    /**
     * Nothing is checked here, so null or empty values reach showFcmMessage as they are.
     */
    private void validateLoc(String title, String message, String locator, String remoteMessageId) {
        NotificationManager.showFcmMessage(title, message, locator, remoteMessageId);
    }
}
