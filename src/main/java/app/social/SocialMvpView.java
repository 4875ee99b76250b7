/*
 * Social screen view with loading, error, progress and refresh indicators, plus a list of users to
 * show.
 */
package app.social;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import java.util.List;

public interface SocialMvpView extends BaseView {


    void hideLoading();

    void showLoading();

    void hideError();

    void hideProgress2();

    void hideRefresh();


    void showUsers(List<User> users);

    void showError();
}
