package com.valvidor.vocabbuilder.ui.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.AdSettings;

import app.alarm.DialogHelper;
import app.alarm.FetchDefaults;
import app.alarm.LoadingDialogs;
import app.di.ActivityComponent;
import app.di.AppComponent2;
import app.mvp.BaseView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.infrastructure.network.ConnectivityReceiver;
import com.valvidor.vocabbuilder.injection.module.ActivityModule;

import config.AppFlags;

import theme.ThemeHelper;

import timber.log.Timber;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every onCreate applies the selected theme, builds the per-activity component, sets up analytics,
 * starts a remote config fetch and checks the Intent for a dynamic link.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, ConnectivityReceiver.ConnectivityListener {
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseRemoteConfig remoteConfig;
    public Context context = this;
    private ActivityComponent activityComponent;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    private AppPreferences preferencesHelper;
    private BroadcastReceiver pushReceiver;

    /**
     * Only logs; a failed subscription is not retried.
     */
    private static void logTopicSubscribe(String topic, Task task) {
        if(!task.isSuccessful()) {
            Timber.tag("TopicSubscribe").d("Failed to subscribe to topic: " + topic);
        }else{
            Timber.tag("TopicSubscribe").d("Subscribed to topic: " + topic);
        }
    }

    private static void logTopicUnsubscribe(String topic, Task task) {
        if(!task.isSuccessful()) {
            Timber.tag("TopicSubscribe").d("Failed to unsubscribe from topic: " + topic);
        }else{
            Timber.tag("TopicSubscribe").d("Unsubscribed from topic: " + topic);
        }
    }

    /**
     * Handle dynamic link
     *
     * @param pendingDynamicLinkData pending dynamic link data
     */
    private void handleDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {
        // A null result means the Intent carried no dynamic link, so nothing is done.
        if (pendingDynamicLinkData != null) {
            Timber.d("deepLink: %s", pendingDynamicLinkData.getLink().toString());

            // Gelen URL'yi text olarak bir değişkende tutalım.
            String deepLink = pendingDynamicLinkData.getLink().toString();

            try {
                // Application tarafından ihtiyaç duyulan parametreyi alabilmek için
                // öncelikle gelen dynamic link'i bölmemiz gerekiyor.
                String[] link = deepLink.replace("https://www.wordapp.example/", "").split("/");

                // Linkin "/" karakterine göre ayrıldığını varsayalım. Dizinin ilk elemanı page name'ini, ikinci
                // elemanı ise ihtiyaç duyulan parametreyi temsil edebilir. Öyleyse bunları birer değişkenle temsil etmeye çalışalım.
                String targetPage = link[0];
                // After the prefix is removed, "quiz/id=7" splits into ["quiz", "id=7"]. A link
                // with nothing after the page name gives one element, so this index throws and the
                // catch below logs it.
                String targetPageParam = link[1];

                Timber.d("deepLink target: %s", targetPage);
                Timber.d("deepLink param: %s", targetPageParam);

                // targetPageParam'ı "=" karakterine göre bölebiliriz. parametre bilgimiz burada
                // değer olarak tutulacaktır.
                if (!targetPageParam.isEmpty()) {
                    // "id=7" yields "7". A param without "=" throws, and the catch logs it. An
                    // invitation's "invitedBy=" is kept for Home to credit; no navigation happens.
                    Timber.d("deepLink target: %s", targetPageParam.split("=")[1]);
                    if (targetPageParam.startsWith("invitedBy=")) {
                        preferencesHelper.putString("invitation_code_needed_to_send", targetPageParam.split("=")[1]);
                    }
                }
            } catch (Exception e) {
                Timber.i("error: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Logs the error message when the dynamic link fetching fails
     *
     * @param e
     */
    private static void logDynamicLinkError(Exception e) {
        Timber.w("getDynamicLink:onFailure %s", e.getLocalizedMessage());

    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public void navigateTo(Context context, Class<?> destination) {
        Intent intent = new Intent(context, destination);
        context.startActivity(intent);
    }

    @Override
    public void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    //---------------------------------------------EventLogging--------------------------------------
    @Override
    public void handleEvent(String event, Bundle bundle) {
        // Events are dropped while AppFlags.analyticsDisabled is set.
        if (!AppFlags.analyticsDisabled)
            firebaseAnalytics.logEvent(event, bundle);
    }

    //---------------------------------------------Firebase Remote Config----------------------------

    /**
     * Firebase Remote Config ile ilgili ayarları yapar.
     */
    private void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Allows at most one backend fetch per 3600 seconds (one hour).
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.setDefaultsAsync(R.xml.firebase_config_default);

        // Varsayılan aralık ayarlıysa fetch önbellek süresi sıfırlanır
        if (remoteConfig.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds() == 3600) {
            FetchDefaults.cacheExpiration = 0L;
        }

        // applyRemoteConfig runs on completion, whether the fetch succeeded or failed.
        remoteConfig.fetch(FetchDefaults.cacheExpiration).addOnCompleteListener(this::applyRemoteConfig);

    }

    /**
     * Fetch ettiğimiz verileri uygular
     */
    private void applyRemoteConfig(Task task) {
        if (task.isSuccessful()) {
            remoteConfig.activate();

            // Remote config ile alınan konfigürasyonu bu metod ile uygularız.

            AdSettings adSettings = new AdSettings();
            // Each key is read with getString, getBoolean or getLong to match the setter's type. A
            // key missing both remotely and in firebase_config_default yields "", false or 0.
            adSettings.setPremiumPrice( remoteConfig.getString("config_premium_price"));
            adSettings.setBannerAdUnit(remoteConfig.getString("config_promo_message"));
            adSettings.setAdsEnabled(remoteConfig.getBoolean("config_promo_enabled"));
            adSettings.setLastFetchTime(remoteConfig.getLong("config_up_to_date_app_version"));
            adSettings.setTestMode(remoteConfig.getBoolean("config_is_update_crucial"));
            adSettings.setInterstitialAdUnit(remoteConfig.getString("config_contact_email"));
            adSettings.setBannerRefreshInterval(remoteConfig.getLong("config_latest_words_db_version"));
            adSettings.setBannerEnabled(remoteConfig.getBoolean("config_is_next_previous_buttons_activated_in_study"));
            adSettings.setInterstitialEnabled(remoteConfig.getBoolean("config_is_unit_lock_activated"));
            adSettings.setRewardAdUnit(remoteConfig.getString("config_premium_screen_data"));
            adSettings.setRewardTimeout(remoteConfig.getLong("config_study_reminder_interval_hours"));
            adSettings.setNativeAdUnit(remoteConfig.getString("config_rating_dialog_json_data"));
            adSettings.setTimeoutMillis(remoteConfig.getLong("config_premium_card_interval"));
            adSettings.setRetryDelay(remoteConfig.getLong("config_premium_card_20_interval"));
            adSettings.setMaxRetries(remoteConfig.getLong("config_premium_card_50_interval"));
            adSettings.setAppOpenAdUnit(remoteConfig.getString("config_prefered_premium_dictionary"));
            adSettings.setSplashAdUnit(remoteConfig.getString("config_prefered_free_dictionary"));
            adSettings.setSplashEnabled(remoteConfig.getBoolean("config_is_dictionary_free"));
            adSettings.setSplashTimeout(remoteConfig.getLong("config_free_dictionary_daily_limit"));
            adSettings.setAdFree(remoteConfig.getBoolean("config_is_sentence_translation_on"));
            adSettings.setConsentGiven(remoteConfig.getBoolean("config_is_other_app_active"));
            adSettings.setAdsJson(remoteConfig.getString("config_ads_json_data"));
            adSettings.setDebugLogging(remoteConfig.getBoolean("config_is_get_image_from_web_active"));
            adSettings.setOfflineMode(remoteConfig.getBoolean("config_is_cloud_tts_active"));


            // Comma-separated list: "a,b" gives ["a", "b"], and spaces around items are kept.
            // TextUtils.split returns an empty array for "", so an empty value gives an empty
            // list.
            String testDevices = remoteConfig.getString("config_premium_sku_list");
            adSettings.setTestDeviceIds(new ArrayList<>(Arrays.asList(TextUtils.split(testDevices, ","))));

            // Stored only after a successful fetch. On failure, the previously stored settings
            // remain.
            preferencesHelper.setSettings(adSettings);
        }
    }

    @Override
    public void hideProgress() {
        showProgress();
        progressDialog = LoadingDialogs.show(this);
    }

    @Override
    public void showTitle(String title) {
        // showProgress() first cancels any visible dialog, so the old one is not left on screen
        // when the field is replaced.
        showProgress();
        progressDialog = LoadingDialogs.showWithMessage(this, title);
    }

    @Override
    public boolean isProgressShowing() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void showMessage(String message) {
        // A null message shows the generic some_error text. This covers error callbacks that pass
        // getLocalizedMessage() results.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessageWithCode(String message, int duration) {
        // context is this activity, so the cast always succeeds. The "" + concatenation turns a
        // null message into the text "null" instead of passing null to Snackbar.
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), "" + message, duration).show();
    }

    @Override
    public void showCodedMessage(String message, int duration) {
        if (message != null) {
            Toast.makeText(this, message, duration).show();
        } else {
            Toast.makeText(this, getString(R.string.some_error), duration).show();
        }
    }

    @Override
    public void showError(String message) {
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), "" + message, Snackbar.LENGTH_SHORT).show();
    }

    public void showErrorSnackbar(String message) {
        if (message != null)
            showError(message);
        else
            showError(getString(R.string.some_error));
    }

    public void onRetryClicked() {
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    @Override
    public void setProgressValue(int textValue) {
        showMessage(getString(textValue));
    }

    @Override
    public void setCount(int textValue) {
        showErrorSnackbar(getString(textValue));
    }

    @Override
    public boolean isNetworkAvailable() {
        // When offline, this also shows the network_error toast before returning false, so callers
        // need no toast of their own.
        if (isProgressShowing()) {
            return true;
        } else {
            setProgressValue(R.string.network_error);
        }
        return false;
    }

    public void showColoredSnackbar(String message, int duration, int backgroundColor, int textColor) {
        Snackbar snackbar = Snackbar
                .make(((Activity) context).findViewById(android.R.id.content), message, duration);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(backgroundColor);
        // Uses the Material snackbar_text id to reach the message view inside the Snackbar layout.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(textColor);
        snackbar.show();
    }

    public void subscribeToTopic2(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> logTopicSubscribe(topic, task));
    }

    public void unsubscribeFromTopic2(String s) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(s).addOnCompleteListener(task -> {
            logTopicUnsubscribe(s, task);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleRes(), true);

        // All screens read and write the "vocab_builder_pref" preferences file.
        preferencesHelper = new AppPreferencesHelper(context, "vocab_builder_pref");

        // Built per activity on top of the application component. getActivityComponent() returns
        // null until this line has run.
        activityComponent = AppComponent2.builder().activityModule(new ActivityModule(this)).appComponent(((App) getApplication()).getAppComponent()).build();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Handles three action strings; any other action is ignored.
        pushReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");
                    Toast.makeText(context, "Push notification: " + message, Toast.LENGTH_LONG).show();

                } else if (intent.getAction().equals("pushQuiz")) {
                    String target = intent.getStringExtra("target");
                    Toast.makeText(context, "Hedef: " + target, Toast.LENGTH_LONG).show();
                }
            }
        };

        //Firebase Remote Config
        initRemoteConfig();

