/*
 * Two-part string joins under several names, each chosen by its call site, and all of them go
 * through join.
 */
package app.util;

/**
 * Joins two values into one text, as Kotlin string templates do: null becomes "null", nothing is
 * put between the parts (callers pass their own separators).
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String join(Object first, Object second) {
        // String.valueOf turns the first part into text, so + joins strings: join(1, 2) gives "12"
        // and join(null, ".jpg") gives "null.jpg".
        return String.valueOf(first) + second;
    }

    /** Folder path (or url) and file name. */
    public static String joinPath(Object path, Object name) {
        // No slash is added, so path must end with one: ("/img/", "a.jpg") gives "/img/a.jpg".
        return join(path, name);
    }

    public static String buildImagePath(Object path, Object name) {
        return join(path, name);
    }

    public static String buildImageUrl(Object path, Object name) {
        return join(path, name);
    }

    public static String joinUrl(Object base, Object path) {
        return join(base, path);
    }

    public static String formatTag(Object tag, Object event) {
        return join(tag, event);
    }

    public static String formatLabel(Object label, Object value) {
        return join(label, value);
    }

    public static String prefixMessage(Object prefix, Object message) {
        return join(prefix, message);
    }

    public static String withUnit(Object value, Object unit) {
        return join(value, unit);
    }
}
