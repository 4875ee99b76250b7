/*
 * Widens the presenter contract into a full home-screen view: loading and result display,
 * messages, navigation, purchase handling, permission requests and settings. getUser and getStats
 * are re-declared as overrides of the parent contract.
 */
package app.presenter;

import android.graphics.Bitmap;

import com.android.billingclient.api.Purchase;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import helpers.Engagement;
import app.mvp.DataAccessor;

public interface HomeView<V extends AuthView,I extends DataAccessor> extends PresenterContract<V,I> {

    void clearData();
    void onPurchase(Purchase purchase);
    void refreshList();
    void showError();
    void showEmptyState();
    void showMessage(String s);
    void showDialog();
    void hideLoading();
    void showLoading();
    void showResults();
    void showImage(Bitmap bitmap);
    void showToast(String string);
    void refreshWords();
    void setLoading(boolean loading);
    void navigateNext();
    void goBack();
    void openPackage();
    boolean isPurchased();
    void requestPermissions(String[] permissions);
    void showSettings();

    /**
     * Lets callers check that the view is attached before they invoke its other methods.
     */
    boolean isViewAttached();

    @Override
    User getUser();

    @Override
    Engagement getStats();

}
