/*
 * View callbacks for the signed-in user: setting the user, logout, login success and sync, plus
 * access to the Firebase user.
 */
package app.presenter;

import com.google.firebase.auth.FirebaseUser;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import app.mvp.BaseView;

public interface AuthView extends BaseView {
    void setUser(User user);
    void onLogout();
    FirebaseUser getFirebaseUser();
    void onLoginSuccess();
    void onSync();
}
