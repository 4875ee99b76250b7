/*
 * Implements the test screen's data calls, mostly by forwarding each to a differently named method
 * of the study repository it extends: session words and paket, saving a word, toggling a hard
 * word, completing a unit, saving study time and the reminder preference. Three calls do their own
 * work instead. Distractors come straight from the word repository, and the word lookup and option
 * building each create a new WordConjugator. Option building also needs the context held here,
 * which is why it is injected alongside the repositories.
 */
package testmvp;

import android.content.Context;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.test.models.TestOption;

import app.mvp.StudyRepositoryImpl;
import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import util.word.WordConjugator;
import util.word.WordResult;

/**
 * The test screen's data calls, served by the shared study repository; the options are built with
 * the application context.
 */
public class TestInteractor extends StudyRepositoryImpl implements Dictionary {

    /**
     * Also passed to the parent; kept here because getDistractors calls getExamplesAsync on it
     * directly.
     */
    private final WordRepository wordRepository;
    /**
     * Used only by createOption, where each TestOption is built with it.
     */
    private final Context context;

    @Inject
    public TestInteractor(AppPreferences preferences,
                          ApiService apiService,
                          WordRepository wordRepository,
                          PaketRepository paketRepository,
                          UnitRxRepository unitRepository,
                          HardWordRepository hardWordRepository,
                          StudyTimeUseCase studyTimeUseCase,
                          Context context) {
        // The parent takes the unit repository before the paket repository, the reverse of this
        // constructor's parameter order; keep that in mind when changing either signature.
        super(preferences, apiService, wordRepository, unitRepository, paketRepository,
                hardWordRepository, studyTimeUseCase);
        this.wordRepository = wordRepository;
        this.context = context;
    }

    @Override
    public Observable<List<Word>> getWordsForSession(StudySession session) {
        return loadSessionWords(session);
    }

    @Override
    public Observable<Paket> getPaketForSession(StudySession session) {
        return loadPaketsForSession(session);
    }

    @Override
    public Observable<List<String>> getDistractors(Word word) {
        return wordRepository.getExamplesAsync(word);
    }

    @Override
    public WordResult getWordResult(String sentence, String word) {
        // A new conjugator is created on every call and not kept between questions.
        return new WordConjugator().lookup(sentence, word);
    }

    @Override
    public TestOption createOption(String text, WordResult result, String madde) {
        // The option text is first put into the form described by result (the lookup of the
        // question word in its sentence), then wrapped with the context and madde.
        return new TestOption(context, new WordConjugator().conjugate(text, result), madde);
    }

    @Override
    public Observable<Integer> updateWord(Word word) {
        return saveWord(word);
    }

    @Override
    public Observable<Long> saveHardWord(HardWord hardWord) {
        return toggleHardWord(hardWord);
    }

    @Override
    public Observable<Integer> unlockLevel(Unit unit) {
        return completeUnit(unit);
    }

    @Override
    public Observable<Long> insertStudyTime(StudyTimeRecord record) {
        return saveStudyRecord(record);
    }

    @Override
    public void setDialogPreference(AppPreferencesHelper.StudyReminderStatus status) {
        applyPreference(status);
    }

    @Override
    public int getPoints() {
        return getSyncInterval();
    }

    @Override
    public void setPoints(int points) {
        setSyncInterval(points);
    }
}
