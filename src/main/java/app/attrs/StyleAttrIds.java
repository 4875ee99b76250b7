/*
 * Two arrays of attribute ids plus named index constants, so callers read entries by position name
 * instead of a literal index; STYLE_IDS has two entries (positions 0 and 1) and FLAG_IDS has seven
 * (positions 0 to 6).
 */
package app.attrs;

public final class StyleAttrIds {

    /**
     * Positions in STYLE_IDS.
     */
    public static final int FIRST_INDEX = 0;
    public static final int SECOND_INDEX = 1;

    /**
     * Positions in FLAG_IDS.
     */
    public static final int OFF_STATE = 0;
    public static final int ON_STATE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_FIVE = 5;
    /**
     * Last valid index of FLAG_IDS; adding or removing an id shifts every later position, so these
     * constants must change with the array.
     */
    public static final int LEVEL_SIX = 6;

    /**
     * Attribute resource ids.
     */
    public static final int[] STYLE_IDS = {
            0x7f040291,
            0x7f040423
    };
    /**
     * Attribute resource ids.
     */
    public static final int[] FLAG_IDS = {
            0x010100b3,
            0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f0402d2,
            0x7f0402dd, 0x7f0402de
    };

}
