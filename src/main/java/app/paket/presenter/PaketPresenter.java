/*
 * Presenter contract for a single Paket screen: loading its details for an action type, fetching
 * its picture archive, deleting units, and saving its counts or the paket itself.
 */
package app.paket.presenter;

import app.alarm.FetchDefaults;
import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import java.util.List;

public interface PaketPresenter<V extends PaketView, I extends DataAccessor> extends PresenterContract<V, I> {

    void loadPaketDetails(long packetId, FetchDefaults.ActionType actionType);

    void downloadPictures(Paket paket);

    void deleteUnits(List<Unit> list, long paketId);

    void updateCorrectCount(long paketId, int count);

    void updatePaket(Paket paket);

}
