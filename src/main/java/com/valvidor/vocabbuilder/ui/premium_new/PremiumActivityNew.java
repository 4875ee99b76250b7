/*
 * Subscription paywall that highlights one of three plan cards, loads prices for four subscription
 * products from the billing helper, and starts a purchase for the chosen plan. A stored discount
 * flag, read once in onCreate, decides whether the yearly card shows the regular or the discounted
 * yearly product and whether a countdown to the discount's end runs. Product details arrive
 * through onSkuDetailsResponse, are kept in skuDetails for findSkuDetails, and are written to the
 * price views on the main thread. Queries start when connectivity returns or billing refreshes; a
 * successful purchase logs analytics and opens PremiumResultActivity, finishing this screen.
 */
package com.valvidor.vocabbuilder.ui.premium_new;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.DateUtils;
import app.purchase.ProductIds;
import app.purchase.PurchaseMvpPresenter;
import app.purchase.PurchaseMvpView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.snackbar.Snackbar;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseBillingActivity;
import com.valvidor.vocabbuilder.ui.premium.premium_result.PremiumResultActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PremiumActivityNew extends BaseBillingActivity {


    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.imgSelectOneYear)
    ImageView imgSelectOneYear;
    @BindView(R.id.imgSelectSixMonth)
    ImageView imgSelectSixMonth;
    @BindView(R.id.imgSelectMonth)
    ImageView imgSelectMonth;
    @BindView(R.id.txtPriceBigOneMonth)
    TextView txtPriceBigOneMonth;
    @BindView(R.id.txtPriceInfoOneMonth)
    TextView txtPriceInfoOneMonth;
    @BindView(R.id.txtPriceBigSixMonth)
    TextView txtPriceBigSixMonth;
    @BindView(R.id.txtPriceInfoSixMonth)
    TextView txtPriceInfoSixMonth;
    @BindView(R.id.txtPriceBigLifeTime)
    TextView txtPriceBigLifeTime;
    @BindView(R.id.txtPriceInfoLifeTime)
    TextView txtPriceInfoLifeTime;
    @BindView(R.id.txtPriceBigLifeTimeDiscountOriginalPrice)
    TextView txtPriceBigLifeTimeDiscountOriginalPrice;
    @BindView(R.id.txtRemainingTime)
    TextView txtRemainingTime;
    @BindView(R.id.layMonthlyPlan)
    ConstraintLayout layMonthlyPlan;
    @BindView(R.id.laySixMonthsPlan)
    ConstraintLayout laySixMonthsPlan;
    @BindView(R.id.layOneYearPlan)
    ConstraintLayout layOneYearPlan;
    @BindView(R.id.layDiscount)
    View layDiscount;
    @BindView(R.id.backArrowLayout)
    ImageView backArrowLayout;

    @BindView(R.id.txtLifetimePopularCaption)
    TextView txtLifetimePopularCaption;
    @BindView(R.id.txtDiscountMsg)
    TextView txtDiscountMsg;
    @BindView(R.id.txtInfoFooter)
    TextView txtInfoFooter;
    @BindView(R.id.upgrade_to_premium_btn)
    TextView upgradeToPremiumBtn;


    @Inject
    PurchaseMvpPresenter<Object, PurchaseMvpView> presenter;

    /**
     * Created only when the discount is active; onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    Context context15 = this;
    /**
     * Plan read by the upgrade click: 1 buys the six-month product, 2 the yearly card, and any
     * other value the monthly product.
     */
    private int selectedPlan = 0; // 0: aylik, 1: 6 aylik, 2: yillik
    /**
     * Read once in onCreate. Later changes to the stored flag, including the one made in the
     * countdown's onFinish, don't update this field.
     */
    private boolean discountActive;

    /**
     * Grows with every product response and is never cleared, so repeated queries can hold
     * duplicates; findSkuDetails returns the first match.
     */
    ArrayList<ProductDetails> skuDetails = new ArrayList<>();


    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_new_v2);
        // Views must be bound and the presenter injected and attached before anything below uses
        // them.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // Records in preferences that the paywall has been shown.
        presenter.getDataManager().getPrefsHelper().setPremiumScreenSeen(true);

        Bundle extras = presenter.getAnalyticsBundle();
        // The analytics event carries the user's credit count as the upgrade trigger.
        extras.putInt("premium_upgrade_trigger", presenter.getCredits());
        handleEvent("premium_activity_from", extras);
        discountActive = presenter.getDataManager().getPrefsHelper().isDiscountActive();
        layDiscount.setVisibility(discountActive ? View.VISIBLE : View.GONE);
        txtRemainingTime.setVisibility(discountActive ? View.VISIBLE : View.GONE);

        // With the discount active, the yearly card starts selected and the countdown begins;
        // otherwise the monthly card starts selected. Either way selectedPlan matches the
        // highlighted card.
        if (discountActive) {
            startCountdown();
            layOneYearPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
            laySixMonthsPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
            layOneYearPlan.setBackgroundResource(R.drawable.premium_price_layout_selected);
            imgSelectMonth.setBackgroundResource(R.drawable.shape_oval_ring);
            imgSelectSixMonth.setBackgroundResource(R.drawable.shape_oval_ring);
            imgSelectOneYear.setBackgroundResource(R.drawable.oval_bg_orange);
            imgSelectOneYear.setImageResource(R.drawable.ic_check_white_24dp);
            imgSelectOneYear.setColorFilter(R.color.genelArkaPlanWhite, PorterDuff.Mode.SRC_IN);
            imgSelectMonth.setImageResource(0);
            imgSelectSixMonth.setImageResource(0);
            txtLifetimePopularCaption.setText("%25 İNDİRİMLİ");
            selectedPlan = 2;

        } else {

            layMonthlyPlan.setBackgroundResource(R.drawable.premium_price_layout_selected);
            laySixMonthsPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
            layOneYearPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
            imgSelectMonth.setBackgroundResource(R.drawable.oval_bg_orange);
            imgSelectSixMonth.setBackgroundResource(R.drawable.shape_oval_ring);
            imgSelectOneYear.setBackgroundResource(R.drawable.shape_oval_ring);
            imgSelectMonth.setImageResource(R.drawable.ic_check_white_24dp);
            imgSelectMonth.setColorFilter(R.color.genelArkaPlanWhite, PorterDuff.Mode.SRC_IN);
            imgSelectSixMonth.setImageResource(0);
            imgSelectOneYear.setImageResource(0);
            selectedPlan = 0;

        }

        // The regular yearly price is shown next to the discounted price only while the discount
        // is active.
        txtPriceBigLifeTimeDiscountOriginalPrice.setVisibility(discountActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep writing to the views after the activity is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }


    @SuppressLint("CheckResult")
    private void querySubscriptionSkus() {

        List skuList = new ArrayList<>();
        // The three regular plans and the discounted yearly product are queried together, so
        // updatePrices can fill either yearly layout the discount flag selects.
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.subscription1MonthId).setProductType("subs").build());
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.subscription6MonthId).setProductType("subs").build());
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.subscription12MonthId).setProductType("subs").build());

        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.subscription12MonthDiscount25Id).setProductType("subs").build());
        // The callback passes the result and the product list on to onSkuDetailsResponse.
        getBillingHelper().queryProductDetails("subs",
                skuList, (responseCode, skuDetailsList) -> onSkuDetailsResponse(responseCode, skuDetailsList));


    }

    private void animateScrollToBottom() {
        // Animates scrollY from its current value to the ScrollView's bottom coordinate over 500
        // ms, with each frame applied by onScrollAnimationUpdate.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(scrollView.getScrollY(), scrollView.getBottom());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(valueAnimator1 -> onScrollAnimationUpdate(valueAnimator1));
        valueAnimator.start();
    }


    private void showNoInternetSnackbar() {
        // Indefinite snackbar. Its action calls onRetryClicked, which shows the snackbar again
        // while no progress indicator is showing.
        Snackbar snackbar = Snackbar.make(backArrowLayout, "Satın alma işlemi için internete bağlanın.", Snackbar.LENGTH_INDEFINITE)
                .setAction("BAĞLANDIM", v -> onRetryClicked(v));
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(context15.getResources().getColor(R.color.colorPrimaryAccent));
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Billing prices come in micros, millionths of the currency unit: 29990000 gives 29.99.
     */
    private double convertMicros(long microsPrice) {
        return microsPrice / 1000000.00;
    }


    /**
     * Divides the total by the plan's months and formats the result with at most two decimals,
     * using the default locale's separator. For example, 59990000 micros over 6 months is 9.99833,
     * printed as 10.
     */
    private String formatMonthlyPrice(long micros, int months) {

        DecimalFormat df = new DecimalFormat("#.##");

        double price = convertMicros(micros);
        double price30days = price / months;
        double withProfit = price30days * 100.0 / 100.0;
        return df.format(withProfit);
    }


    /**
     * Linear search of the loaded products. Null means the id hasn't arrived yet, which the
     * purchase click reports as an error.
     */
    private ProductDetails findSkuDetails(String skuId) {
        for (ProductDetails skudetail : skuDetails) {
            if (skudetail.getProductId().equals(skuId)) {
                return skudetail;
            }
        }

        return null;
    }

    /**
     * Counts down from now to the stored discount end time, ticking once a second.
     */
    private void startCountdown() {
        long expirationDate = presenter.getDataManager().getPrefsHelper().getDiscountEndTime();
        long now = DateUtils.getInstance().getCurrentTimeMillis();
        long difference = expirationDate - now;
        countDownTimer = new CountDownTimer(difference, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.e("#PREMIUM: " + millisUntilFinished);
                NumberFormat f = new DecimalFormat("00");
                // Hours wrap at 24, so 90061000 ms (25 h 1 min 1 s) displays as 01:01:01.
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;

                // Skips the text update when the view field is null.
                if (txtRemainingTime != null)
                    txtRemainingTime.setText("Kalan süre: " + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
            }

            @Override
            public void onFinish() {

                // When time runs out, the discount banner is hidden and the stored flag cleared,
                // but only while the banner view is still bound.
                if (layDiscount != null) {
                    layDiscount.setVisibility(View.GONE);
                    presenter.getDataManager().getPrefsHelper().setDiscountActive(false);
                }

            }
        }.start();
    }

    /**
     * The six-month card shows the total and its per-month share; 59990000 micros gives 10 ₺ / ay.
     */
    private void updateSixMonthPrice(String price, long micros) {
        txtPriceBigSixMonth.setText(price);
        String monthlyPrice = formatMonthlyPrice(micros, 6);
        txtPriceInfoSixMonth.setText(monthlyPrice + " ₺" + " / ay");
    }

    private void updatePrices(ProductDetails skuDetail) {

        // The first pricing phase of the first offer supplies the displayed price, and the
        // formatted string and the micros amount both come from that same phase.
        String price = skuDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        long priceMicros = skuDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();

        Timber.tag("#BILLING-DEBUG: sku->").e(skuDetail.getProductId() + "| price -> " + price);


        // Dividing by 1 month just reformats the same amount for the per-month line.
        if (skuDetail.getProductId().equals(ProductIds.subscription1MonthId)) {
            txtPriceBigOneMonth.setText(price);
            double priceValue = convertMicros(priceMicros);
            Timber.e("DEBUG getPriceAmountMicros FOR" + skuDetail.getTitle() + ":" + priceMicros);
            String monthlyPrice = formatMonthlyPrice(priceMicros, 1);
            txtPriceInfoOneMonth.setText(monthlyPrice + " ₺" + " / ay");
        }

        if (skuDetail.getProductId().equals(ProductIds.subscription6MonthId)) {


            // Posted again to the main looper, so this card updates on a later main-thread turn
            // than the others.
            new Handler(Looper.getMainLooper()).post(() -> {
                updateSixMonthPrice(price, priceMicros);
            });

        }


        // During a discount, the regular yearly price fills the original-price view and the
        // discounted product fills the main yearly price. Both write txtPriceInfoLifeTime, so its
        // text comes from whichever of the two products is processed last.
        if (discountActive) {

            if (skuDetail.getProductId().equals(ProductIds.subscription12MonthId)) {

                txtPriceBigLifeTimeDiscountOriginalPrice.setText(price);
                String monthlyPrice = formatMonthlyPrice(priceMicros, 12);
                txtPriceInfoLifeTime.setText(monthlyPrice + " ₺" + " / ay");
            } else if (skuDetail.getProductId().equals(ProductIds.subscription12MonthDiscount25Id)) {


                txtPriceBigLifeTime.setText(price);
                txtPriceInfoLifeTime.setText("Tek seferlik ödeme");
            }


        } else {


            // Without a discount, the discounted product is ignored and the regular yearly price
            // with its per-month share fills the card.
            if (skuDetail.getProductId().equals(ProductIds.subscription12MonthId)) {

                txtPriceBigLifeTime.setText(price);
                String monthlyPrice = formatMonthlyPrice(priceMicros, 12);
                txtPriceInfoLifeTime.setText(monthlyPrice + " ₺" + " / ay");
            }

        }

    }

    private void onSkuDetailsResponse(BillingResult result, List skuDetailsList) {
        // Every returned product is stored before any check, so findSkuDetails can use it even
        // when prices aren't shown.
        skuDetails.addAll(skuDetailsList);
        Timber.e("%s querySkuDetailsAsync tetiklendi", "PremiumActivityNew");

        // When no progress indicator is showing, the no-internet snackbar appears and nothing is
        // written to the price views.
        if (!isProgressShowing()) {
            showNoInternetSnackbar();
            return;
        }


        // A non-zero getResponseCode() only logs, and no price changes.
        if (result.getResponseCode() != 0) {
            Timber.e("PremiumActivityNew " + "Unsuccessful query. Error code: " + result);
        } else if (skuDetailsList.size() > 0) {

            for (ProductDetails skuDetail : (List<ProductDetails>) skuDetailsList) {
                // Each product's view update is posted to the main looper, so it runs on the UI
                // thread whichever thread delivered the response.
                new Handler(Looper.getMainLooper()).post(() -> {
                    updatePrices(skuDetail);
                });

            }
        }
    }

    private void onScrollAnimationUpdate(ValueAnimator valueAnimator1) {
        // The animator is built with ofInt, so the animated value is an Integer.
        int position = (int) valueAnimator1.getAnimatedValue();
        scrollView.scrollTo(0, position);
    }

    private void onRetryClicked(View v) {
        if (!isProgressShowing()) {
            showNoInternetSnackbar();
        }
    }

    @Override
    public void onConnectivityChanged(boolean isAvailable) {
        super.onConnectivityChanged(isAvailable);
        // Each time connectivity returns, the products are queried again and the results are
        // appended to skuDetails.
        if (isAvailable) {
            showMessage("Bağlandın!");
            querySubscriptionSkus();
        }
    }

    @Override
    public void navigateTo(Context context, Class targetClass) {
        // Finishes this screen after starting the target, so going back from the target doesn't
        // return to the paywall.
        Intent intent = new Intent(context, targetClass);
        context.startActivity(intent);
        finish();
    }

    @Override
    public void onBillingRefresh() {
        // The helper is refreshed first, then the products are queried again.
        getBillingHelper().refresh();
        querySubscriptionSkus();
    }

    @Override
    public void onPurchaseResult(Purchase purchase, boolean success) {
        // The renewal state follows the outcome; only a successful purchase logs a conversion and
        // moves to the result screen.
        presenter.setRenewing(success);

        if (success) {

            Bundle bundle = presenter.getAnalyticsBundle();
            bundle.putInt("premium_upgrade_trigger", presenter.getCredits());
            handleEvent("premium_conversion", bundle);
            navigateTo(context15, PremiumResultActivity.class);
        }

    }

    @OnClick(R.id.lay_discount)
    public void layDiscountClicked(View view) {
        // Tapping the discount banner selects the yearly card the same way onOneYearPlanClicked
        // does, then scrolls down.
        layMonthlyPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        laySixMonthsPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        layOneYearPlan.setBackgroundResource(R.drawable.premium_price_layout_selected);
        imgSelectMonth.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectSixMonth.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectOneYear.setBackgroundResource(R.drawable.oval_bg_orange);
        imgSelectOneYear.setImageResource(R.drawable.ic_check_white_24dp);
        imgSelectOneYear.setColorFilter(R.color.genelArkaPlanWhite, PorterDuff.Mode.SRC_IN);
        imgSelectMonth.setImageResource(0);
        imgSelectSixMonth.setImageResource(0);
        selectedPlan = 2;

        animateScrollToBottom();
    }

    @OnClick(R.id.btn_upgrade_premium)
    public void on(View view) {
        // Maps selectedPlan to a product: 1 is six months, 2 is the discounted or regular yearly
        // product depending on discountActive, and anything else is monthly. With no billing
        // helper, or a connection state of -1 or below, nothing happens. A product not loaded yet
        // shows an error message instead of starting a purchase.
        switch (selectedPlan) {

            case 1: { // 6 aylik plan

                if (getBillingHelper() != null && getBillingHelper().getConnectionState() > -1) {

                    ProductDetails skuDetails = findSkuDetails(ProductIds.subscription6MonthId);
                    if (skuDetails != null) {
                        getBillingHelper().launchPurchaseFlow(skuDetails);
                    } else {
                        showMessage("Beklenmedik bir hata meydana geldi.");
                    }

                }

            }

            break;


            case 2: {

                if (discountActive) {

                    if (getBillingHelper() != null && getBillingHelper().getConnectionState() > -1) {

                        ProductDetails skuDetails = findSkuDetails(ProductIds.subscription12MonthDiscount25Id);
                        if (skuDetails != null) {
                            getBillingHelper().launchPurchaseFlow(skuDetails);
                        } else {
                            showMessage("Beklenmedik bir hata meydana geldi.");
                        }
                    }
                } else {
                    if (getBillingHelper() != null && getBillingHelper().getConnectionState() > -1) {

                        ProductDetails skuDetails = findSkuDetails(ProductIds.subscription12MonthId);
                        if (skuDetails != null) {
                            getBillingHelper().launchPurchaseFlow(skuDetails);
                        } else {
                            showMessage("Beklenmedik bir hata meydana geldi.");
                        }
                    }
                }

            }
            break;
            default: {

                if (getBillingHelper() != null && getBillingHelper().getConnectionState() > -1) {

                    ProductDetails skuDetails = findSkuDetails(ProductIds.subscription1MonthId);
                    if (skuDetails != null) {
                        getBillingHelper().launchPurchaseFlow(skuDetails);
                    } else {
                        showMessage("Beklenmedik bir hata meydana geldi.");
                    }

                }

            }

        }


    }

    @OnClick(R.id.backArrowImg)
    public void onBackArrowClicked(View view) {
        // Closes without going home, unlike the toolbar home item, which goes through
        // onBackPressed.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.lay_six_months_plan)
    public void onSixMonthPlanClicked(View view) {
        // Each plan click sets the card backgrounds, the check icons and selectedPlan together, so
        // the highlighted card matches what the upgrade button buys, then scrolls down.
        layMonthlyPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        laySixMonthsPlan.setBackgroundResource(R.drawable.premium_price_layout_selected);
        layOneYearPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        imgSelectMonth.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectSixMonth.setBackgroundResource(R.drawable.oval_bg_orange);
        imgSelectOneYear.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectSixMonth.setImageResource(R.drawable.ic_check_white_24dp);
        imgSelectSixMonth.setColorFilter(R.color.genelArkaPlanWhite, PorterDuff.Mode.SRC_IN);
        imgSelectMonth.setImageResource(0);
        imgSelectOneYear.setImageResource(0);
        selectedPlan = 1;

        animateScrollToBottom();
    }

    @OnClick(R.id.lay_monthly_plan)
    public void onMonthlyPlanClicked(View view) {
        layMonthlyPlan.setBackgroundResource(R.drawable.premium_price_layout_selected);
        laySixMonthsPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        layOneYearPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        imgSelectMonth.setBackgroundResource(R.drawable.oval_bg_orange);
        imgSelectSixMonth.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectOneYear.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectMonth.setImageResource(R.drawable.ic_check_white_24dp);
        imgSelectMonth.setColorFilter(R.color.genelArkaPlanWhite, PorterDuff.Mode.SRC_IN);
        imgSelectSixMonth.setImageResource(0);
        imgSelectOneYear.setImageResource(0);
        selectedPlan = 0;

        animateScrollToBottom();
    }

    @OnClick(R.id.lay_one_year_plan)
    public void onOneYearPlanClicked(View view) {
        layMonthlyPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        laySixMonthsPlan.setBackgroundResource(R.drawable.premium_price_layout_normal);
        layOneYearPlan.setBackgroundResource(R.drawable.premium_price_layout_selected);
        imgSelectMonth.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectSixMonth.setBackgroundResource(R.drawable.shape_oval_ring);
        imgSelectOneYear.setBackgroundResource(R.drawable.oval_bg_orange);
        imgSelectOneYear.setImageResource(R.drawable.ic_check_white_24dp);
        imgSelectOneYear.setColorFilter(R.color.genelArkaPlanWhite, PorterDuff.Mode.SRC_IN);
        imgSelectMonth.setImageResource(0);
        imgSelectSixMonth.setImageResource(0);
        selectedPlan = 2;

        animateScrollToBottom();
    }
}
