// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication): there is no
// Firebase Auth server here. signInWithCredential accepts the ID token the Google Sign-In
// stand-in makes for the account of its setting ("stubs.google.account") and fails for any other
// credential. The signed-in user is kept in the app's preferences, as the SDK keeps it on disk.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences store() {
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.auth.api.Store", Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        return store().contains("uid") ? new FirebaseUser() : null;
    }

    public void signOut() {
        store().edit().clear().apply();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String sub = null;
        String email = null;
        try {
            String[] parts = credential.idToken != null ? credential.idToken.split("\\.") : new String[0];
            if (parts.length >= 2) {
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                if ("stubs".equals(claims.optString("iss"))) {
                    sub = claims.optString("sub", null);
                    email = claims.optString("email", null);
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            sub = null;
        }
        if (sub == null) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        store().edit().putString("uid", "google:" + sub).putString("email", email).apply();
        return Tasks.forResult(new AuthResult() {
        });
    }
}
