/*
 * Presenter contract over a HardWordView and a DataAccessor that adds a single call for removing a
 * given HardWord.
 */
package feature.raltarix;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface HardWordPresenter<V extends HardWordView, I extends DataAccessor> extends PresenterContract<V, I> {
    void removeHardWord(HardWord hardWord);

}
