// Stand-in for the Android device that hosts the app: under Robolectric it points the app at the
// stand-in web service (stubs/server) through the app's own key_url preference, starts the
// activities the app asks for the way the system would, runs the main looper until the app rests,
// and reads what the screen shows. It does the host's part and nothing of the app's.
package es.braratra.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import es.braratra.stubs.ws.CatalogueServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public final class AppHost {

    private static final String PREFERENCES = "es.braratra.medicamentos.PREFENECES_RECUERDAMED_ID";
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();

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

    /** Ends the session: destroys the activities still running. */
    public static void finish() {
        for (ActivityController<? extends Activity> controller : running) {
            controller.pause().stop().destroy();
        }
        running.clear();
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
