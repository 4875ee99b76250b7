/*
 * Exposes the hard-words presenter under its contract interface.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.privafen.HardWordsInteractor;
import app.privafen.HardWordsPresenter;
import app.privafen.HardWordsPresenterContract;
import app.privafen.HardWordsView;

public class AdapterModule {

    /**
     * Returns the same instance, only typed as the contract; nothing is wrapped or copied, and a
     * null argument comes back null.
     */
    HardWordsPresenterContract<HardWordsView, HardWordsInteractor> adapt(
            HardWordsPresenter<HardWordsView, HardWordsInteractor> presenter) {
        return presenter;
    }

}
