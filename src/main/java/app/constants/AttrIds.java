/*
 * Holds constant tables of integer attribute ids, one public array per widget kind, with no
 * methods or logic; each array lists its ids in ascending numeric order.
 */
package app.constants;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds {
    public static final int[] pairAttrs = {
        2130968628,
        2130968629
    };

    /**
     * Thirteen consecutive ids with no gaps, so the array length equals the last value minus the
     * first value plus one.
     */
    public static final int[] listAttrs = {
        2130968632,
        2130968633,
        2130968634,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968641,
        2130968642,
        2130968643,
        2130968644
    };

    /**
     * Five ids that are not consecutive: the first two are adjacent, and the last three span a
     * wider range.
     */
    public static final int[] chipAttrs = {
        2130969087,
        2130969088,
        2130969621,
        2130969627,
        2130969628
    };

    public static final int[] toolbarAttrs = {
        2130968916,
        2130968917,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923
    };

    public static final int[] sliderAttrs = {
        2130969752,
        2130969834
    };

    public static final int[] badgeAttrs = {
        2130969147
    };

    public static final int[] tabAttrs = {
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141
    };

    public static final int[] switchAttrs = {
        2130968974
    };

    /**
     * Mixes two numeric ranges: the first two values sit far below the rest, and the ascending
     * order holds across that boundary.
     */
    public static final int[] textAttrs = {
        16842804,
        16842927,
        2130969822,
        2130969823,
        2130969824,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969832,
        2130969833
    };

    public static final int[] viewAttrs = {
        16842998,
        16843173,
        16843551,
        2130969826,
        2130969831
    };

}
