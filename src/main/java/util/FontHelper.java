package util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.alarm.TypefaceCache;

/**
 * Sets a TextView's typeface from the asset path in its app:font XML attribute, e.g.
 * app:font="fonts/tw-cent.otf"; without the attribute the view keeps its typeface.
 */
public final class FontHelper {

    private FontHelper() {
    }

    public static void apply(TextView view, Context context, AttributeSet attrs) {
        String path = attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font");
        if (path == null) return;
        Typeface typeface = TypefaceCache.loadTypeface(path, context);
        if (typeface != null) view.setTypeface(typeface);
    }
}
