/*
 * Purchase presenter contract bound to BaseView, adding a read of credits and a setter for the
 * renewing flag.
 */
package app.purchase;

import app.mvp.BaseView;
import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface PurchaseMvpPresenter<V, I extends DataAccessor> extends PresenterContract<BaseView, I> {
    int getCredits();
    void setRenewing(boolean isRenewing);
}
