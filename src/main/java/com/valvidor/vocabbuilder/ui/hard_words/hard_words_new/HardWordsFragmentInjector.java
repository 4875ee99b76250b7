package com.valvidor.vocabbuilder.ui.hard_words.hard_words_new;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.privafen.HardWordsInteractor;
import app.privafen.HardWordsPresenterContract;
import app.privafen.HardWordsView;

/**
 * Sets the two injected fields directly. This only compiles while those fields stay non-private in
 * the same package.
 */
public final class HardWordsFragmentInjector {
  public static void setLayoutManager(HardWordsFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void setPresenter(HardWordsFragment instance,
      HardWordsPresenterContract<HardWordsView, HardWordsInteractor> presenter) {
    instance.presenter = presenter;
  }
}
