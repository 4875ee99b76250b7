// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links):
// there is no Dynamic Links service here. getDynamicLink finds a long dynamic link in the
// Intent's data (its "link" parameter), and answers null when there is none. As the service does
// after an install from a link, the first call of an install (the app's data) with no link in the
// Intent hands over the dynamic link in the system property "stubs.dynamiclinks.pending" (a long
// link, as HomeActivity shares). Links are built here; see DynamicLink.Builder.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            data = pendingAtFirstStart();
        }
        String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(link != null ? new PendingDynamicLinkData(Uri.parse(link)) : null);
    }

    private static Uri pendingAtFirstStart() {
        String setting = System.getProperty("stubs.dynamiclinks.pending");
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.dynamiclinks", Context.MODE_PRIVATE);
        if (prefs.getBoolean("pending_handed", false)) {
            return null;
        }
        prefs.edit().putBoolean("pending_handed", true).apply();
        return Uri.parse(setting.trim());
    }
}
