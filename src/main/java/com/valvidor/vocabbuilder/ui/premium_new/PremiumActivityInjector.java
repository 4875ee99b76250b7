/*
 * Copies the given purchase presenter into the activity's presenter field, overwriting any
 * presenter already stored there.
 */
package com.valvidor.vocabbuilder.ui.premium_new;

import app.purchase.PurchaseMvpPresenter;
import app.purchase.PurchaseMvpView;

public final class PremiumActivityInjector {
    public static void injectDispatchingInjector(PremiumActivityNew fragment, PurchaseMvpPresenter<Object, PurchaseMvpView> dispatchingInjector) {
        fragment.presenter = dispatchingInjector;
    }
}
