/*
 * Assigns the hard-words activity's layout manager and presenter by writing straight to its
 * fields, which must therefore stay non-private within this package.
 */
package com.valvidor.vocabbuilder.ui.hard_words;

import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.MvpInteractor;
import mvp.MvpPresenter;
import mvp.MvpView;

public final class HardWordsActivityInjector {

    public static void injectLayoutManager(HardWordsActivity activity, LinearLayoutManager layoutManager) {
        activity.layoutManager = layoutManager;
    }

    public static void injectPresenter(HardWordsActivity activity, MvpPresenter<MvpView, MvpInteractor> presenter) {
        activity.presenter = presenter;
    }
}
