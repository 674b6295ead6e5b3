/*
 * Starts a new StringBuilder holding one character, ready for chained appends.
 */
package app.util3;

public final class StringBuilders {
    public static StringBuilder appendChar(char c) {
        return new StringBuilder().append(c);
    }
}
