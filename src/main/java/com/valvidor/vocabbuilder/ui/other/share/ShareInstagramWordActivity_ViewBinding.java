/*
 * Connects ShareInstagramWordActivity's five annotated view fields to views found by id in the
 * given root view, and clears them again. The constructor stores each typed view on the target.
 * unbind nulls all five once and throws if called again.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareInstagramWordActivity_ViewBinding implements Unbinder {
  private ShareInstagramWordActivity target;

  public ShareInstagramWordActivity_ViewBinding(ShareInstagramWordActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the id is missing or the view has
    // another type; the button field is found by id paylas2.
    target.txtEng = Utils.findRequiredViewAsType(source, R.id.txt_first_engeng, "field 'txtEng'", TextView.class);
    target.txtPos = Utils.findRequiredViewAsType(source, R.id.txt_first_pos, "field 'txtPos'", TextView.class);
    target.kelimeResimImg = Utils.findRequiredViewAsType(source, R.id.img_first, "field 'kelimeResimImg'", CircleImageView.class);
    target.kelimePaylasLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'kelimePaylasLayout'", ConstraintLayout.class);
    target.paylas = Utils.findRequiredViewAsType(source, R.id.paylas2, "field 'paylas'", Button.class);
  }

  @Override
  public void unbind() {
    ShareInstagramWordActivity target = this.target;
    // A second unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEng = null;
    target.txtPos = null;
    target.kelimeResimImg = null;
    target.kelimePaylasLayout = null;
    target.paylas = null;
  }
}
