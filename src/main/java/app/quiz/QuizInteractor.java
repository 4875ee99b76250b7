/*
 * Quiz data contract on top of StudyRepository. loadOptions streams candidate answer texts for a
 * word, and createQuizOption wraps one text as a QuizOption.
 */
package app.quiz;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import app.mvp.StudyRepository;

import io.reactivex.Observable;

import java.util.List;

public interface QuizInteractor extends StudyRepository {

    Observable<List<String>> loadOptions(Word word);


    QuizOption createQuizOption(String name);

}
