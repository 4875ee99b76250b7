// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In, Play
// services auth): the account named in the system property "stubs.google.account"
// ("Display Name <email>" or just the email; the name is then the part before '@'). Its id
// follows from the email, and its ID token is an unsigned JWT made here (sub, email, name), which
// the Firebase Auth stand-in accepts.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;

    private GoogleSignInAccount(String id, String email, String displayName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    /**
     * The account of the setting, or null when none is set.
     */
    static GoogleSignInAccount fromSetting() {
        String setting = System.getProperty("stubs.google.account");
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        setting = setting.trim();
        String email = setting;
        String name = null;
        int open = setting.indexOf('<');
        if (open >= 0 && setting.endsWith(">")) {
            email = setting.substring(open + 1, setting.length() - 1).trim();
            name = setting.substring(0, open).trim();
        }
        if (name == null || name.isEmpty()) {
            name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        }
        String id = String.valueOf(1000000000L + (email.toLowerCase().hashCode() & 0xffffffffL));
        try {
            JSONObject claims = new JSONObject().put("iss", "stubs").put("sub", id).put("email", email).put("name", name);
            String idToken = encode("{\"alg\":\"none\"}") + "." + encode(claims.toString()) + ".";
            return new GoogleSignInAccount(id, email, name, idToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }
}
