/*
 * Contract for the quiz data layer: study-repository operations plus turning text into answer
 * options and fetching candidate wrong answers for a word.
 */
package quiz;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import app.mvp.StudyRepository;

import io.reactivex.Observable;

import java.util.List;

public interface QuizModel extends StudyRepository {

    QuizOption createQuizOption(String text);

    Observable<List<String>> getDistractorWords(Word question);
}
