// Stand-in for an R8 string-builder outline (no library class) under the name text.StringBuilders that the decompiled code calls.
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder started with one character. */
    public static StringBuilder appendChar(char c) {
        return new StringBuilder().append(c);
    }

    /** Appends the remaining parts and returns the text. */
    public static String finish(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
