// Stand-in for the Android device that hosts the app: under Robolectric it points the app at the
// stand-in web service (stubs/server) through the app's own key_url preference, starts the
// activities the app asks for the way the system would, gives the app's process what Android
// would (WorkManager from the manifest's initializer, a default alarm tone), runs queued work as the
// job scheduler would, runs the main looper until the app rests, and reads what the screen shows.
// It does the host's part and nothing of the app's.
package es.braratra.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import es.braratra.common.db.AppDatabase;
import es.braratra.stubs.ws.CatalogueServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public final class AppHost {

    private static final String PREFERENCES = "es.braratra.medicamentos.PREFENECES_RECUERDAMED_ID";
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private static Application processApp;
    private static WorkManagerImpl workManager;

    private AppHost() {
    }

    /** Starts the stand-in web service and points the app's key_url setting at it. */
    public static CatalogueServer startService() throws Exception {
        CatalogueServer server = CatalogueServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString("key_url", server.baseUrl()).commit();
        return server;
    }

    /** Starts the manifest's LAUNCHER activity, as the device's launcher does. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity an intent names; the one shown before goes to the background. */
    public static Activity start(Intent intent) {
        startProcess();
        if (!running.isEmpty()) {
            ActivityController<? extends Activity> shown = running.get(running.size() - 1);
            if (shown.get().isFinishing()) {
                running.remove(running.size() - 1).pause().stop().destroy();
            } else {
                shown.pause().stop();
            }
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        rest();
        return controller.get();
    }

    /**
     * What a device has once the app's process is up and Robolectric lacks: public folders under
     * the external storage (where FileProviders look), a default alarm tone, and the manifest's
     * content providers created. For WorkManager's initializer provider the host
     * does its part the way work-testing sets WorkManager up under Robolectric: an in-memory
     * database and the work run on the calling thread.
     */
    public static void startProcess() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == processApp) {
            return;
        }
        processApp = app;
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        if (app.getPackageManager().resolveContentProvider(app.getPackageName() + ".workmanager-init", 0) == null) {
            return;
        }
        if (workManager != null) {
            workManager.getWorkDatabase().close();
        }
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        workManager = new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true);
        WorkManagerImpl.setDelegate(workManager);
    }

    /**
     * The job scheduler's part once the queued work's delay is over: each pending job is started as
     * WorkManager's SystemJobService starts it, then the app runs until it rests.
     */
    public static void runQueuedWork() {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            scheduler.cancel(job.getId());
            WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                    .startWork(job.getExtras().getString("EXTRA_WORK_SPEC_ID"));
        }
        rest();
    }

    /**
     * Starts the app's next activity that the app asked for, if any, and returns the one on top.
     * Intents for other apps are left to the caller.
     */
    public static Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return start(next);
        }
        return top();
    }

    /** The activity on top, after destroying finished ones and bringing back the one they covered. */
    public static Activity top() {
        while (!running.isEmpty() && running.get(running.size() - 1).get().isFinishing()) {
            running.remove(running.size() - 1).pause().stop().destroy();
            if (!running.isEmpty()) {
                running.get(running.size() - 1).restart().resume();
                rest();
            }
        }
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /**
     * Runs the main looper until the app rests: nothing due on it, no Rx or OkHttp thread at work
     * and no database call under way, several times in a row.
     */
    public static void rest() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        if (!shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            String name = thread.getName();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp")) && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
            // A database call under way off the main thread, also one waiting for the connection
            // (e.g. while Room's own thread refreshes after a write).
            if (thread != Thread.currentThread() && inDatabase(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    private static boolean inDatabase(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().startsWith("android.database.sqlite.")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the session as the device ends the app's process: destroys the activities still running
     * and drops the process-wide database, which Robolectric's shared class loader would otherwise
     * carry into the next test.
     */
    public static void finish() {
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        running.clear();
        try {
            Field instance = AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((AppDatabase) instance.get(null)).close();
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the screen shows: the activity, then each visible text, field and button. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
