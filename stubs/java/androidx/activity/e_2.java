// Stand-in for an R8 string-builder outline placed in androidx.activity (no library class) under the name androidx.activity.e_2 that the decompiled code calls.
package androidx.activity;

public final class e_2 {
    private e_2() {
    }

    /** new StringBuilder().append(s) */
    public static StringBuilder a(String s) {
        return new StringBuilder().append(s);
    }
}
