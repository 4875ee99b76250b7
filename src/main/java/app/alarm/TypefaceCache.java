/*
 * Loads font files from app assets by path and keeps them in a static map shared by all callers,
 * so each path is read once per process.
 */
package app.alarm;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

    private static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(String fontPath, Context context) {
        Typeface font = cache.get(fontPath);
        if (font == null) {
            try {
                font = Typeface.createFromAsset(context.getAssets(), fontPath);
            }
            catch (Exception e) {
                // A failed load returns null without caching anything, so the next call for that
                // path tries again.
                return null;
            }
            cache.put(fontPath, font);
        }
        return font;
    }
}
