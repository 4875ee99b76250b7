package app.privafen;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public class PrivaFenPresenter<V extends PrivaFenView, I extends PrivaFenInteractorContract>
    extends BasePresenter<V, I> implements PrivaFenPresenterContract<V, I> {
  @Inject PrivaFenPresenter(I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    super(interactor, schedulerProvider, disposable);
  }

  @Override public void startSession(StudySession session, ActionType actionType) {
    if (getDataManager() == null) {
      getView().showMessage("getInteractor().getPrivaFen()==null");
      return;
    }
    getCompositeDisposable().add(getDataManager().loadPrivaFen()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::showLoading)
        .doOnTerminate(this::hideLoading)
        .subscribe(privaFen -> showPrivaFen(actionType, privaFen), this::showError));
  }

  private void showLoading(Disposable disposableHandler) throws Exception {
    getView().hideProgress();
  }

  private void hideLoading() throws Exception {
    getView().showProgress();
  }

  private void showPrivaFen(ActionType actionType, List privaFen) throws Exception {
    getView().showPrivaFen(privaFen, actionType);
  }

  private void showError(Throwable throwable) throws Exception {
    getView().showMessage("Bir hata meydana geldi.");
    Timber.e("xxxxx " + throwable.getLocalizedMessage());
  }
}
