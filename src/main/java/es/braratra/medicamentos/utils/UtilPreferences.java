package es.braratra.medicamentos.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the app's preferences file.
 */
public class UtilPreferences {

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("es.braratra.medicamentos.PREFENECES_RECUERDAMED_ID", Context.MODE_PRIVATE);
    }

    /**
     * The stored value when it is of the given type, else null.
     */
    public static Object getPreferences(Context context, String key, Class<?> type) {
        Object value = getSharedPreferences(context).getAll().get(key);
        return type.isInstance(value) ? value : null;
    }

    public static void setPreferences(Context context, String key, Object value) {
        getSharedPreferences(context).edit().putString(key, value != null ? value.toString() : null).apply();
    }
}
