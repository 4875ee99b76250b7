// Stand-in for com.facebook.Profile (Facebook SDK): the profile of the logged-in account (see
// FacebookSdk), kept next to the access token.
package com.facebook;

public final class Profile {

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        String id = AccessToken.store().getString("profileId", null);
        return id != null ? new Profile(id, AccessToken.store().getString("profileName", null)) : null;
    }

    public static void setCurrentProfile(Profile profile) {
        if (profile == null) {
            AccessToken.store().edit().remove("profileId").remove("profileName").apply();
        } else {
            AccessToken.store().edit().putString("profileId", profile.id).putString("profileName", profile.name).apply();
        }
    }
}
