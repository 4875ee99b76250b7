package auth;

import app.mvp.DataAccessor;

/**
 * The register screen's data: the preferences and the server's account endpoints.
 */
public interface ModelValue extends DataAccessor {
}
