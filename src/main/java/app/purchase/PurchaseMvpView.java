/*
 * Marker interface extending DataAccessor, with no members, implemented by the purchase data
 * manager.
 */
package app.purchase;

import app.mvp.DataAccessor;

public interface PurchaseMvpView extends DataAccessor {

}
