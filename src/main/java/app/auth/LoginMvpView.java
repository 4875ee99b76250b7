/*
 * Login screen callbacks, with separate routes home after email registration and after Facebook
 * login.
 */
package app.auth;

import app.mvp.BaseView;

public interface LoginMvpView extends BaseView {
  


    void navigateToHome();

    void navigateToHomeFromFacebook();



}
