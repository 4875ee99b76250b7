/*
 * View contract the paket presenter drives, adding one callback that displays a loaded paket.
 */
package app.paket;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.BaseView;

public interface PaketView extends BaseView {

    void showPaket(Paket paket);

}
