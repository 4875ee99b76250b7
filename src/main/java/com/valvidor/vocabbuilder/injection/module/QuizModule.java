/*
 * Narrows quiz implementations to their interfaces: both methods return the argument itself, null
 * included.
 */
package com.valvidor.vocabbuilder.injection.module;

import quiz.QuizModel;
import quiz.QuizModelImpl;
import quiz.QuizPresenter;
import quiz.QuizPresenterImpl;
import quiz.QuizView;

public class QuizModule {

    QuizModel provideQuizModel(QuizModelImpl quizModel) {
        return quizModel;
    }

    /**
     * The type arguments QuizView and QuizModel are kept.
     */
    QuizPresenter<QuizView, QuizModel> provideQuizPresenter(QuizPresenterImpl<QuizView, QuizModel> presenter) {
        return presenter;
    }
}
