/*
 * View contract for the quiz screen that adds showing a built question.
 */
package quiz;

import app.mvp.BaseView;
import question.QuizQuestion;

public interface QuizView extends BaseView {

    void showQuestion(QuizQuestion q);
}
