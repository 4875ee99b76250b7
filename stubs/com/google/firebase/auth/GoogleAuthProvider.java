// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication): turns a
// Google ID token into a credential (an access token alone is not accepted by the stand-in).
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
