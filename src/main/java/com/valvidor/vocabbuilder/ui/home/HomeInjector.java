/*
 * Static helper that assigns the given presenter to HomeActivity's presenter field, which must be
 * visible within this package.
 */
package com.valvidor.vocabbuilder.ui.home;

import app.presenter.AuthView;
import app.presenter.HomeRepository;
import app.presenter.HomeView;

public final class HomeInjector {

    public static void injectPresenter(HomeActivity instance, HomeView<AuthView, HomeRepository> mPresenter) {
        instance.presenter = mPresenter;
    }

}
