package com.valvidor.vocabbuilder.injection.module;

import app.privafen.PrivaFenInteractor;
import app.privafen.PrivaFenPresenter;
import app.privafen.PrivaFenPresenterContract;
import app.privafen.PrivaFenView;

public class AdapterModule {

    /**
     * Returns the same presenter unchanged, only widening it to its contract type.
     */
    PrivaFenPresenterContract<PrivaFenView, PrivaFenInteractor> adapt(
            PrivaFenPresenter<PrivaFenView, PrivaFenInteractor> presenter) {
        return presenter;
    }

}
