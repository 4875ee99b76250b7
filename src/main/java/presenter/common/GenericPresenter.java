package presenter.common;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The injected constructor only hands its three dependencies, in this order, to BasePresenter.
 */
public class GenericPresenter<V, I extends DataView> extends BasePresenter<BaseView, I>
        implements GenericView<V, I> {

  @Inject
  GenericPresenter(I dataManager,
                   SchedulerProvider schedulerProvider,
                   CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

}
