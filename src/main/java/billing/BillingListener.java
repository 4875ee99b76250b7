package billing;

import com.android.billingclient.api.Purchase;

/**
 * What a billing screen hears from its BillingHelper, on the main thread.
 */
public interface BillingListener {

    /**
     * The store connection is set up: purchases can be refreshed and products queried.
     */
    void onBillingRefresh();

    /**
     * One result for every purchase flow and every purchase refresh. success is true only for a
     * purchase the store reports as bought; a cancelled or failed flow, or a refresh that finds no
     * bought purchase, comes with a null purchase and false.
     */
    void onPurchaseResult(Purchase purchase, boolean success);
}
