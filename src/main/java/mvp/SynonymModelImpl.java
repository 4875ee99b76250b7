/*
 * Implements SynonymModel by passing each call unchanged to an inherited StudyRepositoryImpl
 * method, so the synonym screen gets names that fit its own flow while loading, paket lookup,
 * study-time records and reminder preferences stay in the shared base. It adds no fields. The
 * constructor only forwards the seven collaborators that the base class needs.
 */
package mvp;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import app.mvp.StudyRepositoryImpl;
import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * The synonym study's calls, served by the shared study repository.
 */
public class SynonymModelImpl extends StudyRepositoryImpl implements SynonymModel {

    /**
     * The DI graph builds this class through this constructor; SynonymModelImpl_Factory calls it
     * with the same seven arguments in the same order.
     */
    @Inject
    public SynonymModelImpl(AppPreferences preferences,
                            ApiService apiService,
                            WordRepository wordRepository,
                            UnitRxRepository unitRepository,
                            PaketRepository paketRepository,
                            HardWordRepository hardWordRepository,
                            StudyTimeUseCase studyTimeUseCase) {
        // Argument order must match StudyRepositoryImpl's constructor exactly, since this class
        // only relays them.
        super(preferences, apiService, wordRepository, unitRepository, paketRepository,
                hardWordRepository, studyTimeUseCase);
    }

    @Override
    public Observable<List<Word>> getSynonymWords(StudySession session) {
        // Returns every word of the session as loadSessionWords gives them; filtering out words
        // without a synonym is left to the screen.
        return loadSessionWords(session);
    }

    @Override
    public Observable<Paket> getPaket(StudySession session) {
        // Returns whatever Paket the shared loadPaketsForSession emits for this session.
        return loadPaketsForSession(session);
    }

    @Override
    public Observable<Unit> getNextUnit(long paketId, int unitId) {
        // Both ids pass straight through to the inherited getUnit, with no change.
        return getUnit(paketId, unitId);
    }

    @Override
    public Observable<Long> insertStudyTimeRecord(StudyTimeRecord record) {
        // The emitted Long is whatever saveStudyRecord emits for the stored record.
        return saveStudyRecord(record);
    }

    @Override
    public void setStudyReminderStatus(AppPreferencesHelper.StudyReminderStatus status) {
        // Writes through the base class's applyPreference and returns nothing, so callers get no
        // completion signal or error back.
        applyPreference(status);
    }
}
