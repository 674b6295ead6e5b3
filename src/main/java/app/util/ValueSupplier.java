/*
 * Joins two strings with no separator. A null side prints "null", so (null, "/a.jpg") gives
 * "null/a.jpg".
 */
package app.util;

/**
 * String joins of the image-URL helpers in SurveyUtils.
 */
public final class ValueSupplier {
    private ValueSupplier() {
    }

    /** base followed by path, as the + operator would join them. */
    public static String concat(String base, String path) {
        return base + path;
    }
}
