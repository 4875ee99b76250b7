/*
 * Presenter contract for the paket screen that adds one request to load a paket by id.
 */
package app.paket;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface PaketPresenter <V extends PaketView, I extends DataAccessor> extends PresenterContract<V, I> {
    void loadPaket(long paketId);
}
