/*
 * Appends the four arguments to sb in parameter order, without separators.
 */
package app.text;

public final class StringBuilderUtil {

    public static void appendAll(StringBuilder sb, int fontSize, String size, int color, String c) {
        sb.append(fontSize);
        sb.append(size);
        sb.append(color);
        sb.append(c);
    }
}
