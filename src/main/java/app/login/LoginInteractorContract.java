/*
 * Login data accessor type that adds no members beyond DataAccessor.
 */
package app.login;

import app.mvp.DataAccessor;

public interface LoginInteractorContract extends DataAccessor {}
