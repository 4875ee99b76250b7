/*
 * Marker interface for the login feature's data layer; it adds nothing to DataAccessor.
 */
package app.auth;

import app.mvp.DataAccessor;

public interface AuthDataManager  extends DataAccessor {

}
