/*
 * Assigns a WordDetailsFragment's presenter field directly, so dependency injection can supply it
 * without a setter on the fragment.
 */
package com.valvidor.vocabbuilder.ui.study.add_word_fragment;

import app.vocabulary.VocabDataSource;
import app.vocabulary.VocabPresenterContract;
import app.vocabulary.VocabViewContract;

public final class WordDetailsFragmentInjector {
  public static void setPresenter(WordDetailsFragment instance,
      VocabPresenterContract<VocabViewContract, VocabDataSource> presenter) {
    instance.presenter = presenter;
  }
}
