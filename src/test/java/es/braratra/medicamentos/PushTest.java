/*
 * Robolectric tests of how MyFirebaseMessagingService handles push data and FCM tokens. Data
 * messages are URL-decoded into a notification that opens Splash, with the app's defaults for
 * missing texts. Messages carrying a localizator are shown by a WorkManager worker. New tokens go
 * into the app's preferences and queue topic subscriptions. Each test starts from a cleared
 * FirebaseApp and a host-prepared process before the service is created, so FirebaseApp exists
 * only where a test builds it. Helpers build messages from key/value pairs, read the posted
 * notification, read firebase-iid's queued topic operations and search the Robolectric log.
 */
package es.braratra.medicamentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import es.braratra.medicamentos.notification.MyFirebaseMessagingService;
import es.braratra.medicamentos.views.activity.Splash;
import es.braratra.medicamentos.work.ValidationLocalizatorWorker;
import es.braratra.stubs.host.AppHost;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app's preferences file, where the current and last synced FCM tokens are kept.
     */
    private final SharedPreferences preferences = app.getSharedPreferences("es.braratra.medicamentos.PREFENECES_RECUERDAMED_ID", Context.MODE_PRIVATE);
    private MyFirebaseMessagingService service;

    /** A fresh process: no FirebaseApp yet, and WorkManager as the host sets it up. */
    @Before
    public void startProcess() {
        // Clears FirebaseApp first, so only a test that runs the init provider has an instance.
        FirebaseApp.clearInstancesForTest();
        AppHost.startProcess();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @Test
    public void dataMessageShowsItsDecodedTextsOrTheDefaultsAndOpensSplash() {
        // Both "%20" and "+" must decode to spaces in the title and the body.
        service.onMessageReceived(message("title", "Hola%20Mundo+otra", "body", "Tome+la%20pastilla"));
        Notification shown = posted();
        assertEquals("Hola Mundo otra", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tome la pastilla", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent must start Splash.
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), target.getComponent().getClassName());

        // A message with no data falls back to the app name and the default_notification_message
        // text.
        service.onMessageReceived(message());
        shown = posted();
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.default_notification_message), shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void localizatorMessageIsShownByTheWorker() throws Exception {
        // The "localizator" key sends this message through ValidationLocalizatorWorker instead of
        // posting the notification directly.
        service.onMessageReceived(message("title", "Cita+m%C3%A9dica", "localizator", "LOC-42"));
        // Idles the main looper so the enqueued work runs before its state is read.
        shadowOf(Looper.getMainLooper()).idle();

        WorkInfo work = WorkManager.getInstance(app).getWorkInfosByTag(ValidationLocalizatorWorker.class.getName()).get().get(0);
        assertEquals(WorkInfo.State.SUCCEEDED, work.getState());
        Notification shown = posted();
        assertEquals("Cita médica", shown.extras.getString(Notification.EXTRA_TITLE));
        // The title comes from the message, but the body is the default text, because this message
        // has no "body" key.
        assertEquals(app.getString(R.string.default_notification_message), shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void newTokenIsStoredAndRequestsTheTopics() throws Exception {
        // What the system does before the app starts: the manifest's FirebaseInitProvider.
        ProviderInfo firebase = app.getPackageManager().resolveContentProvider("es.braratra.medicamentos.firebaseinitprovider", 0);
        // Creates the provider class the manifest declares under that authority, which sets up the
        // default FirebaseApp that the token code needs.
        Robolectric.buildContentProvider(Class.forName(firebase.name).asSubclass(ContentProvider.class)).create(firebase);
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().getOptions().getApplicationId());

        // The first token is stored both as current and as last synced.
        service.onNewToken("token-1");
        assertEquals("token-1", preferences.getString("current_fcm_token", null));
        assertEquals("token-1", preferences.getString("last_sync_fcm_token", null));
        // The queued topic operations cover android, global and dev, in this order and form.
        assertEquals(",S!android,S!global,U!dev", topicRequests());

        service.onNewToken("token-2");
        // Lets any work posted by the second token run before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-2", preferences.getString("current_fcm_token", null));
        // A changed token goes to callUpdateToken and stays unsynced.
        assertEquals("token-1", preferences.getString("last_sync_fcm_token", null));
        // Without Play services the library keeps the requests queued, so no callback reports them done.
        assertFalse(logged(app.getString(R.string.msg_subscribed, "android")));
    }

    @Test
    public void withoutTokenNoTopicIsRequested() {
        // With no FirebaseApp, any request would throw here.
        MyFirebaseMessagingService.refreshTopicsSubscriptions();

        assertTrue(logged(app.getString(R.string.msg_empty_fcm_token)));
    }

    private static RemoteMessage message(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("000000000000@fcm.googleapis.com").setMessageId("m-1");
        // Arguments come in key, value pairs; an odd count would read past the end of the array.
        for (int i = 0; i < data.length; i += 2) {
            builder.addData(data[i], data[i + 1]);
        }
        return builder.build();
    }

    private Notification posted() {
        // Reads the notification posted under id 0. The first test reads it twice, so the second
        // read must see the later message's defaults.
        return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /** The topic operations firebase-iid has queued for its sync. */
    private String topicRequests() {
        // firebase-iid's own preferences, where it queues topic operations waiting to sync.
        return app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("topic_operation_queue", null);
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches by suffix, so a log line with any text before the expected message still
            // counts.
            if (item.msg.endsWith(text)) {
                return true;
            }
        }
        return false;
    }
}
