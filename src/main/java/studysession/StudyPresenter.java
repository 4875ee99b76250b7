/*
 * Presenter contract for the study screen, tied to a StudyView: show one paket, or start a
 * session.
 */
package studysession;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface StudyPresenter<V extends StudyView, I extends DataAccessor> extends PresenterContract<V, I> {



    void loadPaket(long paketId);

    void startStudy(StudySession session);
}
