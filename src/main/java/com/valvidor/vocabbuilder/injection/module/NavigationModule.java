/*
 * Two binding methods, each returning its argument unchanged, let a concrete Paket interactor or
 * presenter stand in for its interface type.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.paket.PaketInteractor;
import app.paket.PaketInteractorImpl;
import app.paket.PaketPresenter;
import app.paket.PaketPresenterImpl;
import app.paket.PaketView;

public class NavigationModule {

    PaketInteractor bindNavigation(PaketInteractorImpl navigation) {
        return navigation;
    }

    PaketPresenter<PaketView, PaketInteractor> bindNavigationLoader(PaketPresenterImpl<PaketView, PaketInteractor> loader) {
        return loader;
    }
}
