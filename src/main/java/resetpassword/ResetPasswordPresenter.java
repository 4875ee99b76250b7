/*
 * Drives the reset-password flow. Each public action starts a network call whose subscription runs
 * on the IO scheduler, delivers results on the Android main thread, and adds the subscription to
 * the shared CompositeDisposable. Results from requestPasswordReset go to handleResetResponse or
 * handleResetError, and results from updatePassword go to handleSendResponse or handleSendError.
 * Each handler checks the response's error flag and picks a view callback from it.
 */
package resetpassword;

import android.util.Log;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class ResetPasswordPresenter<V extends ResetPasswordScreen, I extends ResetPasswordPresenterContract>
        extends BasePresenter<V, I> implements ResetPasswordView<V, I> {

  @Inject
  ResetPasswordPresenter(I dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * On success, shows the server message as a success message without calling hideLoading. On
   * error, shows the message with code 0 and then hides loading.
   */
  private void handleResetResponse(ResponseObjects.BaseResponse response) throws Exception {
    if (!response.getError()) {
      getView().showSuccessMessage(response.getMessage());
    } else {
      getView().showMessageWithCode(response.getMessage(), 0);
      getView().hideLoading();
    }

  }

  /**
   * Shows a generic error string resource, logs the throwable's message, then hides loading so the
   * screen does not stay busy after a failed request.
   */
  private void handleResetError(Throwable throwable) throws Exception {
    getView().setCount(R.string.some_error);
    Log.e("HATA", throwable.getMessage());
    getView().hideLoading();
  }

  /**
   * On success, passes the returned message to showResetLink; on error, passes it to the plain
   * showMessage call. Neither branch calls hideLoading.
   */
  private void handleSendResponse(ResponseObjects.BaseResponse response) throws Exception {
    if (!response.getError()) {
      getView().showResetLink(response.getMessage());
    } else {
      getView().showMessage(response.getMessage());
    }

  }

  /**
   * Same as handleResetError except that loading is not hidden.
   */
  private void handleSendError(Throwable throwable) throws Exception {
    getView().setCount(R.string.some_error);
    Log.e("HATA", throwable.getMessage());
  }

  @Override
  public void updatePassword(Map<String, String> passwords) {
    // observeOn must follow subscribeOn here so the handlers, which touch the view, run on the
    // main thread while the request itself runs on the IO pool.
    getCompositeDisposable().add(getDataManager().getNetworkHelper().updatePassword(passwords)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        response -> ResetPasswordPresenter.this.handleSendResponse(response),
        throwable -> ResetPasswordPresenter.this.handleSendError(throwable)));

  }

  @Override
  public void createResetPasswordRequest(String mail) {
    getCompositeDisposable().add(getDataManager().getNetworkHelper().requestPasswordReset(mail)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        response -> ResetPasswordPresenter.this.handleResetResponse(response),
        throwable -> ResetPasswordPresenter.this.handleResetError(throwable)));

  }

}
