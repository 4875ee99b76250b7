/*
 * Drives the profile screen. Profile edits go to the network as a map of fields, and the user in
 * preferences is replaced only when the reply has no error. A chosen bitmap is first saved locally
 * through the data manager and then uploaded as multipart form data. Network calls run on RxJava's
 * io scheduler and their results are handled on the Android main thread, with every subscription
 * added to the shared CompositeDisposable.
 */
package app.profile;

import android.content.Context;
import android.graphics.Bitmap;

import app.alarm.ImageStorage;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter<V extends ProfileMvpView, I extends ProfileHelper> extends BasePresenter<V, I> implements ProfileMvpPresenter<V, I> {

    @Inject
    ProfilePresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    private void handleUpdateResponse(User user, ResponseObjects.BaseResponse response) throws Exception {
            ProfileMvpView view = getView();
            // The server message is shown on both success and error replies.
            view.showMessage(response.getMessage());

            // The user is saved before the success callback, so the view can read the updated user
            // when it reacts.
            if(!response.getError()) {
                saveUser(user);
            }

            if(!response.getError()) {
                view.showUpdateSuccess();
            }

    }

    private void handleUpdateError(Throwable error) throws Exception {
        ProfileMvpView view = getView();

        // Passes the some_error string resource id to the view's setCount, and logs the error
        // message through Timber.
        view.setCount(R.string.some_error);
        Timber.i(error.getMessage());
    }

    private void handleUploadResponse(ResponseObjects.BaseResponse response) throws Exception {
            ProfileMvpView view = getView();
            view.showMessage(response.getMessage());
    }

    private void handleUploadError(Throwable error) throws Exception {
        ProfileMvpView view = getView();

        view.setCount(R.string.some_error);
        Timber.i(error.getMessage());
    }

    private void uploadProfileImage(Context context) {
        // Runs only after onBitmapSelected saves the bitmap, so the file read here holds the newly
        // chosen image.
        File profileImageFile = ImageStorage.getProfileImageFile(context);

        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), profileImageFile);

// MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", profileImageFile.getName(), requestFile);

// add another part within the multipart request
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), profileImageFile.getName());

        // The user id comes from the user stored in preferences. Handlers run on the main thread
        // because they touch the view.
        getCompositeDisposable().add(getDataManager().getNetworkHelper()
                .uploadProfilePhoto(body, user, getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleUploadResponse(response),
                        error -> handleUploadError(error))
        );
    }

    public void saveUser(User user) {
        getDataManager().getPrefsHelper().setUser(user);
    }

    @Override
    public User getUser() {
        return getDataManager().getPrefsHelper().getUser();
    }

    @Override
    public void updateProfile(User user) {
        // The update request is sent only while the view reports that progress is showing.
        // Otherwise the view gets a fixed message with code 1.
        if (getView().isProgressShowing()) {
            // HashMap accepts null values, so user fields left empty do not throw here.
            Map<String, String> map = new HashMap<>();
            // These key names are the fields that updateUserData receives.
            map.put("userId", user.getUserId());
            map.put("name", user.getName());
            map.put("email", user.getEmail());
            map.put("oldPass", user.getOldPass());
            map.put("newPass", user.getNewPass());

            // The same user object is passed on to the handler, so it is saved only when the reply
            // reports no error.
            getCompositeDisposable().add(getDataManager().getNetworkHelper()
                    .updateUserData(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> handleUpdateResponse(user, response),
                            error -> handleUpdateError(error))
            );
        } else {
            getView().showCodedMessage("Bu işlem için internete bağlantısı gerekiyor. Lütfen internete bağlanın.", 1);
        }
    }

    @Override
    public void onBitmapSelected(Bitmap bitmap, Context context) {
        // Upload happens only when the data manager reports that the image was saved, and nothing
        // is shown when saving fails.
        if (getDataManager().isBitmapValid(bitmap)) {
            uploadProfileImage(context);
        }
    }
}
