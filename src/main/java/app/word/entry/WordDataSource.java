/*
 * Declares the persistence operations the word-entry screen needs. Each save returns an Observable
 * of a Long id, and the loads return all pakets or the units of one paket.
 */
package app.word.entry;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

public interface WordDataSource extends DataAccessor {

    Observable<Long> saveWord(Word word);

    Observable<Long> savePaket(Paket paket);

    Observable<Long> saveUnit(Unit unit);

    Observable<List<Paket>> loadPakets();

    Observable<List<Unit>> loadUnits(long paketId);
}
