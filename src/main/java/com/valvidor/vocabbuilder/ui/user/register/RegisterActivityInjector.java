/*
 * Writes the presenter straight into RegisterActivity's package-private field, which requires
 * sharing its package.
 */
package com.valvidor.vocabbuilder.ui.user.register;

import auth.AuthView;
import auth.ModelStore;
import auth.ModelValue;

public final class RegisterActivityInjector {

  public static void injectPresenter(RegisterActivity target, ModelStore<AuthView, ModelValue> presenter) {
    target.presenter = presenter;
  }
}
