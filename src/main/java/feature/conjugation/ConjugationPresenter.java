package feature.conjugation;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.BaseView;
import app.mvp.DataAccessor;

/**
 * V is any BaseView here, unlike RaltaRixPresenter, which requires a RaltaRixView.
 */
public interface ConjugationPresenter<V extends BaseView, I extends DataAccessor> extends PresenterContract<V, I> {

}
