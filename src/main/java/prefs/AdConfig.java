package prefs;

/**
 * The app's own cross-promotion settings, parsed with Gson by AdSettings.loadAdConfig from the
 * remote "config_ads_json_data" or, when that is empty, from R.raw.default_ads_data. The key is
 * what the screens look up before showing the promotion; enabled switches it on.
 */
public class AdConfig {

    private String key;
    private boolean enabled;

    public String getKey() {
        return key;
    }

    public String getUnlockKey() {
        return key;
    }

    public String getAdUnitId() {
        return key;
    }

    public String getValue() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean shouldShowAd() {
        return enabled;
    }

    public boolean isInterstitialEnabled() {
        return enabled;
    }
}
