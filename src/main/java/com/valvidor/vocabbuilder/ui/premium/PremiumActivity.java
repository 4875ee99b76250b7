/*
 * Premium purchase screen. onCreate builds the feature list and an optional testimonial from JSON
 * in the remote config, or from a bundled raw resource when that string is empty; it then hides
 * the prices behind a progress bar and applies the intent extras. Prices appear once the billing
 * helper's product query for sku succeeds, a query started from onBillingRefresh or when
 * connectivity returns, and onPriceLoaded then swaps the progress bar for the prices layout. The
 * upgrade button starts the purchase; a successful purchase logs a conversion event and moves to
 * the result screen, finishing this one. Without connectivity, a snackbar offers a retry that
 * queries products again.
 */
package com.valvidor.vocabbuilder.ui.premium;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ads.AdSettings;

import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.base.activity.BaseBillingActivity;
import com.valvidor.vocabbuilder.ui.premium.model.PremiumFeatureLayout;
import com.valvidor.vocabbuilder.ui.premium.premium_result.PremiumResultActivity;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.onboarding.OnboardingItem;
import app.onboarding.OnboardingResponse;

import prefs.AdConfig;
import helpers.Engagement;
import theme.ThemeHelper;

import ui.settings.SettingsModelContract;
import ui.settings.SettingsView;

import app.alarm.ListUtils;

