/*
 * Presenter contract fixed to BaseView with a data accessor type I; it declares nothing extra.
 */
package presenter.common;

import app.mvp.BaseView;
import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface GenericView<V, I extends DataAccessor> extends PresenterContract<BaseView, I> {

}
