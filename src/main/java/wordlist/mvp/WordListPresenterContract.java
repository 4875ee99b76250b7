/*
 * Presenter contract for the word-list screen: saving a word and loading words, pakets, units or
 * text-search results, each bound to a WordListView.
 */
package wordlist.mvp;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface WordListPresenterContract<V extends WordListView, I extends DataAccessor> extends PresenterContract<V, I> {
    void saveWord(Word word);

    void loadWords(String title, long paketId);

    void loadPakets();

    void loadUnits(long paketId);

    void loadWordsByText(String text);
}
