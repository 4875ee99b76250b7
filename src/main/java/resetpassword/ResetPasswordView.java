package resetpassword;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import java.util.Map;

/**
 * Actions the reset screen can trigger; new passwords are sent as a string-to-string map.
 */
public interface ResetPasswordView<V extends ResetPasswordScreen, I extends DataAccessor>
        extends PresenterContract<V, I> {

  void updatePassword(Map<String, String> passwords);
  void createResetPasswordRequest(String mail);

}
