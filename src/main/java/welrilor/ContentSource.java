package welrilor;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

import java.util.List;

/**
 * Operations the paket list presenter relies on. Each save hands back the Long from its repository
 * insert.
 */
public interface ContentSource extends DataAccessor {
    l_2<Long> saveWord(Word word);
    l_2<Long> savePaket(Paket paket);
    l_2<Long> saveUnit(Unit unit);
    l_2<List<Paket>> getPakets();
    l_2<List<Unit>> getUnits(long paketId);
}
