/*
 * Commands the vocabulary view can issue to save a word, load pakets or units, and search words
 * inside one paket.
 */
package app.vocabulary;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface VocabPresenterContract<V extends VocabViewContract, I extends DataAccessor> extends PresenterContract<V, I> {
    void saveWord(Word word);

    void loadPakets();

    void loadUnits(long paketId);

    void searchWords(Word searchKey, long paketId);
}
