// Stand-in for com.facebook.login.LoginManager (Facebook SDK): no log-in screen opens. A log-in
// answers the registered callback on the main thread: onSuccess with a token (made here, with the
// asked permissions) for the account of the setting (see FacebookSdk), which becomes the current
// token and profile; onError when no account is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void logIn(Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        final String[] account = FacebookSdk.getStubAccount();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                if (target != null) {
                    target.onError(new FacebookException("Log in attempt failed: no Facebook account"));
                }
                return;
            }
            AccessToken token = new AccessToken(UUID.randomUUID().toString().replace("-", ""), account[0], permissions);
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(account[0], account[1]));
            if (target != null) {
                target.onSuccess(new LoginResult(token));
            }
        });
    }
}
