/*
 * Touch handling for TextViews holding PressableSpan text: pressing marks the span under the
 * finger as pressed and selects its range, dragging off it cancels the press, and lifting passes
 * the event to LinkMovementMethod so the span's click can run. The span found on press is kept in
 * a field between events.
 */
package ui.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovementMethod extends LinkMovementMethod {
    private PressableSpan pressedSpan;

    /**
     * Converts the touch point to layout coordinates (for example, x=50 with left padding 10 and
     * scroll 0 gives 40), finds the character offset there, and returns the first PressableSpan
     * covering it, or null.
     */
    private PressableSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        PressableSpan[] spans = buffer.getSpans(offset, offset, PressableSpan.class);
        if (spans.length > 0) {
            return spans[0];
        } else {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpanAt(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                PressableSpan span = findSpanAt(widget, buffer, event);
                if (pressedSpan != null) {
                    // Moving onto another span or onto plain text drops the press, while moving
                    // inside the same span keeps it.
                    if (span != pressedSpan) {
                        pressedSpan.setPressed(false);
                        pressedSpan = null;
                        Selection.removeSelection(buffer);
                    }
                }
            } else {
                // Up or cancel always clears the press and the selection, but the event reaches
                // the base handler only while a span is still pressed.
                if (pressedSpan != null) {
                    pressedSpan.setPressed(false);
                    super.onTouchEvent(widget, buffer, event);
                }
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        }

        return true;
    }
}
