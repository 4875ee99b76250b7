/*
 * Maps the home screen's HomeRepositoryImpl and HomePresenter to interface types, returning each
 * argument itself; the presenter's type arguments use HomeRepository, the type that
 * provideNetworkSource binds.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.presenter.AuthView;
import app.presenter.HomePresenter;
import app.presenter.HomeRepository;
import app.presenter.HomeRepositoryImpl;
import app.presenter.HomeView;

public class RepositoryModule {

    HomeRepository provideNetworkSource(HomeRepositoryImpl addRepository) {
        return addRepository;
    }


    HomeView<AuthView, HomeRepository> provideNetworkObservable(HomePresenter<AuthView, HomeRepository> addPresenter) {
        return addPresenter;
    }
}
