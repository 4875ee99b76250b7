package auth;

import app.mvp.BaseView;

/**
 * The register screen as its presenter drives it.
 */
public interface AuthView extends BaseView {

    void navigateToHome();

    /**
     * The user has an account now (signed up or signed in) and is signed in on the device.
     */
    void onAccountReady();
}
