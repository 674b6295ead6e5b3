/*
 * Starts the given activity class from the first context with an intent built on the second; the
 * string names the null-checked parameter.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/** A simple utility function for launching activities. */
public final class ActivityLauncher {
    public static void launchActivity(Context context, String string, Context context2, Class<?> class_) {
        Intrinsics.checkNotNullParameter(context, string);
        context.startActivity(new Intent(context2, class_));
    }
}
