// Stand-in for com.google.firebase.FirebaseApp (Firebase SDK): only what the other Firebase
// stand-ins need, the application context. The real one is set up at start by
// FirebaseInitProvider; this one asks the framework for the running application.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call, so a new Application (as each Robolectric test has) is seen.
     */
    public Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
    }
}
