/*
 * Binds and unbinds ReferralActivity's invite button view. The constructor looks up lay_btn_invite
 * in the source view and stores it in layBtnInvite, and unbind clears it.
 */
package com.valvidor.vocabbuilder.ui.home.referral.dem;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class ReferralActivity_ViewBinding implements Unbinder {
  private ReferralActivity target;

  public ReferralActivity_ViewBinding(ReferralActivity target, View source) {
    this.target = target;

    target.layBtnInvite = Utils.findRequiredViewAsType(source, R.id.lay_btn_invite, "field 'layBtnInvite'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReferralActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBtnInvite = null;
  }
}
