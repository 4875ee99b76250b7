/*
 * Presenter contract for the paket list screen: save one word, and load the pakets or one paket's
 * units into a PaketListView.
 */
package welrilor;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface PaketListPresenter<V extends PaketListView, I extends DataAccessor> extends PresenterContract<V, I> {

    void saveWord(Word word);
    void loadPakets();
    void loadUnits(long paketId);

}
