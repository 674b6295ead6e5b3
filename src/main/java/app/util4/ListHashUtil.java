/*
 * Adds initialHash to the list's hash and multiplies the sum, letting int overflow wrap.
 */
package app.util4;

import java.util.List;

public final class ListHashUtil {
    public static int combineHash(List list, int initialHash, int multiplier) {
        return (list.hashCode() + initialHash) * multiplier;
    }
}
