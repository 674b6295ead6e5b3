// Stand-in for an SDK error logger (C) merged by R8: the shrunk name ab.c_2 that the decompiled code calls.
package ab;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    /** The merged SDK error report: logs the throwable under the class and method names given. */
    public static void C(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }
}
