/*
 * Connects SecondFragment's two TextViews and its share layout to views in an inflated layout and
 * clears them again. The constructor looks up each required id in source, and unbind nulls the
 * same fields once.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the id is missing or the view has
    // another type.
    target.txtEng = Utils.findRequiredViewAsType(source, R.id.txt_second_eng, "field 'txtEng'", TextView.class);
    target.txtTr = Utils.findRequiredViewAsType(source, R.id.txt_second_tr, "field 'txtTr'", TextView.class);
    target.kelimePaylasLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'kelimePaylasLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SecondFragment target = this.target;
    // Calling unbind a second time throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEng = null;
    target.txtTr = null;
    target.kelimePaylasLayout = null;
  }
}
