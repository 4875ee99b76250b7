package app.study;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

/**
 * Operations the study view may call. updateWord and hideProgress are public on StudyPresenter but
 * are not part of this contract.
 */
public interface StudyPresenterContract<V extends StudyView, I extends DataAccessor>
        extends PresenterContract<V, I> {

    public void reportWord(Word w, Paket p);

    public void loadWords(StudySession session);

    public void loadPaket(StudySession session);

    void toggleHardWord(Word w);

    public void addScore();

    
}
