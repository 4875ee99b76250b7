package app.rating;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

/**
 * Data manager for the rating prompt, backed by the preferences and network helpers.
 */
public class RatingRepository extends DataManager implements RatingDataManager {

    /**
     * Creates a new instance.
     *
     * @param prefsHelper an instance of {@link AppPreferences}.
     * @param networkHelper an instance of  {@link ApiService}.
     */
    @Inject
    RatingRepository(AppPreferences prefsHelper, ApiService networkHelper) {
        // Adds nothing to DataManager; the package-private constructor means only this package,
        // including RatingRepositoryFactory, can call it directly.
        super(prefsHelper, networkHelper);
    }

}
