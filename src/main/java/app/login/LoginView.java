/*
 * Login screen view contract that adds openHomeScreen and navigateToMain to BaseView.
 */
package app.login;

import app.mvp.BaseView;

public interface LoginView extends BaseView {
  void openHomeScreen();
  void navigateToMain();
}
