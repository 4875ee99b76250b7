/*
 * Drives the rating prompt dialog by turning user actions into view calls and into a RatingStatus
 * kept by the preferences helper. Postponing advances the status one step. Rating marks it
 * COMPLETED after a short delay and opens the store. Feedback is posted through the network helper
 * on an io thread, and its result is handled on the main thread.
 */
package app.rating;

import app.alarm.DateUtils;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RatingPromptPresenter<V extends RatingPromptMvpView, I extends RatingDataManager>
        extends BasePresenter<V, I> implements RatingPromptMvpPresenter<V, I> {

    private boolean dismissed = false;

    @Inject
    RatingPromptPresenter(I dataManager,
                          SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    /**
     * Runs on the main thread once the rate timer fires; the emitted value is ignored, and the
     * status is saved as COMPLETED before the dialog closes and the store opens.
     */
    private void onDelayElapsed(Long delay) throws Exception {
        saveRatingStatus(AppPreferencesHelper.RatingStatus.COMPLETED);
        getView().dismissDialog();
        getView().openPlayStore();
    }

    private void onSubmitStarted(Disposable disposable) throws Exception {
        getView().hideProgress();
    }

    /**
     * Runs when the feedback request terminates.
     *
     * @throws Exception the exc
     */
    private void onSubmitFinished() throws Exception {
        getView().showProgress();
    }

    /**
     * Handles the feedback response.
     *
     * @param response the response
     * @throws Exception the exc
     */
    private void onSubmitResponse(ResponseObjects.BaseResponse response) throws Exception {

        // A false error flag means the server accepted the feedback: a fixed thank-you text is
        // shown, the dialog closes and the prompt is marked COMPLETED; otherwise the server's own
        // message is shown, and the dialog and status stay as they were.
        if (!response.getError()) {
            getView().showMessage("Önerin iletildi. Teşekkür ederiz.");
            getView().dismissDialog();
            saveRatingStatus(AppPreferencesHelper.RatingStatus.COMPLETED);
        } else getView().showMessage(response.getMessage());
    }

    /**
     * Handles a failed feedback request.
     *
     * @param throwable the throwable
     * @throws Exception the exc
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        // A failed request only shows a fixed connection message; the dialog stays open and the
        // status is unchanged, so the user can send again.
        getView().showMessage("Öneriniz gönderilemedi, internet bağlantınızı kontrol ediniz.");
    }

    @Override
    public void onMaybeLaterClicked() {
        getView().dismissDialog();
        updateRatingStatus();
    }

    public void saveRatingStatus(AppPreferencesHelper.RatingStatus ratingStatus) {
        // Every status change in this class goes through here, handing the value to the prefs
        // helper's addListener.
        getDataManager().getPrefsHelper().addListener(ratingStatus);
    }

    @Override
    public void onFeedbackSubmitted(String comment) {

        // Empty text is rejected with a prompt message before any request is made; a null comment
        // throws NullPointerException here.
        if (comment.isEmpty()) {
            getView().showMessage("Lütfen önerinizi bir kaç kelime ile anlatın.");
            return;
        }

        final User mUser = getDataManager().getPrefsHelper().getUser();

        final Map<String, String> hashMap = new HashMap<>();
        // With no stored user the map stays empty, and the request is still sent.
        if (mUser != null) {

            hashMap.put("uid", mUser.getUserId());
            // A null or empty name is sent as "BLANK", so the name key is always present when a
            // user exists.
            if (mUser.getName() != null && !mUser.getName().equals(""))
                hashMap.put("name", mUser.getName());
            else hashMap.put("name", "BLANK");
            hashMap.put("date", DateUtils.getCurrentDate());
            hashMap.put("message", comment);
            hashMap.put("rating", String.valueOf(0));
        }

        // Because the subscription is added to the composite disposable, disposing that composite
        // cancels an in-flight request and its callbacks.
        getCompositeDisposable().add(
                getDataManager()
                        .getNetworkHelper()
                        .sendFeedback(hashMap)
                        .subscribeOn(Schedulers.io())
                        //submit started.
                        .doOnSubscribe(this::onSubmitStarted)
                        //retrieve on main thread.
                        .observeOn(AndroidSchedulers.mainThread())
                        //submit termination.
                        .doOnTerminate(this::onSubmitFinished)
                        //handle response and error.
                        .subscribe(this::onSubmitResponse, this::onSubmitError)
        );
    }

    @Override
    public void onRateRequested() {
        // Emits once after 250 ms; the value is delivered on the main thread, where onDelayElapsed
        // updates the status and the view.
        Observable
                //launch with callback in 250ms delay.
                .timer(250L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayElapsed);
    }

    @Override
    public AppPreferencesHelper.RatingStatus getRatingStatus() {
        return getDataManager().getPrefsHelper().getNotifier();
    }

    @Override
    public void updateRatingStatus() {

        AppPreferencesHelper.RatingStatus ratingStatus = getRatingStatus();

        // NOT_SHOWN moves to SHOWN_ONCE and SHOWN_ONCE moves to SHOWN_TWO_TIMES; SHOWN_TWO_TIMES
        // and COMPLETED are saved unchanged, so the count stops after two postponements. A null
        // status makes this switch throw NullPointerException.
        switch (ratingStatus) {

            case NOT_SHOWN:
                saveRatingStatus(AppPreferencesHelper.RatingStatus.SHOWN_ONCE);
                break;

            case SHOWN_ONCE:
                saveRatingStatus(AppPreferencesHelper.RatingStatus.SHOWN_TWO_TIMES);
                break;

            case SHOWN_TWO_TIMES:
                saveRatingStatus(AppPreferencesHelper.RatingStatus.SHOWN_TWO_TIMES);
                break;

            case COMPLETED:
                saveRatingStatus(AppPreferencesHelper.RatingStatus.COMPLETED);
                break;
        }


    }

    @Override
    public void saveShownDate() {

        getDataManager().getPrefsHelper().resetPreferences();
        Timber.e("Gösterim tarihi kaydedildi.");
    }


}
