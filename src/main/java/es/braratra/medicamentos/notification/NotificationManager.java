/*
 * Shows push notifications and tracks the Firebase token in shared preferences. showFcmMessage
 * posts a notification that opens Splash, creating the channel first on Android O and later. When
 * given a message id, it also schedules a delayed read callback. The token side keeps two stored
 * values, the current token and the last one marked as synced. checkFcmTokenSync compares them on
 * every update of the current token. The class shares its name with the platform class, so the
 * system service is written with its full name.
 */
package es.braratra.medicamentos.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import es.braratra.common.base.App;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.utils.UtilPreferences;
import es.braratra.medicamentos.views.activity.Splash;

public class NotificationManager {

    private static final String TAG = "NotificationManager";

    private static final int CALL_PUSH_NOTIFICATION_READ_DELAY_MILLIS = 1000 * 5; // 5 segundos

    public static void showFcmMessage(String title, String message, String localizator, String messageId){
        Intent intent;
        // Both branches build the same intent to Splash, so the localizator value doesn't change
        // where the notification leads.
        if (localizator == null || localizator.equals("")){
            intent = new Intent(App.getCxt(), Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }else{
            intent = new Intent(App.getCxt(), Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // The cast keeps the low 32 bits of the current time, so successive calls usually get a
        // separate PendingIntent. FLAG_CANCEL_CURRENT replaces any existing one with the same code
        // and intent.
        int REQUEST_CODE = (int)System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getCxt(), REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        String channelId = App.getCxt().getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(App.getCxt(), channelId)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setSmallIcon(R.drawable.ic_stat_ic_notification)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) App.getCxt().getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists doesn't add another one, so this runs on
            // every notification without piling up channels.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    android.app.NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 0 means each new notification replaces the previous one if it is still shown.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        // Posted to the main looper, so it runs after 5 seconds on the UI thread even when called
        // from a worker thread. Null or empty ids skip it.
        if (!TextUtils.isEmpty(messageId)){
            /** Call push notification read after a delay */
            new Handler(Looper.getMainLooper())
                .postDelayed(() -> callPushNotificationRead(messageId), CALL_PUSH_NOTIFICATION_READ_DELAY_MILLIS);
        }
    }

    /************ NOTIFICATION TOKEN */

    public static String getCurrentFcmToken(){
        return (String) UtilPreferences.getPreferences(App.getCxt(), "current_fcm_token", String.class);
    }

    public static void updateCurrentFcmToken(String pushToken){
        Log.d(TAG, "updateCurrentFcmToken");
        UtilPreferences.setPreferences(App.getCxt(), "current_fcm_token", pushToken);
        checkFcmTokenSync();
    }
    
    private static String getlastSyncFcmToken(){
        return (String) UtilPreferences.getPreferences(App.getCxt(), "last_sync_fcm_token", String.class);
    }

    private static void updatelastSyncFcmToken(String pushToken){
        Log.d(TAG, "updatelastSyncFcmToken");
        UtilPreferences.setPreferences(App.getCxt(), "last_sync_fcm_token", pushToken);
    }
    

    /** Check if last sync token === current token */
    public static void checkFcmTokenSync(){
        // With no current token, the last-sync value is cleared. With a current token but no
        // last-sync value, the token is recorded as synced without calling callUpdateToken.
        // Differing tokens, say last A and current B, call callUpdateToken(A, B) and leave
        // last-sync at A. Equal tokens do nothing.
        String currentToken = getCurrentFcmToken();
        String lastSyncToken = getlastSyncFcmToken();
        Log.d(TAG, "checkFcmTokenSync");
        if (TextUtils.isEmpty(currentToken)){
            Log.d(TAG, "checkFcmTokenSync: currentToken EMPTY");
            // el app no tiene fcm token
            updatelastSyncFcmToken("");
        }else{
            Log.d(TAG, "checkFcmTokenSync: currentToken NOT EMPTY");
            // el app tiene fcm token
            if (TextUtils.isEmpty(lastSyncToken)){ // el fcm token nunca se ha sync
                Log.d(TAG, "checkFcmTokenSync: lastSync EMPTY");
                updatelastSyncFcmToken(currentToken);
            }else if (!lastSyncToken.equals(currentToken)){ // el fcm token actual no se ha sync con el servidor
                Log.d(TAG, "checkFcmTokenSync: lastSync NOT EMPTY");
                callUpdateToken(lastSyncToken, currentToken);
            }
        }
    }

    private static void callPushNotificationRead(String pushMessageId){
        /** TODO Add code para llamar al API de notificación de leida de push */
    }

    public static void callUpdateToken(String lastSyncToken, String currentToken){
        /** TODO add code para llamar al API de update token FCM */
    }

}
