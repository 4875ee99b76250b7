/*
 * View for the study screen that can display a loaded paket.
 */
package ui.study;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.BaseView;

public interface StudyView extends BaseView {

    void showPaket(Paket paket);

}
