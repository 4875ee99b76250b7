/*
 * Content operations the paket list presenter relies on. The three save calls each emit a Long id,
 * and the two list calls emit the pakets or the units of one paket.
 */
package welrilor;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

public interface ContentSource extends DataAccessor {
    Observable<Long> saveWord(Word word);
    Observable<Long> savePaket(Paket paket);
    Observable<Long> saveUnit(Unit unit);
    Observable<List<Paket>> getPakets();
    Observable<List<Unit>> getUnits(long paketId);
}
