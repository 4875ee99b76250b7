/*
 * Marker interface over DataAccessor that adds no methods; DataPresenter implements it.
 */
package presenter.common;

import app.mvp.DataAccessor;

public interface DataView extends DataAccessor {

}
