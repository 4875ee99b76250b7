package app.progress;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface ProgressPresenterContract<V, I extends DataAccessor> extends PresenterContract<V, I> {
  boolean isReady();
}
