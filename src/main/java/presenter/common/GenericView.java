package presenter.common;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface GenericView<V, I extends DataAccessor> extends PresenterContract<V, I> {

}
