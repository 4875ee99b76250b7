/*
 * The e-mail, Google and Facebook paths each build a parameter map and pass the server's
 * observable to signIn; signIn and signInLater both run the request on the io scheduler and handle
 * the answer on the ui scheduler. Each subscription is added to the composite disposable. An
 * answer goes to onSignedIn or onBlankUser, and a failed stream goes to onError. The view must be
 * attached through onAttach first, because every step reports to getView.
 */
package auth;

import app.alarm.ListUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

import org.json.JSONObject;

import scheduling.SchedulerProvider;

/**
 * The register screen's presenter. An account from the server (e-mail sign-up, Google or
 * Facebook) is stored as the signed-in user; "sign in later" asks the server for a blank
 * account instead, so the user has an id, and remembers the choice without signing in.
 */
public class RegisterPresenter<V extends AuthView, I extends ModelValue> extends BasePresenter<V, I> implements ModelStore<V, I> {

    @Inject
    public RegisterPresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(interactor, schedulerProvider, disposableManager);
    }

    @Override
    public void onAttach(V view) {
        // Every other method reports through getView, so this must run before any of them.
        attachView(view);
    }

    @Override
    public void onDetach() {
        detachView();
    }

    /**
     * The preference read is "is_tour_completed".
     */
    @Override
    public boolean isTourShown() {
        return getDataManager().getPrefsHelper().isAnimationEnabled();
    }

    /**
     * The preference read is "is_user_logged_in".
     */
    @Override
    public boolean isUserLoggedIn() {
        return getDataManager().getPrefsHelper().isDictionaryOn();
    }

    @Override
    public void register(String name, String email, String password) {
        // Checks run in order: any empty field, then email format, then network. With no network
        // the call ends without a message.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            getView().showMessage("Lütfen boş alan bırakmayın.");
        } else if (!ListUtils.isValidEmail(email)) {
            getView().showMessage("Lütfen geçerli bir email adresi girin!");
        } else if (getView().isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("email", email);
            params.put("password", password);
            // The firebase token is always sent empty from this screen.
            params.put("firebase_token", "");
            // This is the stored user's id, which after sign-in-later is the id of the blank
            // account.
            params.put("userId", getUser().getUserId());
            signIn(getDataManager().getNetworkHelper().register(params), AppPreferencesHelper.LoginType.EMAIL);
        }
    }

    /**
     * The current (maybe blank) user's id goes along, as the login screen sends it.
     */
    @Override
    public void loginWithGoogle(GoogleSignInAccount account) {
        Map<String, String> params = new HashMap<>();
        params.put("name", account.getDisplayName());
        params.put("email", account.getEmail());
        params.put("social_account_id", account.getId());
        params.put("login_type", AppPreferencesHelper.LoginType.GOOGLE.getName());
        params.put("userId", getUser().getUserId());
        signIn(getDataManager().getNetworkHelper().socialLogin(params), AppPreferencesHelper.LoginType.GOOGLE);
    }

    @Override
    public void loginWithFacebook(JSONObject object) {
        // A missing key, such as an absent email, makes getString throw; the catch below sends
        // this and any other failure to onError.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("name", object.getString("name"));
            params.put("email", object.getString("email"));
            params.put("social_account_id", object.getString("id"));
            params.put("login_type", AppPreferencesHelper.LoginType.FACEBOOK.getName());
            params.put("userId", getUser().getUserId());
            signIn(getDataManager().getNetworkHelper().socialLogin(params), AppPreferencesHelper.LoginType.FACEBOOK);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void signInLater() {
        // Without network this returns silently, with no message to the user.
        if (!getView().isNetworkAvailable()) return;
        getCompositeDisposable().add(getDataManager().getNetworkHelper().createBlankUser()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(disposable -> getView().showTitle("Lütfen bekleyin..."))
                .doOnTerminate(() -> getView().showProgress())
                .subscribe(this::onBlankUser, this::onError));
    }

    /**
     * Shared by the three account paths; loginType is the only thing that tells them apart once
     * the request is built.
     */
    private void signIn(Observable<ResponseObjects.LoginResponse> request, AppPreferencesHelper.LoginType loginType) {
        getCompositeDisposable().add(request
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(disposable -> getView().showTitle("Oturum açılıyor..."))
                .doOnTerminate(() -> getView().showProgress())
                .subscribe(response -> onSignedIn(response, loginType), this::onError));
    }

    private void onSignedIn(ResponseObjects.LoginResponse response, AppPreferencesHelper.LoginType loginType) {
        // When the server flags an error, its message is shown and nothing is stored, so the user
        // stays signed out.
        if (response.getError()) {
            getView().showMessage(response.getMessage());
            return;
        }
        User user = response.getUser();
        // Set before storing, so the saved user carries how it signed in.
        user.setLoginType(loginType);
        getDataManager().getPrefsHelper().setUser(user);
        // Sets "is_user_logged_in", as the login screen does.
        getDataManager().getPrefsHelper().setAutoPlay(true);
        getView().onAccountReady();
    }

    /**
     * Unlike onSignedIn, this leaves the logged-in flag alone and sets the login-skipped flag
     * instead. It goes straight to home rather than calling onAccountReady.
     */
    private void onBlankUser(ResponseObjects.LoginResponse response) {
        if (response.getError()) {
            getView().showMessage(response.getMessage());
            return;
        }
        User user = response.getUser();
        user.setLoginType(AppPreferencesHelper.LoginType.NOT_LOGGED_IN);
        getDataManager().getPrefsHelper().setUser(user);
        getDataManager().getPrefsHelper().setLoginSkipped(true);
        getView().navigateToHome();
    }

    private void onError(Throwable throwable) {
        // The error resource is passed to the view through setCount, and the throwable's message
        // is logged; nothing is retried.
        getView().setCount(R.string.some_error);
        Timber.e("HATA %s", throwable.getMessage());
    }
}
