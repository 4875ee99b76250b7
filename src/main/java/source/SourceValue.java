package source;

import app.mvp.DataAccessor;

/**
 * Data side of the study card: the preferences and the server.
 */
public interface SourceValue extends DataAccessor {
}
