package com.valvidor.vocabbuilder.injection.module;

import feedback.FeedbackInteractor;
import feedback.FeedbackMvpInteractor;

/**
 * Returns the FeedbackInteractor unchanged, exposed under the FeedbackMvpInteractor interface.
 */
public class DictionaryModule {

    FeedbackMvpInteractor provideDictionaryItem(FeedbackInteractor dictionaryItem) {
        return dictionaryItem;
    }
}
