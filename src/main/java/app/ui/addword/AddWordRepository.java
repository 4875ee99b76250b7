/*
 * Data contract for the add-word presenter. It gives RxJava streams for reading and writing
 * pakets, units and words, plus a plain, non-reactive File lookup for a word's stored file. Unit
 * lookups take a paket id together with an int unit id.
 */
package app.ui.addword;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface AddWordRepository extends DataAccessor {

    Observable<Unit> getUnit(long paketId);

    Observable<Paket> getPaket(long paketId);
    Observable<Integer> countUnits(long paketId);
    Observable<Integer> countPaketUnits(Paket paket);
    Observable<Integer> countWordsInUnit(Unit unit);
    /**
     * Returned as a Maybe, so the caller gets at most one unit and may get none.
     */
    io.reactivex.Maybe<Unit> observeUnit(long paketId, int unitId);
    Observable<Long> insertUnit(Unit u);
    Observable<Integer> getUnitCount(Unit u);

    //WORDS
    Observable<List<Word>> searchWords(String text, long paketId);
    Observable<List<Long>> insertWords(List<AddWordObject> wordsForAddWords);
    File getWordFile(Word word);
}
