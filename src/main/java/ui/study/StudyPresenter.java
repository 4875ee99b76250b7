/*
 * Presenter contract for the study screen: load a paket for display and save a study session.
 */
package ui.study;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface StudyPresenter<V extends StudyView, I extends DataAccessor> extends PresenterContract<V, I> {

    void loadPaket(long paketId);

    void saveStudySession(StudySession session);
}
