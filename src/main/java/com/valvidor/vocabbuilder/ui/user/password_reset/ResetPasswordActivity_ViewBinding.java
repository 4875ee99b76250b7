/*
 * Connects ResetPasswordActivity's view fields to the views of its layout and clears them again on
 * unbind. The constructor looks up each id under source and assigns the cast view to the matching
 * field. unbind nulls the same fields so the activity stops holding references to its views.
 */
package com.valvidor.vocabbuilder.ui.user.password_reset;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", AppCompatButton.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The ids timer and message differ from the field names tv_timer and messageTxt, so renaming
    // either side means updating this mapping too.
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'tv_timer'", TextView.class);
    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTxt'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_reset = null;
    target.et_email = null;
    target.et_code = null;
    target.et_password = null;
    target.tv_timer = null;
    target.messageTxt = null;
    target.progress = null;
  }
}
