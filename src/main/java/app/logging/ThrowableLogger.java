/*
 * Appends the throwable's message to the caller's builder, which stays changed, then logs the
 * builder's text under the tag.
 */
package app.logging;

import cn.jpush.android.helper.Logger;

public final class ThrowableLogger {
    public static void logThrowable(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Logger.ww(tag, builder.toString());
    }
}
