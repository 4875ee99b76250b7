/*
 * Declares the reactive data operations of the word-list screen: inserts return Observables of
 * generated ids, and reads return Observables of pakets, units, words or a paket title.
 */
package wordlist.mvp;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

public interface WordDataSource extends DataAccessor {
    Observable<Long> insertWord(Word word);

    Observable<Long> insertPaket (Paket paket);
    Observable<Long> insertUnit(Unit unit);

    Observable<List<Paket>> getPakets();

    Observable<List<Word>> searchWords(String title, long paketId);

    Observable<List<Unit>> getUnits(long paketId);

    Observable<String> getPaketTitle(long paketId);

    Observable<List<Word>> findWordsByText(String text);
}
