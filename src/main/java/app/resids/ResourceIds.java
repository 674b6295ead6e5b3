/*
 * Holds a one-element array containing a single int resource identifier.
 */
package app.resids;

public final class ResourceIds {
    public static final int[] ids = new int[]{2130903386};
}
