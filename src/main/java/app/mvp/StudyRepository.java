/*
 * Declares the study data operations, most returned as RxJava Observables. They load packets,
 * units and session words, save words and study-time records, toggle hard words and complete
 * units. It extends DataAccessor, so implementers also expose the preferences and the API service.
 * The sync-interval pair and applyPreference are plain synchronous calls.
 */
package app.mvp;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import java.util.List;

public interface StudyRepository extends DataAccessor {

    void setSyncInterval(int s);

    int getSyncInterval();

    io.reactivex.Observable<Paket> getPaket(long paket);

    io.reactivex.Observable<Integer> saveWord(Word wordInfos);

    io.reactivex.Observable<Long> toggleHardWord(HardWord hardWord);

    io.reactivex.Observable<Long> saveStudyRecord(StudyTimeRecord timerRecord);

    io.reactivex.Observable<Integer> completeUnit(Unit unit);

    io.reactivex.Observable<List<Word>> loadSessionWords(StudySession session);

    io.reactivex.Observable<Integer> countPaketUnits(Paket paket);

    io.reactivex.Observable<Paket> loadPaketsForSession(StudySession session);

    io.reactivex.Observable<Integer> getUnitCount(Unit unit);

    /**
     * In StudyRepositoryImpl, loadSessionWords passes the session's word count and skipped count
     * here, and both are handed straight to the hard-word store.
     */
    io.reactivex.Observable<List<Word>> loadHardWordsAsWords(int i, int startTime);

    void applyPreference(AppPreferencesHelper.StudyReminderStatus studyReminderStatus);

}
