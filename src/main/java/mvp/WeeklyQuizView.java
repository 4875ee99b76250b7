package mvp;

import app.mvp.BaseView;
import app.quiz2.WeeklyQuizSection;

/**
 * The weekly quiz screen: shows the quiz once it is built.
 */
public interface WeeklyQuizView extends BaseView {

    void showQuiz(WeeklyQuizSection quiz);
}
