/*
 * Presenter contract for the word-entry screen: fetch word details through a callback, save a
 * word, and load pakets and then the units of a chosen paket.
 */
package app.word.entry;

import app.alarm.WordCallback;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface WordEntryPresenter<V extends WordEntryView, I extends DataAccessor> extends PresenterContract<V, I> {

    @Override
    void fetchWordDetails(String s, WordCallback wordCallback);

    void saveWord(final Word word);

    void loadPakets();

    void loadUnits(final long paketId);
}
