package feature.raltarix;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.RaltaRix;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

/**
 * Presenter contract for the hard-word screen. Removal takes the RaltaRix row, not a Word.
 */
public interface RaltaRixPresenter<V extends RaltaRixView, I extends DataAccessor> extends PresenterContract<V, I> {
    void removeRaltaRix(RaltaRix raltaRix);

}
