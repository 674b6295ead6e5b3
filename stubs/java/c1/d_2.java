// Stand-in for androidx.core.os.HandlerCompat (b = postDelayed): the shrunk name c1.d_2 that the decompiled code calls, delegating to the real library.
package c1;

import android.os.Handler;

import androidx.core.os.HandlerCompat;

public final class d_2 {
    private d_2() {
    }

    public static boolean b(Handler handler, Runnable r, Object token, long delayMillis) {
        return HandlerCompat.postDelayed(handler, r, token, delayMillis);
    }
}
