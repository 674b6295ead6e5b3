// Stand-in for androidx.camera.core.Logger under the shrunk name app.runtime.x0_2 that the decompiled code calls:
// d(tag) -> isDebugEnabled, a(tag, message, throwable) -> d; both go to android.util.Log.
package app.runtime;

import android.util.Log;

public final class x0_2 {
    private x0_2() {
    }

    /** Whether debug messages of this tag are logged. */
    public static boolean d(String tag) {
        // Only the system log level is checked here, so this is usually false; CameraX's Logger
        // also answers true while its own minimum level is debug, which is its default.
        return Log.isLoggable(truncate(tag), Log.DEBUG);
    }

    /** Logs a debug message of this tag. */
    public static void a(String tag, String message, Throwable throwable) {
        Log.d(truncate(tag), message, throwable);
    }

    /** Log tags longer than 23 characters are cut, as the camera library does. */
    private static String truncate(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
