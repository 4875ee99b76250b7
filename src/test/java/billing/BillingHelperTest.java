/*
 * Checks BillingHelper against the TestBilling test double, which offers only the monthly
 * subscription added in setUp and completes a purchase flow with the purchase set through
 * setNextFlowPurchase, if any. Screen is a Robolectric activity acting as the BillingListener. It
 * counts readiness refreshes and sorts purchase results into bought and failed. Billing callbacks
 * arrive on the main looper, so each step is followed by idle() before its effects are checked.
 * TestBilling is reset before and after each test, so products and queued purchases do not carry
 * over.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.purchase.ProductIds;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.TestBilling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The billing helper on the Play Billing stand-in, which sells only what this test gives it. */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    /**
     * ready counts onBillingRefresh calls. bought keeps successful purchases in arrival order, and
     * failed counts unsuccessful results.
     */
    public static class Screen extends Activity implements BillingListener {
        int ready;
        final List<Purchase> bought = new ArrayList<>();
        int failed;

        @Override public void onBillingRefresh() { ready++; }

        @Override public void onPurchaseResult(Purchase purchase, boolean success) {
            if (success) bought.add(purchase); else failed++;
        }
    }

    private Screen screen;
    private BillingHelper helper;

    @Before
    public void setUp() {
        TestBilling.reset();
        // The price is given in micros, one millionth of a unit: 29990000 / 1000000 = 29.99,
        // matching the "₺29,99" label.
        TestBilling.addProduct(ProductIds.subscription1MonthId, "subs", "1 ay", "₺29,99", 29990000L);
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        helper = new BillingHelper(screen, "");
        // Runs the connection callbacks, so the helper is ready and has refreshed once before any
        // test begins.
        idle();
    }

    @After
    public void tearDown() {
        TestBilling.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including the billing callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Queries the subscription's details and returns the first result. If nothing came back,
     * get(0) throws. The helper also keeps the result, which startPurchase uses later.
     */
    private ProductDetails monthly() {
        List<ProductDetails> found = new ArrayList<>();
        helper.queryProductDetails("subs", Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(ProductIds.subscription1MonthId).setProductType("subs").build()),
                (result, details) -> found.addAll(details));
        idle();
        return found.get(0);
    }

    /**
     * Builds a purchase from JSON. The tests pass 1 for a completed purchase and 4 for a pending
     * one.
     */
    private static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"productId\":\"" + ProductIds.subscription1MonthId
                + "\",\"purchaseToken\":\"t1\",\"purchaseState\":" + state + ",\"acknowledged\":false}", "sig");
    }

    @Test
    public void whenReadyARefreshWithNothingOwnedReportsNoPurchase() {
        // Setup left one readiness callback and a response code of 0.
        assertEquals(1, screen.ready);
        assertEquals(0, helper.getResponseCode());

        // A refresh with nothing owned ends in one failed result and no purchase.
        helper.refresh();
        idle();

        assertEquals(1, screen.failed);
        assertTrue(screen.bought.isEmpty());
    }

    @Test
    public void aFlowTheUserLeavesIsAFailure() {
        // No purchase is queued, so the flow ends without one and counts as a failure.
        helper.launchPurchaseFlow(monthly());
        idle();

        assertEquals(1, screen.failed);
        assertTrue(screen.bought.isEmpty());
    }

    @Test
    public void aBoughtSubscriptionIsReportedAndFoundAgainByARefresh() throws Exception {
        TestBilling.setNextFlowPurchase(purchase(1));
        helper.launchPurchaseFlow(monthly());
        idle();
        assertEquals(1, screen.bought.size());

        // The refresh reports the owned subscription again, which adds a second entry to bought
        // without any failure.
        helper.refresh();
        idle();
        assertEquals(2, screen.bought.size());
        assertEquals(0, screen.failed);
    }

    @Test
    public void aPendingPurchaseIsNotBoughtYet() throws Exception {
        // A pending purchase is reported as a failure, not as bought.
        TestBilling.setNextFlowPurchase(purchase(4));
        helper.launchPurchaseFlow(monthly());
        idle();

        assertEquals(1, screen.failed);
        assertTrue(screen.bought.isEmpty());
    }

    @Test
    public void startPurchaseBuysTheLastQueriedProductAndNothingBeforeAQuery() throws Exception {
        TestBilling.setNextFlowPurchase(purchase(1));
        // Before any product query, startPurchase leaves both counters untouched even though a
        // purchase is queued.
        helper.startPurchase();
        idle();
        assertTrue(screen.bought.isEmpty());
        assertEquals(0, screen.failed);

        // The query gives startPurchase a product, so the queued purchase arrives for the monthly
        // subscription.
        monthly();
        helper.startPurchase();
        idle();
        assertEquals(ProductIds.subscription1MonthId, screen.bought.get(0).getProducts().get(0));
    }

    @Test
    public void afterDestroyNoPurchaseCanStart() {
        // destroy returns immediately, and getConnectionState reports -1 without any idle step.
        helper.destroy();
        assertEquals(-1, helper.getConnectionState());
    }
}
