/*
 * Handles email, Facebook and Google sign-in for the login screen. Each entry point builds a
 * string map of request fields, always including the id of the user held in preferences, and
 * passes it to login or socialLogin. Those methods run the call on an IO thread and handle results
 * on the Android main thread. A response's message is always shown, but only a non-error response
 * writes preferences and opens the main screen. Every subscription joins the CompositeDisposable
 * given to the constructor.
 */
package app.login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class LoginPresenter<V extends LoginView, I extends LoginInteractorContract>
    extends BasePresenter<V, I> implements LoginPresenterContract<V, I> {

  @Inject LoginPresenter(I interactor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    super(interactor, schedulerProvider, disposable);
  }

  /**
   * Takes a Disposable and declares Exception so it fits the RxJava Consumer that doOnSubscribe
   * expects; the disposable is ignored.
   */
  private void showLoginProgress(Disposable disposableHandler) throws Exception {
    getView().showTitle("Oturum açılıyor...");
  }

  /**
   * Runs through doOnTerminate, so it fires after both success and error, before the subscriber
   * callback, but not when the subscription is disposed.
   */
  private void hideLoginProgress() throws Exception {
    getView().showProgress();
  }

  private void handleLoginResponse(ResponseObjects.LoginResponse response) throws Exception {
    // The message is shown whatever the error flag says; the steps below run only when getError is
    // false.
    getView().showCodedMessage(response.getMessage(), 0);
    if (!response.getError()) {
      saveUser(response.getUser());
      getDataManager().getPrefsHelper().setNightModeEnabled(false);
      markLoggedIn();
      getView().navigateToMain();
    }
  }

  private void handleLoginError(Throwable throwable) throws Exception {
    getView().setCount(R.string.some_error);
    Timber.e("HATA %s", throwable.getMessage());
  }

  private void showSocialLoginProgress(Disposable disposableHandler) throws Exception {
    getView().showTitle("Oturum açılıyor...");
  }

  private void hideSocialLoginProgress() throws Exception {
    getView().showProgress();
  }

  /**
   * Unlike handleLoginResponse, stores the user through the preferences helper's saveUser and
   * leaves the night-mode setting untouched.
   */
  private void handleSocialLoginResponse(ResponseObjects.LoginResponse response) throws Exception {
    getView().showCodedMessage(response.getMessage(), 0);
    if (!response.getError()) {
      getDataManager().getPrefsHelper().saveUser(response.getUser());
      markLoggedIn();
      getView().navigateToMain();
    }
  }

  private void handleSocialLoginError(Throwable throwable) throws Exception {
    getView().setCount(R.string.some_error);
    Timber.e("HATA %s", throwable.getMessage());
  }

  @Override public void onFacebookSignIn(JSONObject object) {
    // JSONObject.get throws when a key is absent, so a payload missing email, name or id is caught
    // below and no request is sent.
    try {
      String email = object.get("email").toString();
      String name = object.get("name").toString();
      String facebookId = object.get("id").toString();
      Map<String, String> params = new HashMap<>();
      params.put("name", name);
      params.put("email", email);
      params.put("social_account_id", facebookId);
      params.put("login_type", AppPreferencesHelper.LoginType.FACEBOOK.getName());
      params.put("userId", getDataManager().getPrefsHelper().getUser().getUserId());
      socialLogin(params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void checkAutoLogin() {
    // Opens the home screen only when the premium flag is set; otherwise nothing happens.
    if (getDataManager().getPrefsHelper().isPremium()) getView().openHomeScreen();
  }

  @Override public void onLogin(String email, String password) {
    // With no network the method returns silently and shows no message.
    if (!getView().isNetworkAvailable()) return;
    Map<String, String> params = new HashMap<>();
    params.put("email", email);
    params.put("password", password);
    params.put("userId", getDataManager().getPrefsHelper().getUser().getUserId());
    // If either field is empty, a prompt is shown and nothing is sent; for example, a non-empty
    // email with an empty password never reaches login.
    if (email.isEmpty() || password.isEmpty()) {
      getView().showMessage("Lütfen gerekli bilgileri girin!");
    } else {
      login(params);
    }
  }

  @Override public void onGoogleSignIn(GoogleSignInAccount googleSignInAccount) {
    User user = new User();
    user.setName(googleSignInAccount.getDisplayName());
    user.setEmail(googleSignInAccount.getEmail());
    AppPreferencesHelper.LoginType loginType = AppPreferencesHelper.LoginType.GOOGLE;
    user.setLoginType(loginType);
    Map<String, String> params = new HashMap<>();
    params.put("name", googleSignInAccount.getDisplayName());
    params.put("email", googleSignInAccount.getEmail());
    // The Google account id is sent as the social account id, and the login type name comes from
    // the GOOGLE constant.
    params.put("social_account_id", googleSignInAccount.getId());
    params.put("login_type", loginType.getName());
    params.put("userId", getDataManager().getPrefsHelper().getUser().getUserId());
    socialLogin(params);
  }

  public void login(Map<String, String> params) {
    // subscribeOn puts the network call on an IO thread, and observeOn moves the handlers to the
    // main thread, where they call the view.
    getCompositeDisposable().add(getDataManager().getNetworkHelper()
        .login(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::showLoginProgress)
        .doOnTerminate(this::hideLoginProgress)
        .subscribe(this::handleLoginResponse, this::handleLoginError));
  }

  public void socialLogin(Map<String, String> userData) {
    // Same pipeline as login, but it uses the social-login endpoint and handlers.
    getCompositeDisposable().add(getDataManager().getNetworkHelper()
        .socialLogin(userData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::showSocialLoginProgress)
        .doOnTerminate(this::hideSocialLoginProgress)
        .subscribe(this::handleSocialLoginResponse, this::handleSocialLoginError));
  }

  public void saveUser(User user) {
    getDataManager().getPrefsHelper().setUser(user);
  }

  public void markLoggedIn() {
    // Marking a login sets only the auto-play preference to true.
    getDataManager().getPrefsHelper().setAutoPlay(true);
  }
}
