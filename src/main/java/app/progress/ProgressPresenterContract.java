/*
 * Presenter contract that adds a readiness query; its view type is fixed to BaseView.
 */
package app.progress;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.BaseView;
import app.mvp.DataAccessor;

public interface ProgressPresenterContract<V, I extends DataAccessor> extends PresenterContract<BaseView, I> {
  boolean isReady();
}
