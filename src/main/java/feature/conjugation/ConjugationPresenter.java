package feature.conjugation;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

/**
 * V is unbounded here, unlike RaltaRixPresenter, which requires a RaltaRixView.
 */
public interface ConjugationPresenter<V, I extends DataAccessor> extends PresenterContract<V, I> {

}
