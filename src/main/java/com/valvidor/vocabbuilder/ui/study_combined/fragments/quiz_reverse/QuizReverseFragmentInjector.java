/*
 * Writes the presenter into the fragment's package-private field directly, so a caller can supply
 * it without the component's inject call.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse;

import quiz.QuizModel;
import quiz.QuizPresenter;
import quiz.QuizView;

public final class QuizReverseFragmentInjector {
  public static void injectPresenter(QuizReverseFragment fragment,
      QuizPresenter<QuizView, QuizModel> presenter) {
    fragment.presenter = presenter;
  }
}
