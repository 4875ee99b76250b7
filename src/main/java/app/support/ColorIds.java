package app.support;

/**
 * Resource ids referenced by this module.
 */
public final class ColorIds {
    /**
     * These are fixed literals, so they do not follow regenerated resources.
     */
    public static final int firstColorId = 2131231571;

    public static final int secondColorId = 2131231572;

    public static final int thirdColorId = 2131231573;

    public static final int fourthColorId = 2131231574;
}
