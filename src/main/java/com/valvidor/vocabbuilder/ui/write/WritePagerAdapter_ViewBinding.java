/*
 * Binds WritePagerAdapter's imgLevel and laySkip fields to views found by id under a given root
 * view; findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * both fields and can run only once per binding.
 */
package com.valvidor.vocabbuilder.ui.write;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class WritePagerAdapter_ViewBinding implements Unbinder {
  private WritePagerAdapter target;

  public WritePagerAdapter_ViewBinding(WritePagerAdapter target, View source) {
    this.target = target;

    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", AppCompatImageView.class);
    target.laySkip = Utils.findRequiredViewAsType(source, R.id.lay_skip, "field 'laySkip'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WritePagerAdapter target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLevel = null;
    target.laySkip = null;
  }
}
