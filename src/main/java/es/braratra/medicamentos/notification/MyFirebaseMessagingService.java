/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. For each message it reads title,
 * body and localizator from the data payload, URL-decoding each, and falls back to resource
 * defaults when the title or body is empty. A non-empty localizator routes the message through a
 * background WorkManager job; otherwise NotificationManager shows it at once. On a new token it
 * stores the token, which also runs the token sync check, then logs it and refreshes topic
 * subscriptions.
 */
package es.braratra.medicamentos.notification;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import es.braratra.common.base.App;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.tracking.Tracking;
import es.braratra.medicamentos.work.ValidationLocalizatorWorker;

import java.net.URLDecoder;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Keys read from the push data payload. The body arrives under "body" but is handed to the
     * worker as "message".
     */
    private static final String TITLE_DATA_KEY = "title";
    private static final String MESSAGE_DATA_KEY = "body";
    private static final String LOCALIZATOR_DATA_KEY = "localizator";
    private static final String CHARACTER_ENCODING = "UTF-8";
    /** TOPIC ANDROID */
    private static final String TOPIC_ANDROID = "android";
    /**
     * refreshTopicsSubscriptions unsubscribes from this topic while subscribing to the other two.
     */
    private static final String TOPIC_DEVELOP = "dev";
    private static final String TOPIC_GLOBAL = "global";

    /**
     * Called when message is received ---------------------------------------------------------
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        String title = App.getCxt().getString(R.string.app_name);
        String titleDataPush = getFieldValueFromData(TITLE_DATA_KEY, remoteMessage.getData());
        if (!TextUtils.isEmpty(titleDataPush)){
            title = titleDataPush;
        }
        String message = App.getCxt().getString(R.string.default_notification_message);
        String messageDataPush = getFieldValueFromData(MESSAGE_DATA_KEY, remoteMessage.getData());
        if (!TextUtils.isEmpty(messageDataPush)){
            message = messageDataPush;
        }
        String remoteMessageId = remoteMessage.getMessageId();
        String localizador = getFieldValueFromData(LOCALIZATOR_DATA_KEY, remoteMessage.getData());
        // Only a non-null, non-empty localizator triggers background work, and the worker receives
        // it along with the title, message and message id.
        if (dataNeedsToBeProcessed(localizador)) {
            scheduleJob(title, message, localizador, remoteMessageId);
        } else {
            handleNow(title, message, remoteMessageId);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        // Stores the token first so that refreshTopicsSubscriptions, which reads the stored token,
        // sees the new value instead of finding it empty.
        sendRegistrationToServer(token);
        Tracking.logPushToken(token);
        refreshTopicsSubscriptions();
    }

    /**
     * Schedule async work using WorkManager.
     */
    private void scheduleJob(String title, String message, String localizator, String remoteMessageId) {
        Data.Builder builder = new Data.Builder();
        builder.putString("title", title);
        builder.putString("message", message);
        builder.putString("localizator", localizator);
        builder.putString("remote_message_id", remoteMessageId);
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ValidationLocalizatorWorker.class);
        requestBuilder.setInputData(builder.build());
        OneTimeWorkRequest work = requestBuilder.build();
        WorkManager.getInstance().beginWith(work).enqueue();
    }

    /**
     * Shows the notification directly.
     */
    private void handleNow(String title, String message, String remoteMessageId) {
        Log.d(TAG, "Short lived task is done: sendNotification");
        // Passes null for localizator; showFcmMessage opens Splash either way.
        NotificationManager.showFcmMessage(title, message, null, remoteMessageId);
    }

    /**
     * Stores the new token and checks whether it is in sync.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        NotificationManager.updateCurrentFcmToken(token);
    }

    private boolean dataNeedsToBeProcessed(String dataPush){
        return dataPush != null && !dataPush.isEmpty();
    }

    /**
     * Returns null when the payload is empty or lacks the key. Values are URL-decoded as UTF-8, so
     * + and %20 both become a space. If decoding throws, the error is logged and the raw value is
     * returned.
     */
    private String getFieldValueFromData(final String fieldData, Map<String, String> data){
        String result = null;
        if (data.size() > 0) {
            Log.d(TAG, "Message data payload: " + data);
            result = data.get(fieldData);
            if (result != null){
                try {
                    result = URLDecoder.decode(result, CHARACTER_ENCODING);
                } catch (Exception exception){
                    Log.e(TAG, "Exception in getFieldValueFromData: " + fieldData, exception);
                }
            }
        }
        return result;
    }

    public static void refreshTopicsSubscriptions(){
        // Skips subscribing while no token is stored. Subscriptions are attempted again the next
        // time this runs, for example on a token refresh.
        if (TextUtils.isEmpty(NotificationManager.getCurrentFcmToken())) {
            Tracking.logDebug(MyFirebaseMessagingService.class, "refreshTopicsSubscriptions", App.getCxt().getString(R.string.msg_empty_fcm_token));
        }else {
            MyFirebaseMessagingService.subscribeToTopic(TOPIC_ANDROID);
            MyFirebaseMessagingService.subscribeToTopic(TOPIC_GLOBAL);
            MyFirebaseMessagingService.unsubscribeFromTopic(TOPIC_DEVELOP);
        }
    }

    /**
     * Subscription runs asynchronously. The listener only logs success or failure, with no retry,
     * and the caller doesn't wait for it.
     */
    private static void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = App.getCxt().getString(R.string.msg_subscribed, topic);
                if (!task.isSuccessful()) {
                    msg = App.getCxt().getString(R.string.msg_subscribe_failed, topic);
                }
                Tracking.logDebug(MyFirebaseMessagingService.class, "subscribeToTopic", msg);
            }
        });
    }

    private static void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = App.getCxt().getString(R.string.msg_unsubscribed, topic);
                if (!task.isSuccessful()) {
                    msg = App.getCxt().getString(R.string.msg_unsubscribe_failed, topic);
                }
                Tracking.logDebug(MyFirebaseMessagingService.class, "unsubscribeFromTopic", msg);
            }
        });
    }
}
