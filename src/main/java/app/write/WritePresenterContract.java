package app.write;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

/**
 * Operations the write view may call. Unlike the study contract, hideProgress and checkConnection
 * are included.
 */
public interface WritePresenterContract<V extends WriteView, I extends DataAccessor> extends PresenterContract<V, I> {

    void toggleHardWord(Word w);

    void hideProgress();

    void suggestStudy(Word w);

    boolean checkConnection();

    void addScore();

    public void loadWriteStudy(StudySession session);
}
