package app.ui.addword;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

import java.io.File;
import java.util.List;

/**
 * Data access used by AddWordPresenter for the units, pakets and words of one paket.
 */
public interface AddWordRepository extends DataAccessor {

    l_2<Unit> getUnit(long paketId);

    l_2<Paket> getPaket(long paketId);
    l_2<Integer> countUnits(long paketId);
    l_2<Integer> countPaketUnits(Paket paket);
    l_2<Integer> countWordsInUnit(Unit unit);
    io.reactivex.h_2<Unit> observeUnit(long paketId, int unitId);
    l_2<Long> insertUnit(Unit u);
    /**
     * Backed by a unit update in AddWordRepositoryImpl, not a count query.
     */
    l_2<Integer> getUnitCount(Unit u);

    //WORDS
    l_2<List<Word>> searchWords(String text, long paketId);
    l_2<List<Long>> insertWords(List<AddWordObject> wordsForAddWords);
    File getWordFile(Word word);
}
