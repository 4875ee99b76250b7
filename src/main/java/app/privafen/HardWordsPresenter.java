/*
 * Presents the hard-word list: startSession asks the interactor for the hard words off the main
 * thread, toggles the view's progress indicator around the request, and hands the list with the
 * requested action type to the view, or shows a message on failure. The subscription joins the
 * shared CompositeDisposable, so disposing that drops a pending result.
 */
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

public class HardWordsPresenter<V extends HardWordsView, I extends HardWordsInteractorContract>
    extends BasePresenter<V, I> implements HardWordsPresenterContract<V, I> {
  @Inject HardWordsPresenter(I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    super(interactor, schedulerProvider, disposable);
  }

  @Override public void startSession(StudySession session, ActionType actionType) {
    // Without an interactor the view gets a message and no request starts.
    if (getDataManager() == null) {
      getView().showMessage("getInteractor().getPrivaFen()==null");
      return;
    }
    // The load runs on the io scheduler and results arrive on the Android main thread, where the
    // view calls are made; doOnTerminate runs on completion or error but not when the subscription
    // is disposed.
    getCompositeDisposable().add(getDataManager().loadHardWords()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::showLoading)
        .doOnTerminate(this::hideLoading)
        .subscribe(hardWords -> showHardWords(actionType, hardWords), this::showError));
  }

  private void showLoading(Disposable disposableHandler) throws Exception {
    getView().hideProgress();
  }

  private void hideLoading() throws Exception {
    getView().showProgress();
  }

  private void showHardWords(ActionType actionType, List hardWords) throws Exception {
    getView().showHardWords(hardWords, actionType);
  }

  /**
   * The user sees a fixed message while the error text goes to Timber.
   */
  private void showError(Throwable throwable) throws Exception {
    getView().showMessage("Bir hata meydana geldi.");
    Timber.e("xxxxx " + throwable.getLocalizedMessage());
  }
}
