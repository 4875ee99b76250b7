/*
 * Presenter contract for the rating prompt: reacts to the later, feedback and rate actions and
 * reads, advances or records the stored rating state.
 */
package app.rating;

import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface RatingPromptMvpPresenter<V extends RatingPromptMvpView,
    I extends RatingDataManager>
    extends PresenterContract<V, I> {


    void onMaybeLaterClicked();

    void onFeedbackSubmitted(String feedbackText);

    void onRateRequested();

    AppPreferencesHelper.RatingStatus getRatingStatus();

    void updateRatingStatus();

    void saveShownDate();
}
