/*
 * Pulls a context from its provider on each get() and passes it to a fresh BillingManager, whose
 * constructor ignores it. create only calls the constructor.
 */
package app.billing;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new BillingManager on every get().
 */
public final class BillingManager_Factory implements Provider<BillingManager> {
    private final Provider<Context> contextProvider;

    public BillingManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BillingManager get() {
        return new BillingManager(contextProvider.get());
    }

    public static BillingManager_Factory create(Provider<Context> contextProvider) {
        return new BillingManager_Factory(contextProvider);
    }
}
