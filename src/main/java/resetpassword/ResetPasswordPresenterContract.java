/*
 * Marker data-layer contract for reset password that adds nothing to DataAccessor.
 */
package resetpassword;

import app.mvp.DataAccessor;

public interface ResetPasswordPresenterContract extends DataAccessor {
}
