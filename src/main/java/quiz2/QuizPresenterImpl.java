/*
 * Extends the study repository to serve quiz answer options. loadOptions picks which
 * word-repository query to run from the question type, and createOption wraps each resulting
 * string in a QuizOption bound to the injected Context. The word repository and the context are
 * kept in fields because these two methods read them. All other dependencies go only to the
 * superclass.
 */
package quiz2;

import android.content.Context;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import java.util.List;

import javax.inject.Inject;

public class QuizPresenterImpl extends StudyRepositoryImpl
        implements QuizPresenter {

    private Context context;
    /**
     * Same instance that is handed to the superclass; this field keeps a reference for
     * loadOptions.
     */
    private WordRepository wordDao;

    @Inject
    QuizPresenterImpl(AppPreferences preferences,
                      ApiService mApiService,
                      WordRepository wordDao,
                      PaketRepository paketDao,
                      UnitRxRepository unitDao,
                      HardWordRepository hardWordDao,
                      StudyTimeUseCase quizConfigUseCase,
                      Context context) {
        super(preferences, mApiService, wordDao, unitDao, paketDao,
                hardWordDao, quizConfigUseCase);
        this.wordDao = wordDao;
        this.context = context;

    }

    /**
     * Returns the repository's Observable as is, without subscribing or choosing schedulers, so
     * the caller decides threading. Case 1 and default run the same query. Values 0, 2 or -1
     * therefore behave exactly like 1.
     */
    @Override
    public io.reactivex.Observable<List<String>> loadOptions(Word word, int questionType) {

        // question type 4 uses synonyms, every other type the English texts
        switch (questionType){

            case 4:
                return wordDao.getSynonymsAsync(word);

            case 1:
                return wordDao.getEnglishTextsAsync(word);

            default:
                return wordDao.getEnglishTextsAsync(word);
        }

    }

    /**
     * Each call builds a new QuizOption from the injected context and the given text, with an
     * empty string as its third argument; a null text is passed through unchanged.
     */
    @Override
    public QuizOption createOption(String s) {

        return new QuizOption(context, s, "");
    }
}
