/*
 * Depth-style transition: pages at or left of centre scroll normally, while the page to the right
 * is held in place, fading and shrinking, until it is uncovered.
 */
package app.pager;

import android.view.View;

public class ScaleFadePageTransformer extends BasePageTransformer {
    @Override
    protected boolean keepsHorizontalPosition() {
        return true;
    }

    @Override
    protected void applyTransform(View page, float value) {
        if (value <= 0.0f) {
            page.setTranslationX(0.0f);
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
        } else if (value <= 1.0f) {
            // Scale falls linearly from 1 at value 0 to 0.75 at value 1; value 0.5 gives 0.75 +
            // 0.5*0.25 = 0.875.
            float scaleFactor = 0.75f + (1.0f - Math.abs(value)) * 0.25f;
            float widht = (float) page.getWidth();
            float height = (float) page.getHeight();

            page.setAlpha(1.0f - value);

            page.setPivotY(0.5f * height);

            page.setTranslationX((-widht) * value);

            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
