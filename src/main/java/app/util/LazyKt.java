/*
 * Joins a prefix and a number's decimal text with nothing between them, whatever the number's
 * length.
 */
package app.util;

/**
 * Number text helpers.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** number prefixed with prefix, e.g. ("0", 7) gives "07". */
    public static String padNumber(String prefix, int number) {
        return prefix + number;
    }
}
