/*
 * Holds two binding methods that each return their argument unchanged, so a concrete conjugation
 * interactor or presenter can be handed out under its interface type.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.mvp.BaseView;
import feature.conjugation.ConjugationInteractor;
import feature.conjugation.ConjugationInteractorImpl;
import feature.conjugation.ConjugationPresenter;
import feature.conjugation.ConjugationPresenterImpl;

public class BindingModule {

    ConjugationInteractor bindSource(ConjugationInteractorImpl source) {
        return source;
    }

    ConjugationPresenter<BaseView, ConjugationInteractor> bindSourceLoader(ConjugationPresenterImpl<BaseView, ConjugationInteractor> loader) {
        return loader;
    }
}
