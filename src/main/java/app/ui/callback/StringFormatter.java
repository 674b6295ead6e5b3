/*
 * Four-part string joins that reuse LikeUtils.join from the same package.
 */
package app.ui.callback;

/**
 * Joins text parts in order (as Kotlin string templates do: null prints as "null").
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String format(Object first, Object second, Object third, Object fourth) {
        return LikeUtils.join(first, second, third, fourth);
    }

    /** Start, separator and end of a date range after its label. */
    public static String formatRange(Object label, Object start, Object separator, Object end) {
        // Nothing is added between parts, so ("Range ", 1, "~", 5) gives "Range 1~5".
        return LikeUtils.join(label, start, separator, end);
    }
}
