// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In, Play
// services auth): gives the Intent of the sign-in screen, whose result goes to
// GoogleSignIn.getSignedInAccountFromIntent. No screen answers it here; a test delivers the
// activity result itself.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(activity.getPackageName())
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.requestEmail);
    }
}
