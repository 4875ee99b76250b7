package studysession;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

import java.util.List;

/**
 * Reads needed to build a session. startStudy pairs loadSessionWords with loadPaketsForSession.
 */
public interface StudyDataSource extends DataAccessor {

    l_2<Paket> getPaket(long paketId);
    l_2<List<Word>> loadSessionWords(StudySession session);
    l_2<Paket> loadPaketsForSession(StudySession session);
}
