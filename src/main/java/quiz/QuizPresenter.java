/*
 * Presenter contract for the quiz screen: building and showing a question for a word, saving a
 * word, dismissing the quiz and flagging a word for study.
 */
package quiz;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface QuizPresenter<V extends QuizView, I extends DataAccessor> extends PresenterContract<V, I> {

    void loadQuestion(Word question);

    void saveWord(Word word);

    void dismissQuiz();

    void suggestStudy(Word question);
}
