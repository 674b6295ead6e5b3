/*
 * Maps a primitive class to its boxed class through Gson's Primitives: int.class gives
 * Integer.class, while String.class comes back unchanged.
 */
package app.util;

import com.google.gson.internal.Primitives;

/**
 * Class helpers.
 */
public final class ClassUtils {
    private ClassUtils() {
    }

    /** The boxed class of a primitive type, or the type itself, so a cast never fails on primitives. */
    public static <T> Class<T> getType(Class<T> type) {
        return Primitives.wrap(type);
    }
}
