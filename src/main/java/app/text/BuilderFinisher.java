/*
 * Appends four parts to the caller's builder and returns all of its text, so earlier content
 * stays: "x" followed by a, b, c and d gives "xabcd".
 */
package app.text;

public final class BuilderFinisher {

    /**
     * Appends the four parts in argument order and returns the whole text of sb.
     */
    public static String appendAndFinish(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
}
