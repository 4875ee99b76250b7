/*
 * View contract the quiz presenter drives, adding one callback that displays a built question.
 */
package app.quiz;

import app.mvp.BaseView;

import question.QuizQuestion;

public interface QuizView extends BaseView {

    void showQuestion(QuizQuestion quizQuestion);

}
