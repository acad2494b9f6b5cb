// Stand-in for the Nammu permission library (pl.tajchert.nammu), which no registry serves:
// asks for runtime permissions through ActivityCompat and routes the result, which the
// caller forwards to onRequestPermissionsResult, to the callback given for that request.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public final class Nammu {

    // FragmentActivity only accepts request codes that fit in the lower 16 bits.
    private static final int FIRST_REQUEST_CODE = 0x4E00;
    private static final int LAST_REQUEST_CODE = 0x4EFF;

    private static final Map<Integer, PermissionCallback> pending = new HashMap<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;
    private static Context appContext;

    private Nammu() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Calls permissionGranted() at once if every permission is already granted; otherwise
     * shows the system request and keeps the callback until onRequestPermissionsResult.
     */
    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        Context context = activity != null ? activity : appContext;
        if (context == null) {
            throw new IllegalStateException("Nammu.init was not called and no activity was given");
        }
        if (allGranted(context, permissions)) {
            callback.permissionGranted();
            return;
        }
        if (activity == null) {
            // No screen to show the request on (e.g. a detached fragment's getActivity()).
            callback.permissionRefused();
            return;
        }
        int requestCode = nextRequestCode;
        nextRequestCode = requestCode == LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : requestCode + 1;
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Reports the result of a request made by askForPermission. Results for other request
     * codes, or ones already reported, are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An empty result means the request was interrupted; that counts as refused.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
