/*
 * Presenter contract for the paket screen: list pakets for an action type, and download, re-fetch
 * or delete one paket.
 */
package app.paket.mvp;

import app.alarm.FetchDefaults;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface PaketPresenter<V extends PaketView, I extends DataAccessor> extends PresenterContract<V, I>
{
    void loadPakets(FetchDefaults.ActionType actionType);

    void downloadPaket(Paket paket);

    void loadPaketStats(Paket paket);

    void deletePaket(Paket paket);
}
