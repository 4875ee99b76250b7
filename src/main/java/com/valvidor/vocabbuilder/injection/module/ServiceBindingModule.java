/*
 * Two binding methods return their argument unchanged, so XmlWordLookupModel can serve as
 * WordLookupModel and WordLookupPresenterImpl as WordLookupPresenter.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.lookup.WordLookupModel;
import app.lookup.WordLookupPresenter;
import app.lookup.WordLookupPresenterImpl;
import app.lookup.WordLookupView;
import app.lookup.XmlWordLookupModel;

public class ServiceBindingModule {

    WordLookupModel bindService(XmlWordLookupModel service) {
        return service;
    }

    WordLookupPresenter<WordLookupView, WordLookupModel> bindServiceLoader(WordLookupPresenterImpl<WordLookupView, WordLookupModel> loader) {
        return loader;
    }
}
