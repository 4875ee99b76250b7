package ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.Nullable;

/**
 * Draws its text over a rounded background instead of the normal glyph rendering.
 */
public class RoundedBadgeSpan extends ReplacementSpan {

    private static int cornerRadius = 30;
    private int backgroundColor;
    private int textColor;

    public RoundedBadgeSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float textWidth = measureTextWidth(paint, text, start, end);
        // The box reaches 8 px past each side of the text and sits 4 px lower. For example, x=100
        // and width 40 give 100 to 156, with the text starting at 108.
        RectF rect = new RectF(x, top + 4, x + 16 + textWidth, bottom + 4);

        // The shared paint is recoloured twice. Background comes first, so the text draws on top.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 8, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is the rounded text width plus 8 px on each side. fm is left as passed.
        return Math.round(paint.measureText(text, start, end) + 16);
    }
}
