/*
 * Exposes purchase objects under interface types by returning each argument unchanged, so no new
 * objects are made.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.purchase.PurchaseManager;
import app.purchase.PurchaseMvpPresenter;
import app.purchase.PurchaseMvpView;
import app.purchase.PurchasePresenter;

public class PurchaseModule {

    /**
     * Here a PurchaseManager serves as the view.
     */
    PurchaseMvpView providePurchaseMvpView(PurchaseManager purchaseManager) {
        return purchaseManager;
    }

    PurchaseMvpPresenter<Object, PurchaseMvpView> providePurchasePresenter(PurchasePresenter<Object, PurchaseMvpView> presenter) {
        return presenter;
    }
}
