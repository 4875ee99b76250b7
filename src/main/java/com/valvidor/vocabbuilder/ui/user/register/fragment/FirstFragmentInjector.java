/*
 * Static helper that puts a presenter directly into FirstFragment's package-private presenter
 * field, the same field that @Inject otherwise fills.
 */
package com.valvidor.vocabbuilder.ui.user.register.fragment;

import app.auth.AuthDataManager;
import app.auth.LoginMvpPresenter;
import app.auth.LoginMvpView;

public final class FirstFragmentInjector {
  public static void setPresenter(FirstFragment instance, LoginMvpPresenter<LoginMvpView, AuthDataManager> presenter) {
    instance.presenter = presenter;
  }
}
