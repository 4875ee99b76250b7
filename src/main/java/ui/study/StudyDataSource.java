package ui.study;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

/**
 * Data calls for the study screen. Both results are streams.
 */
public interface StudyDataSource extends DataAccessor {

    l_2<Paket> getPaket(long paketId);
    l_2<Unit> getUnit(long unitId, int paketId);
}
