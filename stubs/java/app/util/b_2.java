// Stand-in for an inlined Kotlin helper (Context.startActivity<T>()) under the shrunk name app.util.b_2 that the
// decompiled code calls: a(receiver, "<this>", context, activityClass) checks the receiver and starts the activity.
package app.util;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    private b_2() {
    }

    public static void a(Context receiver, String paramName, Context context, Class<?> activityClass) {
        Intrinsics.checkNotNullParameter(receiver, paramName);
        context.startActivity(new Intent(context, activityClass));
    }
}
