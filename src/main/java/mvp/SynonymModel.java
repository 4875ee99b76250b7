package mvp;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import app.mvp.StudyRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data calls of the synonym study.
 */
public interface SynonymModel extends StudyRepository {

    /**
     * The words of the session; the screen keeps those that have a synonym.
     */
    Observable<List<Word>> getSynonymWords(StudySession session);

    /**
     * The session's paket with its active unit.
     */
    Observable<Paket> getPaket(StudySession session);

    /**
     * The unit after unitId in the paket.
     */
    Observable<Unit> getNextUnit(long paketId, int unitId);

    Observable<Long> insertStudyTimeRecord(StudyTimeRecord record);

    void setStudyReminderStatus(AppPreferencesHelper.StudyReminderStatus status);
}
