/*
 * Data manager for the profile screen. It keeps an Android Context so the bitmap check can store
 * the image through ImageStorage.
 */
package app.profile;

import android.content.Context;
import android.graphics.Bitmap;

import app.alarm.ImageStorage;
import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class ProfileManager extends DataManager implements ProfileHelper {

    private Context context;

    @Inject
    ProfileManager(AppPreferences prefsHelper, ApiService retrofitHelper, WordRepository roomMovieHelper, Context context) {
        super(prefsHelper, retrofitHelper);
        this.context = context;
    }

    @Override
    public boolean isBitmapValid(Bitmap bitmap) {
        // The result is whether saving the bitmap as the profile image succeeded, and the
        // presenter uploads only when this is true.
        boolean isSaved = ImageStorage.saveProfileImage(context, bitmap);
        return isSaved;
    }

}
