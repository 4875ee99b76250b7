package app.vocabulary;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

import java.util.List;

/**
 * Storage operations for pakets, units and words. The insert methods emit a Long for the stored
 * item.
 */
public interface VocabDataSource extends DataAccessor {

    l_2<Long> insertWord(Word word);
    l_2<Long> insertPaket(Paket model);
    l_2<Long> insertUnit(Unit model);
    l_2<List<Paket>> getAllPakets();
    /**
     * The search is limited to the paket with the given id.
     */
    l_2<List<Word>> searchWords(String word, long paketId);
    l_2<List<Unit>> getUnitsByPaket(long paketId);

}
