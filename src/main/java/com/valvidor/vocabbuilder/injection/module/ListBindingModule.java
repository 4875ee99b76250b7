/*
 * Holds two binding methods that return their argument unchanged, exposing the TTS interactor and
 * presenter under their interface types.
 */
package com.valvidor.vocabbuilder.injection.module;

import tts.TtsInteractor;
import tts.TtsMvpInteractor;
import tts.TtsMvpPresenter;
import tts.TtsMvpView;
import tts.TtsPresenter;

public class ListBindingModule {

    TtsMvpInteractor bindList(TtsInteractor presenter) {
        return presenter;
    }

    TtsMvpPresenter<TtsMvpView, TtsMvpInteractor> bindListLoader(TtsPresenter<TtsMvpView, TtsMvpInteractor> loader) {
        return loader;
    }
}
