/*
 * Sets and clears PremiumResultActivity's startStudyBtn field from a view tree. unbind may run
 * only once, because it nulls its target reference and a second call throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.premium.premium_result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class PremiumResultActivity_ViewBinding implements Unbinder {
  private PremiumResultActivity target;

  public PremiumResultActivity_ViewBinding(PremiumResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view isn't a TextView, so binding
    // fails at once instead of leaving a null field.
    target.startStudyBtn = Utils.findRequiredViewAsType(source, R.id.start_study_btn, "field 'startStudyBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startStudyBtn = null;
  }
}
