/*
 * The screens the study presenter can switch to, plus the paket display used by loadPaket.
 */
package studysession;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.BaseView;

public interface StudyView extends BaseView {



    void showStudy();
    void showNotEligible();
    void showCompleted();
    void showPaket(Paket paket);
}
