// Stand-in for com.blankj.utilcode.util.RegexUtils (a isIDCard18Exact, c isMobileExact): the shrunk name d6.u_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.RegexUtils;

public final class u_2 {
    /** The region codes of the id card check (the library keeps its own privately): filled by the callers on first use. */
    public static final java.util.Map<String, String> a = new java.util.HashMap<>();

    private u_2() {
    }

    public static boolean a(CharSequence input) {
        return RegexUtils.isIDCard18Exact(input);
    }

    public static boolean c(CharSequence input) {
        return RegexUtils.isMobileExact(input);
    }
}
