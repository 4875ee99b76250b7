package app.support;

/**
 * Resource ids referenced by this module.
 */
public final class LayoutIds {
    /**
     * These are fixed literals, so they do not follow regenerated resources.
     */
    public static final int firstLayoutId = 2131558684;

    public static final int secondLayoutId = 2131558685;
}
