/*
 * Holds ad and remote-config values as plain fields behind setters and getters, and turns the
 * stored ads JSON string into an AdConfig with Gson. When that string is empty, it parses a
 * bundled raw resource instead. The getters at the end read the same fields under other names, so
 * one stored value reaches two kinds of reader: getContactEmail and getInterstitialAdUnit both
 * return what setInterstitialAdUnit stored. No accessor validates or copies its value, and nothing
 * is synchronized, so every caller sees the same instance state and the same list object that was
 * passed in.
 */
package ads;

import android.content.Context;

import app.alarm.ListUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.vocabbuilder.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import prefs.AdConfig;

public class AdSettings {

    private String appKey;
    private String adsJson;

    private boolean testMode;
    private boolean offlineMode;
    private boolean adsEnabled;
    private boolean debugLogging;

    private long lastFetchTime;
    private long retryDelay;
    private long maxRetries;
    private long timeoutMillis;

    private boolean interstitialEnabled;
    private boolean bannerEnabled;
    private boolean splashEnabled;

    private String interstitialAdUnit;
    private String bannerAdUnit;
    private String splashAdUnit;
    private String appOpenAdUnit;
    private String rewardAdUnit;
    private String nativeAdUnit;

    private long rewardTimeout;
    private long splashTimeout;
    private long bannerRefreshInterval;

    /**
     * Stored by reference, so later changes to the caller's list show through getTestDeviceIds.
     */
    private List<String> testDeviceIds;

    private boolean consentGiven;
    private boolean adFree;

    public boolean isTestMode() {
        return testMode;
    }

    public void setAdsJson(String adsJson) {
        this.adsJson = adsJson;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public void setInterstitialAdUnit(String interstitialAdUnit) {
        this.interstitialAdUnit = interstitialAdUnit;
    }

    public void setSplashEnabled(boolean splashEnabled) {
        this.splashEnabled = splashEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void setBannerAdUnit(String bannerAdUnit) {
        this.bannerAdUnit = bannerAdUnit;
    }

    public void setSplashTimeout(long splashTimeout) {
        this.splashTimeout = splashTimeout;
    }

    public void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    public void setBannerRefreshInterval(long bannerRefreshInterval) {
        this.bannerRefreshInterval = bannerRefreshInterval;
    }

    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    public void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }

    public void setSplashAdUnit(String splashAdUnit) {
        this.splashAdUnit = splashAdUnit;
    }

    public void setAppOpenAdUnit(String appOpenAdUnit) {
        this.appOpenAdUnit = appOpenAdUnit;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    public void setMaxRetries(long maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setRewardAdUnit(String rewardAdUnit) {
        this.rewardAdUnit = rewardAdUnit;
    }

    public void setNativeAdUnit(String nativeAdUnit) {
        this.nativeAdUnit = nativeAdUnit;
    }

    public void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }

    public void setTestDeviceIds(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public void setRewardTimeout(long rewardTimeout) {
        this.rewardTimeout = rewardTimeout;
    }

    public void setInterstitialEnabled(boolean interstitialEnabled) {
        this.interstitialEnabled = interstitialEnabled;
    }

    public void setLastFetchTime(long lastFetchTime) {
        this.lastFetchTime = lastFetchTime;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    // Falls back to the bundled default ads data when no ads JSON is stored.
    public AdConfig loadAdConfig(Context context) {
        // A new Gson is built on every call; neither it nor the parsed AdConfig is cached.
        final Gson gson = new GsonBuilder().create();
        // Stored JSON wins whenever ListUtils.isNotEmpty accepts it. Text that is present but not
        // valid JSON makes Gson throw rather than fall back to the bundled data. If readStream
        // returned null, Gson yields null for the default branch.
        return !ListUtils.isNotEmpty(getAdsJson())
                ? gson.fromJson(readDefaultAdsData(context), AdConfig.class)
                : gson.fromJson(getAdsJson(), AdConfig.class);
    }

    /**
     * The stream is closed in finally, so it is released whether or not reading throws. An
     * IOException from close is ignored because the text has already been read by then.
     */
    private String readDefaultAdsData(Context context) {
        InputStream is = context.getResources().openRawResource(R.raw.default_ads_data);
        try {
            return readStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public String getAdsJson() {
        return adsJson;
    }

    public String getInterstitialAdUnit() {
        return interstitialAdUnit;
    }

    public String getBannerAdUnit() {
        return bannerAdUnit;
    }

    public long getSplashTimeout() {
        return splashTimeout;
    }

    public long getBannerRefreshInterval() {
        return bannerRefreshInterval;
    }

    public String getSplashAdUnit() {
        return splashAdUnit;
    }

    public String getAppOpenAdUnit() {
        return appOpenAdUnit;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public long getMaxRetries() {
        return maxRetries;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRewardAdUnit() {
        return rewardAdUnit;
    }

    public String getNativeAdUnit() {
        return nativeAdUnit;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public long getRewardTimeout() {
        return rewardTimeout;
    }

    public long getLastFetchTime() {
        return lastFetchTime;
    }

    /**
     * Allocates one buffer of is.available() bytes, fills it with a single read call, and decodes
     * it with the platform default charset. An IOException yields null instead of an exception.
     * The stream is left open for the caller to close.
     */
    public String readStream(InputStream is) {
        try {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer, 0, size);
            return new String(buffer);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean isDebugLogging() {
        return debugLogging;
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    public boolean isAdFree() {
        return adFree;
    }

    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    // The names other callers use for the remote config values stored above.

    public void setPremiumPrice(String premiumPrice) {
        // Writes into appKey, so getAppKey returns the value given here.
        setAppKey(premiumPrice);
    }

    public AdConfig getAdConfig(Context context) {
        // Parses afresh on each call, exactly as loadAdConfig does.
        return loadAdConfig(context);
    }

    public String getContactEmail() {
        // Returns the value stored by setInterstitialAdUnit.
        return interstitialAdUnit;
    }

    public String getRatingDialogData() {
        // Returns the value stored by setNativeAdUnit.
        return nativeAdUnit;
    }

    // config_study_reminder_interval_hours, in minutes
    public long getReminderMinutes() {
        // Multiplies the stored value by 60, e.g. 2 becomes 120. This is plain long arithmetic, so
        // values above Long.MAX_VALUE / 60 wrap around.
        return rewardTimeout * 60;
    }

    public long getWordsVersion() {
        // Returns the value stored by setBannerRefreshInterval.
        return bannerRefreshInterval;
    }

    public boolean isDictionaryFree() {
        // Returns the same flag as isDictionaryFreeForAll and isSplashEnabled, so these three can
        // never disagree.
        return splashEnabled;
    }

    public boolean isDictionaryFreeForAll() {
        // Same field as isDictionaryFree.
        return splashEnabled;
    }

    public boolean isWordNavigationEnabled() {
        // Returns the same flag as isBannerEnabled.
        return bannerEnabled;
    }

    // config_is_cloud_tts_active: the voice gender and accent only apply to the cloud voice
    public boolean isTtsSupported() {
        // Reads the flag set by setOfflineMode, the same one isOfflineMode returns.
        return offlineMode;
    }
}
