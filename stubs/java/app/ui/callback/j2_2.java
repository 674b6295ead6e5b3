// Stand-in for an R8 string-concatenation outline (no library class) under the shrunk name app.ui.callback.j2_2 that
// the decompiled code calls: a(first, second, third) joins the three parts in order.
package app.ui.callback;

public final class j2_2 {
    private j2_2() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
