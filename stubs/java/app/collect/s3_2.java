// Stand-in for a map SDK internal (the SDK's error reporter; the SDK jar is obfuscated and its internals are not served): the shrunk name app.collect.s3_2 that the decompiled code calls.
package app.collect;

import android.util.Log;

public final class s3_2 {
    private s3_2() {
    }

    /** Reports a caught error with the class and method tags the SDK uses. */
    public static void c(Throwable th, String className, String methodName) {
        Log.e(className, methodName, th);
    }
}
