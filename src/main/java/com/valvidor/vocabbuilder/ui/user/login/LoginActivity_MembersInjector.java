package com.valvidor.vocabbuilder.ui.user.login;

import app.login.LoginInteractorContract;
import app.login.LoginPresenterContract;
import app.login.LoginView;

/**
 * Sets the activity's injected field directly, so it must stay package-visible.
 */
public final class LoginActivity_MembersInjector {
    public static void injectPresenter(LoginActivity instance, LoginPresenterContract<LoginView, LoginInteractorContract> presenter) {
        instance.presenter = presenter;
    }
}
