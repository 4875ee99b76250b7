/*
 * Presenter contract for the profile screen: read and update the stored user, and handle a chosen
 * bitmap together with a Context.
 */
package app.profile;

import android.content.Context;
import android.graphics.Bitmap;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface ProfileMvpPresenter<V extends ProfileMvpView, I extends DataAccessor> extends PresenterContract<V, I> {
    @Override
    User getUser();

    void updateProfile(User user);

    void onBitmapSelected(Bitmap bitmap, Context context);
}
