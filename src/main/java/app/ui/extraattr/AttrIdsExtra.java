/*
 * Holds one constant int array of twelve attribute ids in ascending order.
 */
package app.ui.extraattr;

public final class AttrIdsExtra {
    public static final int[] attrs = {16842948, 16842987, 16842993, 2130903425, 2130903426, 2130903427, 2130903428,
            2130903429, 2130903552, 2130903906, 2130904030, 2130904094};
}
