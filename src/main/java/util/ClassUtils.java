/*
 * Thin wrappers over Gson's Primitives and the application context's system services.
 */
package util;

import android.content.Context;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.google.gson.internal.Primitives;

/**
 * Class and system-service helpers.
 */
public final class ClassUtils {
    private ClassUtils() {
    }

    /** The boxed class of a primitive type, or the type itself, so a cast never fails on primitives. */
    public static <T> Class<T> wrap(Class<T> type) {
        // For example, int.class gives Integer.class, while String.class comes back unchanged.
        return Primitives.wrap(type);
    }

    /** The device vibrator, or null when the device has none. */
    public static Vibrator getVibrator() {
        // Looked up from the application context on each call.
        return (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
    }
}
