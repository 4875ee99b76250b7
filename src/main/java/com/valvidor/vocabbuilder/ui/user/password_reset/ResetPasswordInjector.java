/*
 * Gives the injection code a static way to set ResetPasswordActivity's package-visible presenter
 * field directly.
 */
package com.valvidor.vocabbuilder.ui.user.password_reset;

import resetpassword.ResetPasswordPresenterContract;
import resetpassword.ResetPasswordScreen;
import resetpassword.ResetPasswordView;

public final class ResetPasswordInjector {
  public static void injectPresenter(ResetPasswordActivity receiver,
      ResetPasswordView<ResetPasswordScreen, ResetPasswordPresenterContract> presenter) {
    receiver.presenter = presenter;
  }
}
