/*
 * Connects ForthFragment's two sentence TextViews and its share layout to views in an inflated
 * layout and clears them again. The constructor looks up each id in source, and unbind nulls the
 * same three fields.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class ForthFragment_ViewBinding implements Unbinder {
  private ForthFragment target;

  public ForthFragment_ViewBinding(ForthFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the id is absent or the view has
    // another type.
    target.txtSentenceEng = Utils.findRequiredViewAsType(source, R.id.txt_four_sentence_eng, "field 'txtSentenceEng'", TextView.class);
    target.txtSentenceTr = Utils.findRequiredViewAsType(source, R.id.txt_four_sentence_tr, "field 'txtSentenceTr'", TextView.class);
    target.kelimePaylasLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'kelimePaylasLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ForthFragment target = this.target;
    // unbind is allowed once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSentenceEng = null;
    target.txtSentenceTr = null;
    target.kelimePaylasLayout = null;
  }
}
