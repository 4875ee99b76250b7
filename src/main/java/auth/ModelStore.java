package auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import org.json.JSONObject;

/**
 * The register screen's presenter: first-run routing and the ways to an account (e-mail sign-up,
 * Google, Facebook, or "sign in later" with a blank account).
 */
public interface ModelStore<V extends AuthView, I extends ModelValue> extends PresenterContract<V, I> {

    void onAttach(V view);

    void onDetach();

    boolean isTourShown();

    boolean isUserLoggedIn();

    void register(String name, String email, String password);

    /**
     * Called once Firebase has taken the Google account.
     */
    void loginWithGoogle(GoogleSignInAccount account);

    /**
     * Called with the Graph API's "me" answer (id, name, email) after a Facebook log-in.
     */
    void loginWithFacebook(JSONObject object);

    void signInLater();
}
