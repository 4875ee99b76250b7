/*
 * Reactive queries and inserts the vocabulary presenter needs for words, pakets and units; insert
 * methods emit a Long, reads emit lists, and words are searched by text within one paket id.
 */
package app.vocabulary;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

public interface VocabDataSource extends DataAccessor {

    Observable<Long> insertWord(Word word);
    Observable<Long> insertPaket(Paket model);
    Observable<Long> insertUnit(Unit model);
    Observable<List<Paket>> getAllPakets();
    Observable<List<Word>> searchWords(String word, long paketId);
    Observable<List<Unit>> getUnitsByPaket(long paketId);

}
