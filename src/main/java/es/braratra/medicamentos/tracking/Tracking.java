/*
 * Static helpers that turn app events into one-line Android log messages, with the level chosen by
 * kind. Build, push token, call success and screen resumes are logged as info. Failed or offline
 * calls are logged as warnings. Messages tagged with their origin class and method are logged as
 * debug or error.
 */
package es.braratra.medicamentos.tracking;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import es.braratra.medicamentos.BuildConfig;

/**
 * The app's tracking calls. No analytics service is connected, so each event is written to the
 * log under the tag "Tracking".
 */
public class Tracking {

    private static final String TAG = "Tracking";

    public static void logBuildType() {
        // Reads the build type, flavor and version name fixed at build time and writes them in a
        // single line.
        Log.i(TAG, "build " + BuildConfig.BUILD_TYPE + " " + BuildConfig.FLAVOR + " " + BuildConfig.VERSION_NAME);
    }

    public static void logPushToken(String token) {
        Log.i(TAG, "push token " + token);
    }

    public static void logCallSuccess(String callName) {
        Log.i(TAG, "call success " + callName);
    }

    public static void logCallFailure(String callName, String message) {
        Log.w(TAG, "call failure " + callName + ": " + message);
    }

    public static void logCallNotConnection(String callName) {
        Log.w(TAG, "call without connection " + callName);
    }

    public static void logDebug(Class<?> origin, String method, String message) {
        // Uses the simple class name, so a line reads like MedicineDetails.onCreate: message,
        // without the package.
        Log.d(TAG, origin.getSimpleName() + "." + method + ": " + message);
    }

    public static void logError(Class<?> origin, String method, String message, Throwable error) {
        // Passing the Throwable lets Log add its stack trace after the message.
        Log.e(TAG, origin.getSimpleName() + "." + method + ": " + message, error);
    }

    public static void logActivityResume(Activity activity) {
        Log.i(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void logFragmentResume(Fragment fragment) {
        Log.i(TAG, "resume " + fragment.getClass().getSimpleName());
    }
}
