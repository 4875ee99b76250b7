// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication): the signed-in
// user (see FirebaseAuth).
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    FirebaseUser() {
    }

    /**
     * The stand-in's accounts have no profile photo.
     */
    public Uri getPhotoUrl() {
        return null;
    }
}
