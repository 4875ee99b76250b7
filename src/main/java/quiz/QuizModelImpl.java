/*
 * Quiz data layer that inherits the shared study-repository behaviour and adds two operations:
 * wrapping a string as a QuizOption bound to the held Context, and fetching candidate wrong
 * answers for a word from WordRepository.
 */
package quiz;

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

public class QuizModelImpl extends StudyRepositoryImpl implements QuizModel {

    private Context context;
    private WordRepository wordRepository;

    @Inject
    QuizModelImpl(AppPreferences appPreferences, ApiService apiService,
                  WordRepository wordRepository, PaketRepository packageRepository,
                  UnitRxRepository unitRepository, HardWordRepository hardWordHelper,
                  StudyTimeUseCase settings, Context context) {
        // The superclass takes unitRepository before packageRepository, the reverse of this
        // constructor's parameter order, so keep the two lists aligned when adding dependencies.
        super(appPreferences, apiService,wordRepository,unitRepository,packageRepository, hardWordHelper, settings);
        // A separate reference is kept so getDistractorWords can reach the repository directly.
        this.wordRepository = wordRepository;
        this.context = context;
    }

    @Override
    public QuizOption createQuizOption(String text) {
        return new QuizOption(context, text, "");
    }

    @Override
    public Observable<List<String>> getDistractorWords(Word question) {
        // Returns the repository's observable unchanged; the presenter then keeps the first three
        // distinct entries it emits.
        return wordRepository.getExamplesAsync(question);
    }
}
