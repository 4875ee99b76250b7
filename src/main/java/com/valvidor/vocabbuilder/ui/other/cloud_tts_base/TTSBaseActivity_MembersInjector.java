/*
 * Sets the TTS presenter field of a TTSBaseActivity directly. It has one static method and no
 * instances, and it works only from the activity's package.
 */
package com.valvidor.vocabbuilder.ui.other.cloud_tts_base;

import tts.TtsMvpInteractor;
import tts.TtsMvpPresenter;
import tts.TtsMvpView;

public final class TTSBaseActivity_MembersInjector {

    private TTSBaseActivity_MembersInjector() {
    }

    public static void injectTtsPresenter(TTSBaseActivity instance, TtsMvpPresenter<TtsMvpView, TtsMvpInteractor> ttsPresenter) {
        instance.ttsPresenter = ttsPresenter;
    }
}
