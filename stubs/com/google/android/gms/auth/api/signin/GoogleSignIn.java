// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, Play
// services auth): there is no Google account service here. The signed-in account is the one
// named in the system property "stubs.google.account" ("Display Name <email>" or just the email);
// when it is not set, sign-in fails with ApiException SIGN_IN_REQUIRED, as for a user who is not
// signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * Reads the result of the sign-in screen started with GoogleSignInClient.getSignInIntent().
     * No result Intent (the screen was left) fails with INTERNAL_ERROR, as in the SDK.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        GoogleSignInAccount account = GoogleSignInAccount.fromSetting();
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }
}
