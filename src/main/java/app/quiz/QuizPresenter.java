/*
 * Presenter contract for the quiz screen: build a question for a word, save a word, stop the quiz,
 * and flag a word for study.
 */
package app.quiz;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface QuizPresenter <V extends QuizView, I extends DataAccessor> extends PresenterContract<V, I>{

    void createQuestion(Word word);

    void saveWord(Word word);

    void stopQuiz();


    void suggestStudy(Word word);
}
