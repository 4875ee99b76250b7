/*
 * Data-access contract behind the Paket presenter: Observable reads of a paket and of its units
 * with statistics, Observable writes that return an Integer, a picture download driven by a
 * callback, and a unit-locking switch.
 */
package app.paket.presenter;

import app.alarm.ActionCallback;
import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import io.reactivex.Observable;

import java.util.List;

public interface PaketRepository extends DataAccessor {

    Observable<Paket> getPaket(long paketId);

    Observable<List<Unit>> getUnitsWithStats(long paketId);

    Observable<Integer> deleteUnits(List<Unit> units);

    Observable<Integer> countPaketUnits(Paket paket);

    Observable<Integer> updateCorrectCount(long paketId, int count);

    void downloadPictureArchive(Paket paket, ActionCallback actionCallback);

    /**
     * True when the remote config turns on unit locking (config_is_unit_lock_activated).
     */
    boolean isUnitLockingEnabled();

}
