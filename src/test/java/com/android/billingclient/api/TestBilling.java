// Test-only switch of the Play Billing stand-in (stubs/com/android/billingclient/api): the only
// code that can give the stand-in products, owned purchases or a purchase flow that ends paid.
// The state is static: call reset() in @Before/@After.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class TestBilling {

    private TestBilling() {
    }

    public static void addProduct(String productId, String productType, String title, String formattedPrice, long priceAmountMicros) {
        synchronized (BillingClient.products) {
            BillingClient.products.add(new ProductDetails(productId, productType, title, formattedPrice, priceAmountMicros));
        }
    }

    public static void addOwnedPurchase(String productType, Purchase purchase) {
        synchronized (BillingClient.ownedPurchases) {
            if (!BillingClient.ownedPurchases.containsKey(productType)) {
                BillingClient.ownedPurchases.put(productType, new ArrayList<>());
            }
            BillingClient.ownedPurchases.get(productType).add(purchase);
        }
    }

    /**
     * The next purchase flow ends with this purchase instead of USER_CANCELED.
     */
    public static void setNextFlowPurchase(Purchase purchase) {
        BillingClient.nextFlowPurchase = purchase;
    }

    public static void reset() {
        synchronized (BillingClient.products) {
            BillingClient.products.clear();
        }
        synchronized (BillingClient.ownedPurchases) {
            BillingClient.ownedPurchases.clear();
        }
        BillingClient.nextFlowPurchase = null;
    }
}
