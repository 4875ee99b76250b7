/*
 * Binds QuizFragment's question text, level icon, speak icon and option layout from the fragment's
 * root view, and unbind sets them back to null. ButterKnife's required lookups throw when an id is
 * missing or its view has another type, so the layout must contain all four.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

public class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  public QuizFragment_ViewBinding(QuizFragment target, View source) {
    this.target = target;

    target.soruMaddesi = Utils.findRequiredViewAsType(source, R.id.soru_maddesi, "field 'soruMaddesi'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", AppCompatImageView.class);
    target.imgSeslendir = Utils.findRequiredViewAsType(source, R.id.seslendir, "field 'imgSeslendir'", AppCompatImageView.class);
    target.cumleQuizLayout = Utils.findRequiredViewAsType(source, R.id.cumleQuizLayout, "field 'cumleQuizLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soruMaddesi = null;
    target.imgLevel = null;
    target.imgSeslendir = null;
    target.cumleQuizLayout = null;
  }
}
