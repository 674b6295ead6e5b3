// Stand-in for an R8 string-concatenation outline (no library class) under the name app.text.StringConcat that the decompiled code calls.
package app.text;

public final class StringConcat {
    private StringConcat() {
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
