package feature.conjugation;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.BaseView;
import app.mvp.DataAccessor;

/**
 * V is any BaseView here, unlike HardWordPresenter, which requires a HardWordView.
 */
public interface ConjugationPresenter<V extends BaseView, I extends DataAccessor> extends PresenterContract<V, I> {

}
