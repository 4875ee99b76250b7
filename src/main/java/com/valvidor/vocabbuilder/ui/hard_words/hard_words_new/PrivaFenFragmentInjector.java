package com.valvidor.vocabbuilder.ui.hard_words.hard_words_new;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.privafen.PrivaFenInteractor;
import app.privafen.PrivaFenPresenterContract;
import app.privafen.PrivaFenView;

/**
 * Sets the two injected fields directly. This only compiles while those fields stay non-private in
 * the same package.
 */
public final class PrivaFenFragmentInjector {
  public static void setLayoutManager(PrivaFenFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void setPresenter(PrivaFenFragment instance,
      PrivaFenPresenterContract<PrivaFenView, PrivaFenInteractor> presenter) {
    instance.presenter = presenter;
  }
}
