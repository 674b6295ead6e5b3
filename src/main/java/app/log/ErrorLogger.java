/*
 * Logs the prefix followed by the throwable's string form at error level.
 */
package app.log;

public final class ErrorLogger {
    public static void logError(String prefix, Throwable throwable, String tag) {
        android.util.Log.e(tag, prefix + throwable);
    }
}
