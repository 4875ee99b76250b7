/*
 * Callbacks the presenter uses to hand the screen word lists, pakets, units and search results,
 * and to report a saved word.
 */
package wordlist.mvp;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.BaseView;

import java.util.List;

public interface WordListView extends BaseView {
    void showWords (List<Word> words);
    void onSaved();
    void showPakets (List<Paket> pakets);
    void showUnits (List<Unit> units);
    void showSearchResults (List<Word> searchResults);
}
