/*
 * Puts the given presenter into the activity's presenter3 field, so this must run before the
 * activity uses that field.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import quiz2.QuizPresenter;
import quiz2.QuizView;

public final class QuizPresenterInjector {


  public static void injectPresenter(QuizActivity instance, QuizMvpPresenter<QuizView, QuizPresenter> presenter) {
    instance.presenter3  = presenter;
  }
}
