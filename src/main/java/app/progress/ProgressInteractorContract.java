/*
 * Progress data accessor type that adds no members beyond DataAccessor.
 */
package app.progress;

import app.mvp.DataAccessor;

public interface ProgressInteractorContract extends DataAccessor {
}
