/*
 * Marker data source for image search that adds nothing beyond DataAccessor.
 */
package app.word.image;

import app.mvp.DataAccessor;

public interface ImageSearchDataSource extends DataAccessor {

}
