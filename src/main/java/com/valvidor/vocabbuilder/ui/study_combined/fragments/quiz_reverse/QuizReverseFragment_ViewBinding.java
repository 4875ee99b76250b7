/*
 * Fills the three view fields by id from the inflated layout, and unbind sets them back to null.
 * Each field must exist in the layout with the stated type.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class QuizReverseFragment_ViewBinding implements Unbinder {
  private QuizReverseFragment target;

  public QuizReverseFragment_ViewBinding(QuizReverseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so binding
    // fails right away instead of leaving a null field.
    target.soruMaddesi = Utils.findRequiredViewAsType(source, R.id.soru_maddesi, "field 'soruMaddesi'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", AppCompatImageView.class);
    target.cumleQuizLayout = Utils.findRequiredViewAsType(source, R.id.cumleQuizLayout, "field 'cumleQuizLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizReverseFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soruMaddesi = null;
    target.imgLevel = null;
    target.cumleQuizLayout = null;
  }
}
