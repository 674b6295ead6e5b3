/*
 * Copies a list into a new ArrayList. The items themselves are shared, and a null list throws
 * NullPointerException.
 */
package app.util.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List copies of the pigpen and image lists.
 */
public final class PigpenMapper {
    private PigpenMapper() {
    }

    /** A new mutable list holding the items of list in order. */
    public static <T> List<T> asMutableList(List<? extends T> list) {
        return new ArrayList<>(list);
    }
}
