/*
 * Adds quiz-specific reads to StudyRepositoryImpl. Distractor texts come from the word repository,
 * and options are built with the Android context. The superclass receives the shared dependencies
 * in the order word, unit, paket, while this class keeps its own references to the word repository
 * and the context.
 */
package app.quiz;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class QuizInteractorImpl extends StudyRepositoryImpl implements QuizInteractor {


    /**
     * A second reference to the same WordRepository given to the superclass, used by loadOptions.
     */
    private WordRepository wordDao2;
    private Context context;

    @Inject
    QuizInteractorImpl(
            AppPreferences preferenceHelper,
            ApiService apiService, WordRepository wordDao,
            PaketRepository paketDao,
            UnitRxRepository unitDao, HardWordRepository repository, StudyTimeUseCase settings,
            Context context) {

        super(preferenceHelper, apiService, wordDao, unitDao, paketDao, repository, settings);
        wordDao2 = wordDao;
        this.context=context;
    }


    /**
     * Builds an option from the given text with an empty third argument. The presenter creates
     * every option, correct or not, through this method.
     */
    @Override
    public QuizOption createQuizOption(String name) {
        return new QuizOption(context, name, "");
    }

    /**
     * Returns the repository stream as it is. The presenter keeps at most three distinct texts
     * from each emitted list.
     */
    @Override
    public Observable<List<String>> loadOptions(Word word) {
        return wordDao2.getEnglishTextsAsync(word);
    }
}
