/*
 * Quiz data contract on top of StudyRepository: it loads answer-option strings for a word by
 * question type and wraps a single string as a QuizOption.
 */
package quiz2;

import app.mvp.StudyRepository;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import java.util.List;

public interface QuizPresenter extends StudyRepository {

    io.reactivex.Observable<List<String>> loadOptions(Word word, int questionType);

    QuizOption createOption(String word);

}
