/*
 * Sets the presenter on a ShowWordFragment by writing its package-visible field directly, so that
 * field must not become private.
 */
package com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom;

import app.word.WordPresenterContract;
import app.word.WordSource;
import app.word.WordView;

public final class ShowWordFragmentInjector {
  public static void injectPresenter(ShowWordFragment instance,
      WordPresenterContract<WordView, WordSource> presenter) {
    instance.presenter = presenter;
  }
}
