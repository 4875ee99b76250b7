package app.ui.addword;

import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

/**
 * What the add-word screen asks of its presenter.
 */
public interface AddWordContract<V extends AddWordView, I extends AddWordRepository> extends PresenterContract<V, I> {

    /**
     * unitId 0 takes the package's last unit.
     */
    void loadUnitsFor(long paketId, int unitId);

    void addWord(AddWordObject word, long paketId);

    /**
     * Stores the unit with the words queued in it.
     */
    void saveUnit(Unit unit);

    void uploadWordFile(Word word);

    void updateWordMeaning(Word word, String meaning);
}
