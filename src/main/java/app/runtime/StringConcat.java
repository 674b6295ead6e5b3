/*
 * Appends both strings to the given builder and returns its whole text, earlier content included.
 */
package app.runtime;

public final class StringConcat {
    public static String concat(StringBuilder builder, String str, String str2) {
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }
}
