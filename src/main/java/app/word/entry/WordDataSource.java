package app.word.entry;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

import java.util.List;

public interface WordDataSource extends DataAccessor {

    /**
     * Emits the new word's id; the implementation also marks the word's paket as not synced.
     */
    l_2<Long> saveWord(Word word);

    l_2<Long> savePaket(Paket paket);

    l_2<Long> saveUnit(Unit unit);

    /**
     * May emit an empty list when the user has no pakets yet.
     */
    l_2<List<Paket>> loadPakets();

    l_2<List<Unit>> loadUnits(long paketId);
}
