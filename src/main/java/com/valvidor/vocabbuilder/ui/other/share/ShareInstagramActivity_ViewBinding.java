/*
 * Connects ShareInstagramActivity's ViewPager field to the pager view found by id in the given
 * root view. unbind clears that field once and throws if it is called again.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class ShareInstagramActivity_ViewBinding implements Unbinder {
  private ShareInstagramActivity target;

  public ShareInstagramActivity_ViewBinding(ShareInstagramActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShareInstagramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
