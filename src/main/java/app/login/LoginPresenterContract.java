/*
 * Declares what a login presenter handles: email and password login, Facebook and Google sign-in
 * results, and an auto-login check, on top of the base presenter contract.
 */
package app.login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

import org.json.JSONObject;

public interface LoginPresenterContract<V extends LoginView, I extends DataAccessor>
    extends PresenterContract<V, I> {
  void onFacebookSignIn(JSONObject jsonObject);
  void onLogin(String email, String password);
  void checkAutoLogin();
  void onGoogleSignIn(GoogleSignInAccount googleSignInAccount);
}
