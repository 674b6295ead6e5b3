/*
 * Package helpers that join up to four values into one string, all through join.
 */
package app.ui.callback;

/**
 * Joins text parts in order (as Kotlin string templates do: null prints as "null").
 */
public final class LikeUtils {

    private LikeUtils() {
    }

    /**
     * append(Object) uses String.valueOf, so null parts give "null": join("a", null, 3) gives
     * "anull3", and no parts give "".
     */
    static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * The public methods differ only in name and number of parts, and all of them delegate to
     * join.
     */
    public static String concat(Object first, Object second, Object third) {
        return join(first, second, third);
    }

    public static String concat(Object first, Object second, Object third, Object fourth) {
        return join(first, second, third, fourth);
    }

    public static String concatMessage(Object first, Object second, Object third) {
        return join(first, second, third);
    }

    public static String format(Object first, Object second, Object third) {
        return join(first, second, third);
    }

    public static String buildTitle(Object first, Object second, Object third) {
        return join(first, second, third);
    }
}
