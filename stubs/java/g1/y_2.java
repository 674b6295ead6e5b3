// Stand-in for androidx.core.view.ViewCompat (n offsetLeftAndRight; d_2.d getLayoutDirection): the shrunk name g1.y_2 that the decompiled code calls, delegating to the real library.
package g1;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class y_2 {
    private y_2() {
    }

    public static void n(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }

    /** ViewCompat.Api17Impl (d = getLayoutDirection) */
    public static final class d_2 {
        private d_2() {
        }

        public static int d(View view) {
            return ViewCompat.getLayoutDirection(view);
        }
    }
}
