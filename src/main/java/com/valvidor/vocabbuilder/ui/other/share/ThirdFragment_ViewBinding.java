/*
 * Wires a ThirdFragment to its layout. The constructor finds two text views and the share layout
 * inside source by id, requires each one, casts it to its field's type and stores it on the
 * fragment. unbind clears those fields and this object's own target reference, so it works once
 * after construction and throws if called again.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    this.target = target;

    target.txtEng = Utils.findRequiredViewAsType(source, R.id.txt_third_eng, "field 'txtEng'", TextView.class);
    target.txtSynonym = Utils.findRequiredViewAsType(source, R.id.txt_third_synonym, "field 'txtSynonym'", TextView.class);
    target.kelimePaylasLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'kelimePaylasLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEng = null;
    target.txtSynonym = null;
    target.kelimePaylasLayout = null;
  }
}
