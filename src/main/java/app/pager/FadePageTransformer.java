/*
 * Lets pages scroll normally and adds nothing beyond the base reset and its alpha rule.
 */
package app.pager;

import android.view.View;

public class FadePageTransformer extends BasePageTransformer
{
  @Override
  public boolean keepsHorizontalPosition()
  {
    return true;
  }

  @Override
  protected void applyTransform(View page, float value)
  {
  }
}
