// Stand-in for androidx.core.content.ContextCompat (a checkSelfPermission, b getColor, c getMainExecutor; c_2.b getDrawable): the shrunk name w0.a_2 that the decompiled code calls, delegating to the real library.
package w0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Executor c(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /** ContextCompat.Api21Impl (b = getDrawable) */
    public static final class c_2 {
        private c_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
