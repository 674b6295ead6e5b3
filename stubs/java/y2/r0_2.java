// Stand-in for the map search SDK's internal string helper (shrunk name y2.r0_2 in the decompiled code): m(text)
// stands for the SDK's decoder of its hidden strings; the project decodes none of them, so the text is returned
// as given.
package y2;

public final class r0_2 {
    private r0_2() {
    }

    public static String m(String hidden) {
        return hidden;
    }
}
