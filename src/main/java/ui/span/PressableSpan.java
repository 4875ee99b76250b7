/*
 * Clickable text span whose colours follow a pressed flag: a touch handler flips the flag, and the
 * next redraw paints either the normal or the pressed text and background colours, with no
 * underline.
 */
package ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class PressableSpan extends ClickableSpan {
    private boolean pressed;
    boolean highlighted = false;
    private int normalTextColor;
    private int pressedTextColor;
    private int normalBackground;
    private int pressedBackground;

    /**
     * Argument order is normal text, normal background, pressed text, pressed background.
     */
    public PressableSpan(int normalTextColor, int normalBackground, int pressedTextColor, int pressedBackground) {
        super();
        this.normalBackground = normalBackground;
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.pressedBackground = pressedBackground;
    }

    public void setPressed(boolean isSelected) {
        this.pressed = isSelected;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call sets the link colour and underline, and the lines after it override both.
        super.updateDrawState(ds);

        ds.setColor(pressed ? pressedTextColor : normalTextColor);
        ds.bgColor = pressed ? pressedBackground : normalBackground;
        ds.setUnderlineText(false);
    }
}