//dinamik link
        fetchDynamicLink();

    }

    /**
     * Fetch dynamic link
     */
    private void fetchDynamicLink() {
        // The activity-scoped listeners are removed when this activity stops, so a late result
        // does not reach a stopped screen.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> handleDynamicLink(pendingDynamicLinkData))
                .addOnFailureListener(this, e -> logDynamicLinkError(e));
    }

    @Override
    protected void onResume() {
        super.onResume();

        ((App) getApplication()).getFirebaseAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);

        // Registered again on every resume, so the screen in front receives onConnectivityChanged.
        App.getInstance().setConnectivityListener(this);

        IntentFilter pushFilter = new IntentFilter("registrationComplete");
        pushFilter.addAction("pushNotification");
        pushFilter.addAction("pushQuiz");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, pushFilter);
    }

    @Override
    public void onDestroy() {
        // Set only when a subclass calls setUnbinder; null otherwise.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only Up, acts as back. Subclasses with their own menu items must
        // override this method.
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Subclass fields are bound whenever a layout is set. The returned Unbinder is not kept,
        // so a subclass that needs unbinding calls setUnbinder(ButterKnife.bind(this)) itself, as
        // EmptyActivity does.
        ButterKnife.bind(this);

    }

    @Override
    public void openScreen(int message, WarningType type) {
        DialogHelper dialogHelper = new DialogHelper(context);
        dialogHelper.showPremiumDialog(context, message, type);
    }

    public void setupToolbarWithTitle(String text) {
        // Call after setContentView with a layout that contains R.id.toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The title is parsed as HTML, so markup in text is rendered and a literal "<" must be
        // escaped.
        toolbar.setTitle(Html.fromHtml(text));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Uses a toolbar that carries its own title view as the action bar, with an up button.
     */
    public void setupActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public AlertDialog.Builder createConfirmDialog(String title, int message, String buttonTitle, DialogInterface.OnClickListener onClickListener) {
        // The negative button has no listener; it only dismisses the dialog.
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonTitle, onClickListener)
                .setNegativeButton("İptal", null);
    }

    public void onMessageReceived(String message) {

    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Values are explicit (0 to 14) rather than ordinal, so reordering the constants does not
     * change getValue().
     */
    public enum WarningType {
        UNKNOWN(0),
        UNIT_FOR_PREMIUM_USERS_WARNING(1),
        MARKET_PAKET_FOR_PREMIUM_USERS_WARNING(2),
        INTERNET_CONNECTION_WARNING(3),
        PREMIUM_CARD(4),
        CAMPAIGN_NOTIFICATION(5),
        SYNONYM_FOR_PREMIUM_USERS_WARNING(6),
        ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING(7),
        DRAWER_MENU_ITEM(8),
        PREMIUM_CARD_DISCOUNT_20(9),
        PREMIUM_CARD_DISCOUNT_50(10),
        CAMPAIGN_NOTIFICATION_20(11),
        CAMPAIGN_NOTIFICATION_50(12),
        DICTIONARY(13),
        HOME_MENU(14);

        private int value;

        WarningType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
