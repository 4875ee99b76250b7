/*
 * Presenter contract for word screens that adds deleting a single word to PresenterContract.
 */
package app.words;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface WordView <V extends PaketView, I extends DataAccessor> extends PresenterContract<V,I> {

    void deleteWord(Word word);
}
