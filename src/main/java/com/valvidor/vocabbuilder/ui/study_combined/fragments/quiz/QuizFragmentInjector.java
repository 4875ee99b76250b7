/*
 * Stores the given presenter in the fragment's presenter field, which its answer handling and
 * question setup go through.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz;

import app.quiz.QuizInteractor;
import app.quiz.QuizPresenter;
import app.quiz.QuizView;

public final class QuizFragmentInjector {
  public static void inject(QuizFragment receiver,
      QuizPresenter<QuizView, QuizInteractor> presenter) {
    receiver.presenter = presenter;
  }
}
