/*
 * Connects a ShowWordFragment to its inflated layout. The constructor looks up each view by id,
 * checks its type and stores it in the matching fragment field, and unbind later clears those
 * fields. With ButterKnife's findRequiredViewAsType, a view that is missing or has the wrong type
 * fails at bind time, and the quoted field text is used in that error message.
 */
package com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class ShowWordFragment_ViewBinding implements Unbinder {
  private ShowWordFragment target;

  /**
   * Keeps the target so that unbind can clear the same fragment later; every field set here needs
   * a matching null assignment in unbind.
   */
  public ShowWordFragment_ViewBinding(ShowWordFragment target, View source) {
    this.target = target;

    target.kelimeExampleEng = Utils.findRequiredViewAsType(source, R.id.kelime_example_eng, "field 'kelimeExampleEng'", TextView.class);
    target.exampleTurkce = Utils.findRequiredViewAsType(source, R.id.example_turkce, "field 'exampleTurkce'", TextView.class);
    target.synonym1 = Utils.findRequiredViewAsType(source, R.id.synonym1, "field 'synonym1'", TextView.class);
    target.kelimeVeIng = Utils.findRequiredViewAsType(source, R.id.kelimeVeIng, "field 'kelimeVeIng'", TextView.class);
    target.kelimeTr = Utils.findRequiredViewAsType(source, R.id.kelimeTr, "field 'kelimeTr'", TextView.class);
    target.kelimeResmi = Utils.findRequiredViewAsType(source, R.id.kelime_resmi, "field 'kelimeResmi'", ImageView.class);
    target.imgAddToHardWords = Utils.findRequiredViewAsType(source, R.id.img_add_to_hard_words, "field 'imgAddToPrivaFen'", AppCompatImageView.class);
    target.imgEditWord = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEditWord'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ShowWordFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they can be released
    // once the view is destroyed.
    target.kelimeExampleEng = null;
    target.exampleTurkce = null;
    target.synonym1 = null;
    target.kelimeVeIng = null;
    target.kelimeTr = null;
    target.kelimeResmi = null;
    target.imgAddToHardWords = null;
    target.imgEditWord = null;
  }
}
