/*
 * Presenter contract for the word screen: load a package and its words by id, and toggle a word's
 * hard status.
 */
package app.word;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface WordPresenterContract <V extends WordView, I extends DataAccessor>
        extends PresenterContract<V ,I>
{
    void loadPaket(long wordId, long paketId);

    void toggleHardWord(Word word);
}
