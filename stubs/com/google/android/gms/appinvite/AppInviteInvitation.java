// Stand-in for com.google.android.gms.appinvite.AppInviteInvitation (Play services App Invites,
// a retired service): reads the sent invitation ids from the invite screen's result Intent, as
// the SDK does; none when the result is not OK.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

public final class AppInviteInvitation {

    private AppInviteInvitation() {
    }

    public static String[] getInvitationIds(int resultCode, Intent result) {
        String[] ids = resultCode == Activity.RESULT_OK && result != null
                ? result.getStringArrayExtra("com.google.android.gms.appinvite.RESULT_INVITATION_IDS") : null;
        return ids != null ? ids : new String[0];
    }
}
