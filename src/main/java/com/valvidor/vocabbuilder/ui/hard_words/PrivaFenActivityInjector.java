package com.valvidor.vocabbuilder.ui.hard_words;

import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.MvpInteractor;
import mvp.MvpPresenter;
import mvp.MvpView;

public final class PrivaFenActivityInjector {

    public static void injectLayoutManager(PrivaFenActivity activity, LinearLayoutManager layoutManager) {
        activity.layoutManager = layoutManager;
    }

    public static void injectPresenter(PrivaFenActivity activity, MvpPresenter<MvpView, MvpInteractor> presenter) {
        activity.presenter = presenter;
    }
}
