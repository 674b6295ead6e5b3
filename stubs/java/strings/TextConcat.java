// Stand-in for an R8 string-concatenation outline (no library class) under the name strings.TextConcat that the decompiled code calls.
package strings;

public final class TextConcat {
    private TextConcat() {
    }

    /** The parts joined in order, as the + operator would. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
