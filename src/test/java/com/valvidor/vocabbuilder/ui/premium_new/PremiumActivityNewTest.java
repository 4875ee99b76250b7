/*
 * Starts the local API server and registers four subscription products with TestBilling, then
 * builds the premium screen, clicks its upgrade button and checks what the queued purchase
 * changes. TestBilling is reset both before and after each test so products and purchases do not
 * carry over. settle() gives asynchronous work time to post back to the main looper before each
 * assertion.
 */
package com.valvidor.vocabbuilder.ui.premium_new;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestBilling;
import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.tools.RunApp;
import com.valvidor.vocabbuilder.ui.premium.premium_result.PremiumResultActivity;

import app.purchase.ProductIds;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying the selected plan on the premium screen through the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityNewTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = RunApp.startServer();
        TestBilling.reset();
        for (String id : new String[]{ProductIds.subscription1MonthId, ProductIds.subscription6MonthId,
                ProductIds.subscription12MonthId, ProductIds.subscription12MonthDiscount25Id}) {
            // Each plan gets its id as title, the same price text and 99990000 micros, which is
            // 99.99 in the price's currency.
            TestBilling.addProduct(id, "subs", id, "₺99,99", 99990000L);
        }
    }

    @After
    public void tearDown() {
        TestBilling.reset();
        server.stop();
    }

    @Test
    public void aBoughtPlanMakesTheUserPremiumAndShowsTheResult() throws Exception {
        AppPreferences prefs = App.getInstance().getAppComponent().getPreferencesHelper();
        // Queues the purchase the next billing flow returns: a 12-month subscription in purchased
        // state 1 that is not yet acknowledged.
        TestBilling.setNextFlowPurchase(new Purchase("{\"productId\":\"" + ProductIds.subscription12MonthId
                + "\",\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}", "sig"));
        PremiumActivityNew screen = Robolectric.buildActivity(PremiumActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), PremiumActivityNew.class)).setup().get();
        settle();
        // The flag read by isDarkMode must start false and be true only after the purchase is
        // handled.
        assertFalse(prefs.isDarkMode());

        screen.findViewById(R.id.btn_upgrade_premium).performClick();
        settle();

        assertTrue(prefs.isDarkMode());
        // The purchase must also start PremiumResultActivity.
        assertEquals(PremiumResultActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Ten rounds of idling the main looper and sleeping 50 ms, about half a second in all, then
     * one last idle runs anything posted during the final sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
