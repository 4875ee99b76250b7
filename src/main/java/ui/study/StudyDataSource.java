/*
 * Study screen data contract: a paket stream looked up by id, and a unit stream looked up from a
 * unit id and a paket id.
 */
package ui.study;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

public interface StudyDataSource extends DataAccessor {

    Observable<Paket> getPaket(long paketId);
    Observable<Unit> getUnit(long unitId, int paketId);
}
