/*
 * Fills five view fields of BottomSheetDenemeActivity from the source view tree, and unbind sets
 * them back to null. Each lookup goes through ButterKnife's required-view helpers, which throw
 * when an id is missing from the layout or its view has the wrong type.
 */
package com.valvidor.vocabbuilder.ui.study.new_bottom_sheet;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

public class BottomSheetDenemeActivity_ViewBinding implements Unbinder {
  private BottomSheetDenemeActivity target;

  public BottomSheetDenemeActivity_ViewBinding(BottomSheetDenemeActivity target, View source) {
    this.target = target;

    target.standardBottomSheetButton = Utils.findRequiredViewAsType(source, R.id.standardBottomSheetButton, "field 'standardBottomSheetButton'", Button.class);
    target.modalBottomSheetButton = Utils.findRequiredViewAsType(source, R.id.modalBottomSheetButton, "field 'modalBottomSheetButton'", Button.class);
    target.standardBottomSheet = Utils.findRequiredViewAsType(source, R.id.standardBottomSheet, "field 'standardBottomSheet'", FrameLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // slideView is bound as a plain View, so any view type under this id is accepted.
    target.slideView = Utils.findRequiredView(source, R.id.slideView, "field 'slideView'");
  }

  @Override
  public void unbind() {
    BottomSheetDenemeActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standardBottomSheetButton = null;
    target.modalBottomSheetButton = null;
    target.standardBottomSheet = null;
    target.textView = null;
    target.slideView = null;
  }
}
