// Stand-in for the region-code map of com.blankj.utilcode.util.RegexUtils (private in the library): the shrunk name d6.u_2.a that the decompiled code reads.
package d6;

public final class u_2 {
    /** The region codes of the id card check (the library keeps its own privately): filled by the callers on first use. */
    public static final java.util.Map<String, String> a = new java.util.HashMap<>();

    private u_2() {
    }
}
