/*
 * Connects the register layout to RegisterActivity: the constructor looks up each view by id,
 * stores the text fields and checkbox in the activity, and sets debounced click listeners that
 * call the matching handlers. The five clickable views are kept so that unbind can remove their
 * listeners and null every reference; unbind may run only once.
 */
package com.valvidor.vocabbuilder.ui.user.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the marker that rejects a second unbind.
   */
  private RegisterActivity target;

  private View registerView;

  private View loginView;

  private View facebookLoginView;

  private View googleSignInView;

  private View signInLaterView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field or method from the description string.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEdt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEdt'", EditText.class);
    // txt_sign_in_later is both a bound field and a click target, so it is found once, cast for
    // the field, and kept as a listener view.
    view = Utils.findRequiredView(source, R.id.txt_sign_in_later, "field 'txtSignInLater' and method 'signInLaterButtonClicked'");
    target.txtSignInLater = Utils.castView(view, R.id.txt_sign_in_later, "field 'txtSignInLater'", TextView.class);
    signInLaterView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signInLaterButtonClicked(clickedView);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
    // The Google, register, Facebook and login buttons bind only a method, so only the listener
    // view is stored.
    view = Utils.findRequiredView(source, R.id.google_sign_in_button, "method 'googleLoginClick'");
    googleSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.googleLoginClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'registerClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_login_button, "method 'facebookLoginClick'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.facebookLoginClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onGoToLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoToLoginClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.emailEdt = null;
    target.passwordEdt = null;
    target.txtSignInLater = null;
    target.checkBox = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    signInLaterView.setOnClickListener(null);
    signInLaterView = null;
    googleSignInView.setOnClickListener(null);
    googleSignInView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