public class PremiumActivity extends BaseBillingActivity {
    Context context = this;
    @BindView(R.id.layout_kim_ne_dedi)
    RelativeLayout layoutKimNeDedi;
    @BindView(R.id.txt_premium_plan_label)
    TextView priceTxt, priceNormalWhenDiscount, upgradeToPremiumBtn, txtPremiumPlanLabel;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lay_ads)
    LinearLayout pricesLayout, baseLayout, layAds;
    @BindView(R.id.backArrowLayout)
    RelativeLayout discountLayout, backArrowLayout;
    private AdSettings premiumConfig;
    /**
     * Product id that is queried and bought; the "sku" intent extra replaces this default.
     */
    String sku = "vocab_builder_premium1";
    /**
     * Set from the "discount" extra; it changes the plan label in onCreate and shows the discount
     * layout each time loadProducts runs.
     */
    private boolean fromDiscount = false;
    private Engagement premiumStatus;
    OnboardingResponse screenData;
    @Inject
    SettingsView<Object, SettingsModelContract> presenter;


    @OnClick(R.id.backArrowImg)
    public void onBackArrowClicked(View view) {
        finish();
    }

    /**
     * Each feature item becomes a PremiumFeatureLayout given its position, 0 for the first, and is
     * appended after the views already in baseLayout, so the features keep their JSON order. The
     * testimonial block is inflated against baseLayout for its layout params but is not attached
     * until addView, after its name, message and image are set.
     */
    private void populateFeatures() {
        Gson gson = new GsonBuilder().create();
        String premiumFeatures = premiumConfig.getRewardAdUnit();
        // Fall back to the bundled screen data when no remote data is available
        if (!ListUtils.isNotEmpty(premiumFeatures)) {
            String json = readRawStream(getResources().openRawResource(R.raw.default_premium_screen_data));
            screenData = gson.fromJson(json, OnboardingResponse.class);
        } else {
            screenData = gson.fromJson(premiumFeatures, OnboardingResponse.class);
        }

        int i = 0;
        for (OnboardingItem item : screenData.getFeatureList()) {
            PremiumFeatureLayout onboardingView = new PremiumFeatureLayout(context, item, i);
            baseLayout.addView(onboardingView, baseLayout.getChildCount());
            i++;
        }

        if (screenData.isTestimonialActive()) {
            View kim = LayoutInflater.from(context).inflate(R.layout.include_premium_kim_ne_dedi, baseLayout, false);
            TextView mesaj = kim.findViewById(R.id.testimonialMessageTxt);
            TextView adi = kim.findViewById(R.id.test_name);
            ImageView img = kim.findViewById(R.id.test_img);
            adi.setText(screenData.getTestimonialName());
            mesaj.setText(screenData.getTestimonialMessage());
            Picasso.with(context).load(screenData.getTestimonialImageUrl()).fit().error(R.drawable.user).into(img);
            baseLayout.addView(kim);
        }
    }

    private void hidePriceProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Runs on every scroll change. Past 100 pixels the arrow hides and below 100 it shows; at
     * exactly 100 neither branch runs, so it keeps its last state. For example, scrollY 150 hides
     * it and 40 shows it again.
     */
    private void updateBackArrow() {
        // Hide the back arrow once the page is scrolled past 100 pixels
        int whereIsTheUser = scrollView.getScrollY();

        if (whereIsTheUser > 100) {
            backArrowLayout.setVisibility(View.GONE);
        }

        if (whereIsTheUser < 100) {
            backArrowLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base style is set before super.onCreate, and the current theme's style is then
        // layered over it.
        setTheme(R.style.MyMaterialTheme);
        super.onCreate(savedInstanceState);

        getTheme().applyStyle(new ThemeHelper(this).getCurrentTheme().getStyleRes(), true);
        setContentView(R.layout.activity_premium);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // premiumConfig must be read before populateFeatures and the extras handling below, which
        // both use it.
        premiumConfig = presenter.getRemoteConfig();
        premiumStatus = presenter.getStats();
        populateFeatures();
        // INVISIBLE keeps the prices layout's space while the progress bar shows; onPriceLoaded
        // later makes it visible.
        pricesLayout.setVisibility(View.INVISIBLE);
        showPriceProgress();

        if (getIntent() != null) {
            if (getIntent().hasExtra("sku")) {
                sku = getIntent().getStringExtra("sku");
                // The passed sku is added to the config's test device id list when it is not
                // already there, and the list is written back.
                List<String> testDevices = premiumConfig.getTestDeviceIds();
                if (!testDevices.contains(sku)) {
                    testDevices.add(sku);
                    premiumConfig.setTestDeviceIds(testDevices);
                }
            }

            if (getIntent().hasExtra("campaign_notification")) {
                presenter.setActivityCallback(BaseActivity.WarningType.CAMPAIGN_NOTIFICATION);
            }

            if (getIntent().hasExtra("discount")) {
                fromDiscount = true;
            }

            if (getIntent().hasExtra("coming_from_campaign_notification_20")) {
                presenter.setActivityCallback(BaseActivity.WarningType.CAMPAIGN_NOTIFICATION_20);
            }

            if (getIntent().hasExtra("coming_from_campaign_notification_50")) {
                presenter.setActivityCallback(BaseActivity.WarningType.CAMPAIGN_NOTIFICATION_50);
            }

        }

        if (fromDiscount) {
            txtPremiumPlanLabel.setText("İNDİRİMİ KAÇIRMA!");
        }

        // The analytics "trigger" value is the session count as text, so 7 becomes "7".
        int appLaunchSource = presenter.getSessionCount();
        Bundle bundle = presenter.getAnalyticsBundle();
        bundle.putString("trigger", String.valueOf(appLaunchSource));
        handleEvent("user_comes_to_premium_activity_from", bundle);


        // This view is bound optionally, so it may be absent from the layout.
        if (layoutKimNeDedi != null) {
            layoutKimNeDedi.setVisibility(View.GONE);
        }

        final PremiumActivity activity = this;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> activity.updateBackArrow());

        AdConfig config = presenter.getRemoteConfig().getAdConfig(this.context);
        boolean showBanner = false;
        // The ad layout stays only when both the presenter's isWordSaved check on the config value
        // and the config's enabled flag hold; otherwise it is set to GONE.
        if (presenter.isWordSaved(config.getValue()) && config.isEnabled()) {
            showBanner = true;
        }

        if (!showBanner) {
            layAds.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        super.onConnectivityChanged(connected);
        // Losing connectivity does nothing here. Regaining it queries products again, possibly on
        // top of the query from onBillingRefresh.
        if (connected) {
            loadProducts();
        }
    }

    /**
     * Swaps the progress bar for the prices only while the progress is reported as showing;
     * otherwise it asks the user to connect.
     */
    private void onPriceLoaded(String data, Long tick) throws Exception {

        if (isProgressShowing()) {

            pricesLayout.setVisibility(View.VISIBLE);
            priceTxt.setText(data);
            hidePriceProgress();

        } else {
            showNoInternetSnackbar();
        }

    }

    private void onProductsQueried(com.android.billingclient.api.BillingResult result, List productList) {
        // Response code 0 is the billing library's OK code; any other code is logged and the
        // progress bar stays up.
        if (result.getResponseCode() != 0) {
            Timber.tag("BaseGamePlayActivity").i("Unsuccessful query. Error code: %s", result);
            return;
        }

        // An empty or null product list also leaves the progress bar showing.
        if (productList == null || productList.size() <= 0 ) {
            return;
        }


        final PremiumActivity activity = this;
        // The 250 ms timer is subscribed on the io scheduler but observed on the main thread,
        // because onPriceLoaded changes views.
        Observable.timer(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> activity.onPriceLoaded("", tick));
    }

    private void onRetryClicked(View v) {
        if (isProgressShowing()) {
            loadProducts();
        }else{
            showNoInternetSnackbar();
        }
    }

    /**
     * Builds a one-item in-app product query for the current sku. In discount mode it first fills
     * the normal-price label from the config, relabels the upgrade button and shows the discount
     * layout. The result arrives in onProductsQueried.
     */
    private void loadProducts() {
        final List products = new ArrayList<>();
        products.add(com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType("inapp")
                .build());

        if (fromDiscount) {
            priceNormalWhenDiscount.setText(premiumConfig.getAppKey());
            upgradeToPremiumBtn.setText("Premium'a Şimdi Yükselt");
            discountLayout.setVisibility(View.VISIBLE);
        }


        final PremiumActivity activity = this;
        getBillingHelper().queryProductDetails("inapp", products, (result, productList) -> activity.onProductsQueried(result, productList));
    }

    private void showNoInternetSnackbar() {
        final PremiumActivity activity = this;

        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed; its action runs
        // onRetryClicked.
        Snackbar bar = Snackbar.make(scrollView,
                "Satın alma işlemi için internete bağlanın", Snackbar.LENGTH_INDEFINITE)
                .setAction("BAĞLANDIM", (v) -> activity.onRetryClicked(v));

        View bgColor = bar.getView();
        bgColor.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryAccent));
        bar.setActionTextColor(Color.WHITE);
        bar.show();
    }

    private void showPriceProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateTo(Context context, Class navigationClass) {
        context.startActivity(new Intent(context, navigationClass));
        finish();
    }

    @OnClick(R.id.btn_upgrade_premium)
    public void onPremiumUpgradeClicked(View view) {
        // The engagement object is flagged and passed to the presenter before the purchase starts;
        // the purchase is skipped when there is no billing helper.
        premiumStatus.setUpgradeClicked(true);
        presenter.setStudyListener(premiumStatus);
        if (getBillingHelper() != null) {
            getBillingHelper().startPurchase();
        }
    }

    @Override
    public void onBillingRefresh() {
        // Refreshes the billing helper, then queries products again so that the prices get loaded.
        getBillingHelper().refresh();
        loadProducts();
    }

    @Override
    public void onPurchaseResult(Purchase purchase, boolean isSuccessfulPurchase) {
        // The outcome flag goes to the presenter's setSoundEnabled in both cases; only a success
        // logs the conversion and navigates away.
        presenter.setSoundEnabled(isSuccessfulPurchase);
        if (isSuccessfulPurchase) {
            int appLaunchSource = presenter.getSessionCount();
            Bundle bundle = presenter.getAnalyticsBundle();
            bundle.putString("trigger", String.valueOf(appLaunchSource));
            handleEvent("premium_conversion", bundle);
            navigateTo(context, PremiumResultActivity.class);
        }

    }

    /**
     * Reads the stream in one call sized by available() and decodes the bytes with the platform
     * default charset. Try-with-resources closes the stream, and an IOException returns null.
     */
    public String readRawStream(InputStream inputStream) {
        try (InputStream stream = inputStream) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer, 0, size);
            String text = new String(buffer);
            return text;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home button acts like back; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
