package com.valvidor.vocabbuilder.ui.user.edit_profile;

import app.profile.ProfileHelper;
import app.profile.ProfileMvpPresenter;
import app.profile.ProfileMvpView;

/**
 * Sets the activity's injected field directly, so it must stay package-visible.
 */
public final class EditProfileActivity_MembersInjector {
    public static void injectPresenter(EditProfileActivity instance, ProfileMvpPresenter<ProfileMvpView, ProfileHelper> presenter) {
        instance.presenter = presenter;
    }
}
