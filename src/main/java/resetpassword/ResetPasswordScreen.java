/*
 * View callbacks the reset-password presenter calls to show the link and success states and to
 * hide loading.
 */
package resetpassword;

import app.mvp.BaseView;

public interface ResetPasswordScreen extends BaseView {

  void showResetLink(String message);
  void showSuccessMessage(String message);
  void hideLoading();

}
