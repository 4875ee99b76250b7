package com.valvidor.vocabbuilder.injection.module;

import feature.conjugation.ConjugationInteractor;
import feature.conjugation.ConjugationInteractorImpl;
import feature.conjugation.ConjugationPresenter;
import feature.conjugation.ConjugationPresenterImpl;

/**
 * Each method returns its argument unchanged, only widening it to the interface type. A null
 * argument comes back null.
 */
public class BindingModule {

    ConjugationInteractor bindSource(ConjugationInteractorImpl source) {
        return source;
    }

    ConjugationPresenter<Object, ConjugationInteractor> bindSourceLoader(ConjugationPresenterImpl<Object, ConjugationInteractor> loader) {
        return loader;
    }
}
