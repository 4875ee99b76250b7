/*
 * Binds TestResultActivity's two LinearLayout fields to views from a source view; a missing id or
 * the wrong type fails the required lookup. unbind clears those fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.test_result;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
    this.target = target;

    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.layStartSynonym = Utils.findRequiredViewAsType(source, R.id.layout_start_synonym_or_finish, "field 'layStartSynonym'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBottomSheet = null;
    target.layStartSynonym = null;
  }
}
