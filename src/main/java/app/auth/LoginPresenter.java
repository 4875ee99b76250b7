/*
 * Runs two login flows, email registration and Facebook login, from input to navigation.
 * onRegisterClicked validates the fields and onFacebookProfileReceived extracts fields from the
 * profile JSON. Each builds a string map and sends it through the network helper on the io
 * scheduler, receiving the result on the main thread. Both success handlers share one sequence:
 * show the server message if the response's error flag is set, otherwise tag the user with its
 * login type, store it with saveUser, call markLoggedIn and navigate home. Transport failures go
 * to the view's setCount with the some_error resource and are logged.
 */
package app.auth;

import android.util.Log;

import app.alarm.ListUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class LoginPresenter<V extends LoginMvpView, I extends AuthDataManager> extends BasePresenter<V, I>
        implements LoginMvpPresenter<V, I> {

    @Inject
    LoginPresenter(I dataManager,
                   SchedulerProvider schedulerProvider,
                   CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }




    /**
     * A response with the error flag set shows the server message. Otherwise the returned user is
     * tagged FACEBOOK, stored and marked logged in before the Facebook-specific route home is
     * taken.
     */
    private void onFacebookLoginResponse(ResponseObjects.LoginResponse response) throws Exception {
        if (response.getError()) {
            getView().showMessage(response.getMessage());
        } else {
            User user = response.getUser();
            user.setLoginType(AppPreferencesHelper.LoginType.FACEBOOK);
            saveUser(user);
            markLoggedIn();
            getView().navigateToHomeFromFacebook();
        }
    }

    /**
     * Handles a failed socialLogin call: the view gets the some_error string resource through
     * setCount, and the throwable's message is logged.
     */
    private void onFacebookLoginError(Throwable throwable) throws Exception {
        getView().setCount(R.string.some_error);
        Log.e("HATA", throwable.getMessage());
    }



    /**
     * Mirrors the Facebook handler but tags the user EMAIL and uses the plain route home.
     */
    private void onRegisterResponse(ResponseObjects.LoginResponse response) throws Exception {
        if (response.getError()) {
            getView().showMessage(response.getMessage());
        } else {
            User user = response.getUser();
            user.setLoginType(AppPreferencesHelper.LoginType.EMAIL);
            saveUser(user);
            markLoggedIn();
            getView().navigateToHome();
        }
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        getView().setCount(R.string.some_error);
        Log.e("HATA", throwable.getLocalizedMessage());
    }




    /**
     * The subscription is added to the shared CompositeDisposable, so disposing that composite
     * cancels an in-flight request. The work runs on the io scheduler, and the callbacks run on
     * the Android main thread, where touching the view is allowed.
     */
    private void requestFacebookLogin(Map<String, String> map) {
        getCompositeDisposable().add
                (getDataManager().getNetworkHelper().socialLogin
                        (map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onFacebookLoginResponse, this::onFacebookLoginError));
    }



    public void requestRegister(Map<String, String> map) {
        getCompositeDisposable().add
                (getDataManager().getNetworkHelper().register
                        (map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRegisterResponse, this::onRegisterError));
    }

    /**
     * Persists the user through the preferences helper. Both success handlers call it after
     * setting the login type, so the stored user carries that type.
     */
    public void saveUser(User user) {
        getDataManager().getPrefsHelper().setUser(user);
    }

    /**
     * Records a completed login by setting the preferences auto-play flag to true. Both success
     * handlers call it right after saveUser.
     */
    public void markLoggedIn() {
        getDataManager().getPrefsHelper().setAutoPlay(true);
    }

    @Override
    public void onFacebookProfileReceived(JSONObject object) {

        // Any missing key throws, because JSONObject.get raises JSONException for an absent email,
        // name, id or picture. The picture value must itself parse as JSON holding a data string.
        // In each of these cases the catch below swallows the exception and no request is sent.
        try {
            Log.e("FACEBOOK Login", object.toString());
            String email = object.get("email").toString();
            String name = object.get("name").toString();
            String social_account_id = object.get("id").toString();
            JSONObject picture = new JSONObject(object.get("picture").toString());
            JSONObject picture_data = new JSONObject(picture.getString("data"));
            // The request carries exactly three fields: name, email and the profile id as
            // social_account_id.
            Map<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("email", email);
            params.put("social_account_id", social_account_id);
            requestFacebookLogin(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onRegisterClicked(String name, String email, String password) {
        // Checks run in order. Any empty field shows the first message, an email rejected by
        // ListUtils.isValidEmail shows the second, and when isNetworkAvailable is false nothing is
        // sent. Example: three non-empty fields with an email that isValidEmail rejects give the
        // second message and no request. A null argument throws NullPointerException from isEmpty.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            getView().showMessage("Lütfen boş alan bırakmayın.");
        } else {
            if (ListUtils.isValidEmail(email)) {
                if (getView().isNetworkAvailable()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("name", name);
                    params.put("email", email);
                    params.put("password", password);
                    params.put("firebase_token", "");
                    requestRegister(params);
                }
            } else getView().showMessage("Lütfen geçerli bir email adresi girin!");

        }
    }

}
