package app.paket;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

/**
 * Unlike QuizInteractor, builds on DataAccessor rather than StudyRepository.
 */
public interface PaketInteractor extends DataAccessor {


    l_2<Paket> loadPaket(long paketId);
}
