// Stand-in for com.facebook.FacebookSdk (Facebook SDK): there is no Facebook service here. The
// account that logs in (see login.LoginManager) and that the Graph API answers for (see
// GraphRequest) is the one named in the system property "stubs.facebook.account"
// ("Display Name <email>" or just the email); with none set, log-in fails.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * Nothing to set up: the stand-in finds the application by itself.
     */
    public static void sdkInitialize(Context applicationContext) {
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The SDK has not been initialized", e);
        }
    }

    /**
     * Stand-in only: the account of the setting as {id, name, email}, or null when none is set.
     * The name is the part of the email before '@' when the setting gives none.
     */
    public static String[] getStubAccount() {
        String setting = System.getProperty("stubs.facebook.account");
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        setting = setting.trim();
        String email = setting;
        String name = null;
        int open = setting.indexOf('<');
        if (open >= 0 && setting.endsWith(">")) {
            email = setting.substring(open + 1, setting.length() - 1).trim();
            name = setting.substring(0, open).trim();
        }
        if (name == null || name.isEmpty()) {
            name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        }
        String id = String.valueOf(100000000000000L + (email.toLowerCase().hashCode() & 0xffffffffL));
        return new String[]{id, name, email};
    }
}
