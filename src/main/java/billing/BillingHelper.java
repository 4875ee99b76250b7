package billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One billing screen's connection to Play Billing. It connects when made and tells the screen (its
 * BillingListener) once the store is ready. Purchase flows and purchase refreshes end in the
 * screen's onPurchaseResult; nothing here stores whether the user is premium.
 */
public class BillingHelper {

    private static final String TAG = "BillingHelper";

    private final Activity activity;
    private final BillingListener listener;
    private final BillingClient billingClient;
    /**
     * -1 until the store connection is set up, then the setup's response code (0 is OK).
     */
    private int responseCode = -1;
    /**
     * The products of the last details query; startPurchase buys the first of them.
     */
    private List<ProductDetails> queriedProducts = new ArrayList<>();

    /**
     * The activity must be the BillingListener. publicKey is the app's licence key
     * (BillingConfig); no purchase signature is checked here.
     */
    public BillingHelper(Activity activity, String publicKey) {
        this.activity = activity;
        this.listener = (BillingListener) activity;
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingRefresh();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                responseCode = -1;
            }
        });
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * -1 while the store is not connected.
     */
    public int getConnectionState() {
        return billingClient.isReady() ? billingClient.getConnectionState() : -1;
    }

    /**
     * Asks the store for the products; each one carries its type, so productType adds nothing.
     */
    public void queryProductDetails(String productType, List<QueryProductDetailsParams.Product> products,
                                    ProductDetailsResponseListener responseListener) {
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, productDetails) -> {
                    queriedProducts = productDetails;
                    responseListener.onProductDetailsResponse(result, productDetails);
                });
    }

    /**
     * A subscription is bought through its first offer.
     */
    public void launchPurchaseFlow(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        if (productDetails.getSubscriptionOfferDetails() != null) {
            product.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product.build()))
                .build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Purchase flow not started: " + result);
        }
    }

    /**
     * Buys the first product of the last details query; before any answer there is nothing to buy.
     */
    public void startPurchase() {
        if (!queriedProducts.isEmpty()) {
            launchPurchaseFlow(queriedProducts.get(0));
        }
    }

    /**
     * Reports the subscriptions and one-time products the user owns, as a purchase flow's result
     * is reported. A refresh that cannot reach the store reports nothing.
     */
    public void refresh() {
        billingClient.queryPurchasesAsync(purchasesOf(BillingClient.ProductType.SUBS),
                (subsResult, subscriptions) -> billingClient.queryPurchasesAsync(purchasesOf(BillingClient.ProductType.INAPP),
                        (inappResult, products) -> {
                            if (subsResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    && inappResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> owned = new ArrayList<>(subscriptions);
                                owned.addAll(products);
                                onPurchasesUpdated(inappResult, owned);
                            }
                        }));
    }

    public void refreshPurchases() {
        refresh();
    }

    public void destroy() {
        billingClient.endConnection();
    }

    private static QueryPurchasesParams purchasesOf(String productType) {
        return QueryPurchasesParams.newBuilder().setProductType(productType).build();
    }

    /**
     * Each bought purchase is acknowledged (the store refunds one left unacknowledged) and
     * reported as a success; with none bought, one failure is reported. A pending purchase is not
     * bought yet.
     */
    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        boolean bought = false;
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged()) {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build(),
                                ackResult -> Log.d(TAG, "Acknowledged: " + ackResult));
                    }
                    bought = true;
                    listener.onPurchaseResult(purchase, true);
                }
            }
        }
        if (!bought) {
            listener.onPurchaseResult(null, false);
        }
    }
}
