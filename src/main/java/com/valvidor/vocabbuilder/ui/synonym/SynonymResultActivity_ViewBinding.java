/*
 * Binds SynonymResultActivity's finish button, image layout and message text. The button's view is
 * found once and serves both as the field and as the click target. Clicks go through a
 * DebouncingOnClickListener to onButtonClick. The view is kept in finishView so unbind can remove
 * the listener after nulling the fields; a second unbind throws.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SynonymResultActivity_ViewBinding implements Unbinder {
  private SynonymResultActivity target;

  private View finishView;

  public SynonymResultActivity_ViewBinding(final SynonymResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so a failure message names both.
    view = Utils.findRequiredView(source, R.id.layout_finish, "field 'bitirBtn' and method 'onButtonClick'");
    target.bitirBtn = Utils.castView(view, R.id.layout_finish, "field 'bitirBtn'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
    target.imageSon = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageSon'", RelativeLayout.class);
    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SynonymResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bitirBtn = null;
    target.imageSon = null;
    target.messageTxt = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
