/*
 * Holds one compile-time int constant named as a layout id.
 */
package resources;

public final class LayoutIds {
    public static final int layoutId = 2130969007;
}
