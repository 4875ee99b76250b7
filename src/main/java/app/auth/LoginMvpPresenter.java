/*
 * Contract for the login presenter: register with name, email and password, or log in from a
 * Facebook profile given as a JSON object.
 */
package app.auth;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import org.json.JSONObject;

public interface LoginMvpPresenter<V extends LoginMvpView, I extends DataAccessor> extends PresenterContract<V, I> {

    void onRegisterClicked(String name, String email, String password);

    void onFacebookProfileReceived(JSONObject object);

}
