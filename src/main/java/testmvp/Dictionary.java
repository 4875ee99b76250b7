package testmvp;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.test.models.TestOption;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

import util.word.WordResult;

/**
 * Data calls of the test screen.
 */
public interface Dictionary extends DataAccessor {

    Observable<List<Word>> getWordsForSession(StudySession session);

    Observable<Paket> getPaketForSession(StudySession session);

    /**
     * English words of the word's package other than it, the candidates for wrong options.
     */
    Observable<List<String>> getDistractors(Word word);

    /**
     * Where and in which form the word stands in the sentence.
     */
    WordResult getWordResult(String sentence, String word);

    /**
     * An option showing text in the form the word takes in the question's sentence.
     */
    TestOption createOption(String text, WordResult result, String madde);

    Observable<Integer> updateWord(Word word);

    Observable<Long> saveHardWord(HardWord hardWord);

    Observable<Integer> unlockLevel(Unit unit);

    Observable<Long> insertStudyTime(StudyTimeRecord record);

    void setDialogPreference(AppPreferencesHelper.StudyReminderStatus status);

    int getPoints();

    void setPoints(int points);
}
