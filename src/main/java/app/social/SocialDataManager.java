/*
 * Marker interface for the social screen's data layer; it adds nothing to DataAccessor.
 */
package app.social;

import app.mvp.DataAccessor;

public interface  SocialDataManager  extends DataAccessor {

}
