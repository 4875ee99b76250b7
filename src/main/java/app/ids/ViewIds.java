/*
 * Holds one view id as a named constant for lookups.
 */
package app.ids;

public final class ViewIds {

    public static final int VIEW_ID = 0x7f0a05bd;

}
