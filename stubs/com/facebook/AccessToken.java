// Stand-in for com.facebook.AccessToken (Facebook SDK): the token of the logged-in account (see
// FacebookSdk), kept in the app's preferences as the SDK keeps it.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = new HashSet<>(permissions);
    }

    static SharedPreferences store() {
        return FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * This reads the preferences again on each call. The library holds the current token in
     * memory, and its tokens also carry an expiry and application id that this stub lacks.
     */
    public static AccessToken getCurrentAccessToken() {
        SharedPreferences store = store();
        String token = store.getString("token", null);
        if (token == null) {
            return null;
        }
        String permissions = store.getString("permissions", "");
        return new AccessToken(token, store.getString("userId", null),
                permissions.isEmpty() ? new HashSet<>() : Arrays.asList(permissions.split(",")));
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        if (accessToken == null) {
            store().edit().remove("token").remove("userId").remove("permissions").apply();
        } else {
            store().edit()
                    .putString("token", accessToken.token)
                    .putString("userId", accessToken.userId)
                    .putString("permissions", TextUtils.join(",", accessToken.permissions))
                    .apply();
        }
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
