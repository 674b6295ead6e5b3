// Stand-in for com.google.android.material.resources.MaterialAttributes (a = resolve, c = resolveOrThrow): the shrunk name s8.b_2 that the decompiled code calls, delegating to the real library.
package s8;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class b_2 {
    private b_2() {
    }

    public static TypedValue a(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }

    public static int c(Context context, int attributeResId, String errorMessageComponent) {
        return MaterialAttributes.resolveOrThrow(context, attributeResId, errorMessageComponent);
    }
}
