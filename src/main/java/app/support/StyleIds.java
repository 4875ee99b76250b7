package app.support;

/**
 * Resource id referenced by this module.
 */
public final class StyleIds {
    /**
     * This is a fixed literal, so it does not follow regenerated resources.
     */
    public static final int primaryStyleId = 2131951950;
}
