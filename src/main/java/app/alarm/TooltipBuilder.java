package app.alarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a one-time tooltip next to a view. Each tooltip has a "shown" key in the app's
 * preferences; once it has been shown it never shows again.
 */
public class TooltipBuilder {

    public enum TooltipPosition {
        TOP,
        BOTTOM,
        LEFT
    }

    private final Context context;
    private final SharedPreferences preferences;

    public TooltipBuilder(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE);
    }

    public void showTooltip(View anchor, TooltipPosition position, String shownKey, String text,
                            long durationMillis, int styleRes) {
        show(anchor, position, shownKey, text, durationMillis, styleRes);
    }

    /**
     * Shows text beside anchor for durationMillis, styled by styleRes (text color, background,
     * padding), unless the tooltip under shownKey was already shown.
     */
    public void show(View anchor, TooltipPosition position, String shownKey, String text,
                     long durationMillis, int styleRes) {
        if (anchor == null || preferences.getBoolean(shownKey, false)) return;
        preferences.edit().putBoolean(shownKey, true).apply();

        TextView content = new TextView(context, null, 0, styleRes);
        content.setText(text);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        content.setOnClickListener(v -> popup.dismiss());

        anchor.post(() -> {
            if (anchor.getWindowToken() == null) return;
            int x = 0;
            int y = 0;
            switch (position) {
                case TOP:
                    y = -(anchor.getHeight() + content.getMeasuredHeight());
                    break;
                case LEFT:
                    x = -content.getMeasuredWidth();
                    y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
                    break;
                case BOTTOM:
                    break;
            }
            popup.showAsDropDown(anchor, x, y);
            anchor.postDelayed(popup::dismiss, durationMillis);
        });
    }
}
