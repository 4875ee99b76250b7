/*
 * Presenter whose only own method, isReady, returns the animation-enabled preference read through
 * the interactor's preferences helper; the base presenter's view type is fixed to BaseView.
 */
package app.progress;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ProgressPresenter<V, I extends ProgressInteractorContract> extends BasePresenter<BaseView, I>
    implements ProgressPresenterContract<V, I> {
  @Inject ProgressPresenter(I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    super(interactor, schedulerProvider, disposable);
  }

  @Override public boolean isReady() {
    return getDataManager().getPrefsHelper().isAnimationEnabled();
  }
}
