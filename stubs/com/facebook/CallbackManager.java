// Stand-in for com.facebook.CallbackManager (Facebook SDK): the stand-in's log-in answers its
// callback directly (see login.LoginManager), so no activity result is for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
