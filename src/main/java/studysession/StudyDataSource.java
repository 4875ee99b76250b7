/*
 * Declares the reads the study presenter depends on: one paket by id, and the two session loads
 * that startStudy runs in parallel and pairs up.
 */
package studysession;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

public interface StudyDataSource extends DataAccessor {

    Observable<Paket> getPaket(long paketId);
    Observable<List<Word>> loadSessionWords(StudySession session);
    /**
     * Each emission is zipped with the matching emission from loadSessionWords, so both sources
     * should emit once per session load.
     */
    Observable<Paket> loadPaketsForSession(StudySession session);
}
