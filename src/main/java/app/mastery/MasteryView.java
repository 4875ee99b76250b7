/*
 * View contract for the mastery screen, which receives a User to display.
 */
package app.mastery;

import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import app.mvp.BaseView;

public interface MasteryView extends BaseView
{
    void showUser(User user);
}
