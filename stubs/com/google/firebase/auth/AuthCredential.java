// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Authentication): a credential
// for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
