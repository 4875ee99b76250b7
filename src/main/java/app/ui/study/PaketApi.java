/*
 * Study data operations: redeclares three StudyRepository queries and adds deleteWord, whose
 * Observable emits an Integer result. StudyPresenter bounds its data accessor by this type.
 */
package app.ui.study;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.StudyRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data operations used by the study presenter.
 */
public interface PaketApi extends StudyRepository {
    @Override
    Observable<Paket> getPaket(long paketId);

    @Override
    Observable<List<Word>> loadSessionWords(StudySession studySession);

    @Override
    Observable<Paket> loadPaketsForSession(StudySession plan);

    Observable<Integer> deleteWord(Word word);
}
