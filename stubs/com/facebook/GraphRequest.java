// Stand-in for com.facebook.GraphRequest (Facebook SDK): the Graph API's "me" request answers,
// on the main thread, for the account of the setting (see FacebookSdk): the requested fields
// among id, name and email (the default is id,name), email only when the token holds the "email"
// permission. Without a token or a set account the callback gets null.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = null;
        String[] account = FacebookSdk.getStubAccount();
        if (accessToken != null && account != null && account[0].equals(accessToken.getUserId())) {
            String fields = parameters.getString("fields", "id,name");
            List<String> requested = Arrays.asList(fields.replaceAll("\\([^)]*\\)", "").split(","));
            try {
                me = new JSONObject();
                if (requested.contains("id")) {
                    me.put("id", account[0]);
                }
                if (requested.contains("name")) {
                    me.put("name", account[1]);
                }
                if (requested.contains("email") && accessToken.getPermissions().contains("email")) {
                    me.put("email", account[2]);
                }
            } catch (JSONException e) {
                me = null;
            }
        }
        final JSONObject result = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse()));
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
