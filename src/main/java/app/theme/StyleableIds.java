package app.theme;

/**
 * Attribute resource ids of a styleable.
 */
public final class StyleableIds {

    /**
     * Ids are kept in ascending order; reordering shifts every index into the array.
     */
    public static final int[] ATTRS = {
            2130771968,
            2130771969,
            2130771970,
            2130771971
    };

}
