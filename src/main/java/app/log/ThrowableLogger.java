/*
 * Appends the throwable's message to the caller's builder, changing it in place, then logs the
 * builder's whole text at error level.
 */
package app.log;

public final class ThrowableLogger {
    public static void logThrowable(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        android.util.Log.e(tag, builder.toString());
    }
}
