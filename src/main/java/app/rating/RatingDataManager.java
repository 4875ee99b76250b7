/*
 * Narrows DataAccessor to the rating prompt without adding methods.
 */
package app.rating;

import app.mvp.DataAccessor;

public interface RatingDataManager extends DataAccessor {


}
