package app.alarm;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable without changing other users of the same resource.
 */
public final class DrawableTinter {

    private DrawableTinter() {
    }

    public static Drawable tint(Context context, Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
