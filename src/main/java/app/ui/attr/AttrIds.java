/*
 * Holds five constant int arrays of attribute ids, each listed in ascending order; extraAttrs
 * repeats the first value of themeAttrs.
 */
package app.ui.attr;

public final class AttrIds {
    /**
     * Arrays are public and mutable, so a write into one changes it for every reader.
     */
    public static final int[] themeAttrs = {16843173, 16843551, 16844359, 2130903082, 2130903544};
    public static final int[] layoutAttrs = {2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459,
            2130903460};
    public static final int[] styleAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903452, 2130903461,
            2130903462, 2130903463, 2130904352};
    public static final int[] widgetAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] extraAttrs = {16843173, 16844052};
}
