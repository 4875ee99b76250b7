/*
 * Binds StudyResultActivity's start button and image layout. The button's view is found once and
 * serves both as the field and as the click target. Clicks go through a DebouncingOnClickListener
 * to onStartQuizClicked. The view is kept in startQuizView so unbind can remove the listener after
 * clearing the fields; a second unbind throws.
 */
package com.valvidor.vocabbuilder.ui.study_result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudyResultActivity_ViewBinding implements Unbinder {
  private StudyResultActivity target;

  private View startQuizView;

  public StudyResultActivity_ViewBinding(final StudyResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so a failure message names both.
    view = Utils.findRequiredView(source, R.id.layout_start_quiz, "field 'degerlendirmeyeBasla' and method 'onStartQuizClicked'");
    target.degerlendirmeyeBasla = Utils.castView(view, R.id.layout_start_quiz, "field 'degerlendirmeyeBasla'", TextView.class);
    startQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartQuizClicked(clicked);
      }
    });
    target.imageSon = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageSon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.degerlendirmeyeBasla = null;
    target.imageSon = null;

    startQuizView.setOnClickListener(null);
    startQuizView = null;
  }
}
