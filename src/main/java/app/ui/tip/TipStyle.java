package app.ui.tip;

/**
 * The look of a tip; Tip.getStyle() gives none, so tips use the default look.
 */
public interface TipStyle {
}
