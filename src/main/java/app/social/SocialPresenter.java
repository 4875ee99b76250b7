/*
 * Fills the social screen with one of three leaderboards. loadFollowers, loadFollowing and
 * loadRanking each first require the view's progress indicator to be showing. Each then requests
 * the weekly, monthly or all-time leaderboard for the stored user's id on the io scheduler and
 * handles the result on the main thread. All three chains share one shape: loader callbacks on
 * subscription, progress and refresh hidden on termination, and a handler that either shows the
 * error state or clears it and shows the users.
 */
package app.social;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import javax.inject.Inject;

public class SocialPresenter<V extends SocialMvpView, I extends SocialDataManager> extends BasePresenter<V, I>
        implements SocialMvpPresenter<V, I> {

    @Inject
    SocialPresenter(I dataManager,
                    SchedulerProvider schedulerProvider,
                    CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    /**
     * Reads the user saved in preferences, fetching it again on every load rather than caching it.
     */
    private String getCurrentUserId() {
        return getDataManager().getPrefsHelper().getUser().getUserId();
    }


    /**
     * All three response handlers behave alike. The error flag shows the error view; otherwise the
     * error view is hidden before the users are shown, so a retry after a failure replaces the
     * error state with the list.
     */
    private void handleFollowersResponse(ResponseObjects.LeaderBoardResponse response) throws Exception {
        if (response.getError()) {
            getView().showError();
        } else {
            getView().hideError();
            getView().showUsers(response.getUsers());
        }
    }

    /**
     * Transport failures show the same error view as an error flag in the response, and the
     * throwable's message is logged through Timber.
     */
    private void handleFollowersError(Throwable handler) throws Exception {
        getView().showError();
        Timber.e("HATA: %s", handler.getMessage());
    }

    /**
     * The Disposable argument is not used; it exists only to fit the Consumer signature that
     * doOnSubscribe expects.
     */
    private void hideFollowersLoader(Disposable consumer) throws Exception {
        getView().hideLoading();
    }

    private void showFollowersLoader(Disposable consumer) throws Exception {
        getView().showLoading();
    }

    private void handleFollowingResponse(ResponseObjects.LeaderBoardResponse response) throws Exception {
        if (response.getError()) {
            getView().showError();
        } else {
            getView().hideError();
            getView().showUsers(response.getUsers());
        }
    }

    private void handleFollowingError(Throwable handler) throws Exception {
        getView().showError();
        Timber.e("HATA: %s", handler.getMessage());
    }

    private void hideFollowingLoader(Disposable consumer) throws Exception {
        getView().hideLoading();
    }

    private void showFollowingLoader(Disposable consumer) throws Exception {
        getView().showLoading();
    }


    private void handleRankingResponse(ResponseObjects.LeaderBoardResponse response) throws Exception {
        if (response.getError()) {
            getView().showError();
        } else {
            getView().hideError();
            getView().showUsers(response.getUsers());
        }
    }

    private void handleRankingError(Throwable handler) throws Exception {
        getView().showError();
        Timber.e("HATA: %s", handler.getMessage());
    }

    private void hideRankingLoader(Disposable consumer) throws Exception {
        getView().hideLoading();
    }

    private void showRankingLoader(Disposable consumer) throws Exception {
        getView().showLoading();
    }

    @Override
    public void loadFollowers() {

        // The load goes ahead only while the view reports its progress indicator as showing.
        // Otherwise the error view is shown and no request is made.
        if (!getView().isProgressShowing()) {
            getView().showError();
            return;
        }

        // Both doOnSubscribe callbacks run in the order listed when the chain is subscribed, so
        // showLoading is followed at once by hideLoading. The getView() receivers in the
        // doOnTerminate references are evaluated when this method runs. That bound view has
        // hideProgress2 and hideRefresh called after either success or error.
        getCompositeDisposable().add
                (getDataManager().getNetworkHelper().getLeaderBoardWeekly
                        (getCurrentUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showFollowersLoader)
                        .doOnSubscribe(this::hideFollowersLoader)
                        .doOnTerminate(getView()::hideProgress2)
                        .doOnTerminate(getView()::hideRefresh)
                        .subscribe(this::handleFollowersResponse, this::handleFollowersError));


    }

    @Override
    public void loadFollowing() {

        if (!getView().isProgressShowing()) {
            getView().showError();
            return;
        }


        // Same chain as loadFollowers, for the monthly leaderboard with the following handlers.
        getCompositeDisposable().add
                (getDataManager().getNetworkHelper().getLeaderBoardMonthly
                        (getCurrentUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showFollowingLoader)
                        .doOnSubscribe(this::hideFollowingLoader)
                        .doOnTerminate(getView()::hideProgress2)
                        .doOnTerminate(getView()::hideRefresh)
                        .subscribe(this::handleFollowingResponse, this::handleFollowingError));


    }

    @Override
    public void loadRanking() {

        if (!getView().isProgressShowing()) {
            getView().showError();
            return;
        }

        // Same chain again, for the all-time leaderboard with the ranking handlers.
        getCompositeDisposable().add
                (getDataManager().getNetworkHelper().getLeaderBoardAllTimes
                        (getCurrentUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showRankingLoader)
                        .doOnSubscribe(this::hideRankingLoader)
                        .doOnTerminate(getView()::hideProgress2)
                        .doOnTerminate(getView()::hideRefresh)
                        .subscribe(this::handleRankingResponse, this::handleRankingError));


    }



    /**
     * Dictionary access follows the premium flag stored in preferences.
     */
    @Override
    public boolean isDictionaryEnabled() {
        return getDataManager().getPrefsHelper().isPremium();
    }


}
