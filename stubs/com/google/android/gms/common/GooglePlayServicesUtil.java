// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (Play services base): Google
// Play services cannot be installed or repaired from here, so there is no error dialog to give
// (the SDK also answers null for errors the user cannot resolve).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return null;
    }
}
