package auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

/**
 * The register screen's presenter: first-run routing and the three ways to an account (e-mail
 * sign-up, Google, or "sign in later" with a blank account).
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

    void signInLater();
}
