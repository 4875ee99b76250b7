package userdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored purchase: the purchase JSON the billing library returns, its signature, and the app
 * version that stored it (AppPreferences.getJsonConfig / setJsonConfig, HomePresenter.onPurchase).
 * The order id, token and time are read from the JSON, so a JSON that does not parse (such as the
 * empty string stored when there is no purchase) throws JSONException.
 */
public class JsonConfig {

    private final String json;
    private final String signature;
    private final int appVersionCode;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;

    public JsonConfig(String json, String signature, int appVersionCode) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.appVersionCode = appVersionCode;
        JSONObject purchase = new JSONObject(json);
        this.orderId = purchase.optString("orderId");
        this.purchaseToken = purchase.optString("purchaseToken");
        this.purchaseTime = purchase.optLong("purchaseTime");
    }

    public String getJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getAppVersion() {
        return appVersionCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
