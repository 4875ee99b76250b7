/*
 * Quiz screen callbacks: show a quiz, show or hide a loading indicator, and show the result.
 */
package quiz2;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.quiz.models.Quiz;

public interface QuizView extends BaseView {
    void showQuiz(Quiz newQuiz);
    void showLoading();
    void hideLoading();
    void showResult();
}
