/*
 * Connects FirstFragment's four annotated view fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in source and stores the typed view on the target.
 * unbind may run only once per binding.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the id is missing from source or
    // the view has another type.
    target.txtEng = Utils.findRequiredViewAsType(source, R.id.txt_first_engeng, "field 'txtEng'", TextView.class);
    target.txtPos = Utils.findRequiredViewAsType(source, R.id.txt_first_pos, "field 'txtPos'", TextView.class);
    target.kelimeResimImg = Utils.findRequiredViewAsType(source, R.id.img_first, "field 'kelimeResimImg'", CircleImageView.class);
    target.kelimePaylasLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'kelimePaylasLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FirstFragment target = this.target;
    // A second unbind throws here instead of clearing twice; nulling the fields afterwards lets
    // the views be freed while the fragment lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEng = null;
    target.txtPos = null;
    target.kelimeResimImg = null;
    target.kelimePaylasLayout = null;
  }
}
