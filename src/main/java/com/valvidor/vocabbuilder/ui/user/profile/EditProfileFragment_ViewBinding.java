/*
 * Routes clicks on the txt_deneme view to EditProfileFragment.onClickDeneme through a debouncing
 * listener, passing along the clicked view. The view is kept in clickedView so unbind can remove
 * the listener later, and unbind throws if the bindings were already cleared.
 */
package com.valvidor.vocabbuilder.ui.user.profile;

import android.view.View;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  private View clickedView;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_deneme, "method 'onClickDeneme'");
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDeneme(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed here because the fragment has no bound fields to null; the click
    // wiring is the only thing to undo.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
