/*
 * Gives each subclass activity a BillingHelper, built in onCreate from the key a BillingConfig
 * supplies and exposed through getBillingHelper. onResume asks the helper to refresh purchases
 * only while it reports response code 0. onDestroy destroys the helper before the superclass
 * teardown runs.
 */
package com.valvidor.vocabbuilder.ui.base.activity;

import billing.BillingConfig;
import billing.BillingHelper;
import billing.BillingListener;

import android.os.Bundle;
import android.util.Log;

public abstract class BaseBillingActivity extends BaseActivity
        implements BillingListener {
    private BillingHelper billingHelper;

    private BillingConfig billingConfig;

    public BillingHelper getBillingHelper() {
        return billingHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billingConfig = new BillingConfig(this);
        // The helper needs the config's key, so the config has to be created first.
        billingHelper = new BillingHelper(this, billingConfig.getKey());
    }

    @Override
    public void onDestroy() {
        Log.d("BaseBillingActivity", "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (billingHelper != null
            && billingHelper.getResponseCode() == 0) {
            billingHelper.refreshPurchases();
        }
    }
}
