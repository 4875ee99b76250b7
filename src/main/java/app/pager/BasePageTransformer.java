/*
 * Base ViewPager transformer. Each transformPage call resets rotation, scale, pivots and vertical
 * translation, then runs the subclass transform and the optional extra hook, in that order, so
 * every subclass starts from a neutral page.
 */
package app.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer
{

  protected abstract boolean keepsHorizontalPosition();

  protected abstract void applyTransform(View page, float value);

  @Override
  public void transformPage(View page, float value)
  {
    applyDefaultTransform(page, value);
    applyTransform(page, value);
    applyExtraTransform(page, value);
  }

  protected boolean shouldFade()
  {
    return true;
  }

  protected void applyExtraTransform(View page, float value)
  {
  }

  protected void applyDefaultTransform(View page, float value)
  {
    float widht = (float)page.getWidth();

    page.setRotationX(0.0f);
    page.setRotationY(0.0f);
    page.setRotation(0.0f);
    page.setScaleX(1.0f);
    page.setScaleY(1.0f);
    page.setPivotX(0.0f);
    page.setPivotY(0.0f);
    page.setTranslationY(0.0f);

    // When position is not kept, translation is -width*value: value 1 on a 1080-wide page gives
    // -1080, which cancels the pager's scroll so the page stays put.
    page.setTranslationX(keepsHorizontalPosition() ? 0.0f : (-widht) * value);

    if (shouldFade())
    {
      // With fading on, only pages strictly inside -1..1 stay visible.
      page.setAlpha((value <= -1.0f || value >= 1.0f) ? 0.0f : (1.0f));
    }
    else
    {
      page.setAlpha(1f);
    }
  }

}
