/*
 * Appends four strings to a caller's StringBuilder in order; appendAndFinish then returns the
 * builder's whole content, including anything appended before the call.
 */
package app.db;

public final class StringAppender {
    public static void appendAll(
            StringBuilder builder,
            String str,
            String str2, String str3, String str4) {
        // A null string is appended as the text "null".
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }

    /**
     * Appends the four strings like appendAll and returns the builder's whole text.
     */
    public static String appendAndFinish(
            StringBuilder builder,
            String str,
            String str2, String str3, String str4) {
        appendAll(builder, str, str2, str3, str4);
        return builder.toString();
    }

}
