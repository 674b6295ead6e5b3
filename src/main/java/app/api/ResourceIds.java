/*
 * Holds fixed groups of integer ids, and each array holds as many entries as its name says. Every
 * array is in ascending order with no repeats inside it, but some ids recur across groups:
 * 2130904314 appears in six of them.
 */
package app.api;

public final class ResourceIds {
    public static final int[] fiveAttrs = {2130903466, 2130904008, 2130904014, 2130904015, 2130904314};
    public static final int[] oneAttr = {2130904014};
    public static final int[] twoAttrs = {2130904002, 2130904314};
    public static final int[] sevenAttrs = {2130903539, 2130903541, 2130904004, 2130904291, 2130904372, 2130904373, 2130904374};
    public static final int[] otherSevenAttrs = {2130903389, 2130903467, 2130903483, 2130904012, 2130904014, 2130904023, 2130904314};
    public static final int[] threeAttrs = {2130903492, 2130904016, 2130904314};
    public static final int[] sixAttrs = {2130903101, 2130903907, 2130903908, 2130904009, 2130904314, 2130904393};
    public static final int[] tenAttrs = {2130903389, 2130903483, 2130903988, 2130904010, 2130904012, 2130904014, 2130904019,
            2130904023, 2130904314, 2130904369};
    public static final int[] otherFiveAttrs = {2130903247, 2130903430, 2130903813, 2130903845, 2130904031};
}
