/*
 * View contract that adds a callback run after a profile update succeeds.
 */
package app.profile;

import app.mvp.BaseView;

public interface ProfileMvpView extends BaseView {

    void showUpdateSuccess();

}
