/*
 * Drives the study-time screen: each public load method subscribes to one StudyTimeDataSource
 * query on the io scheduler, switches results to the Android main thread, and hands them to a
 * private handler that casts the attached view to StudyTimeViewContract and calls one of its show
 * methods. Every subscription is added to the CompositeDisposable from BasePresenter, so disposing
 * that container stops pending callbacks. The mastered-count query goes through a map step that
 * writes the count into the User from the preferences helper before the view receives that User.
 */
package app.studytime;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public class StudyTimePresenter<V extends StudyTimeViewContract, I extends StudyTimeDataSource> extends BasePresenter<V, I> implements StudyTimePresenterContract<V, I> {
    @Inject
    StudyTimePresenter(I dataManager,
                       SchedulerProvider schedulerProvider,
                       CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    /**
     * Records for the given time window arrive as one list per emission; errors are only logged,
     * so the view is not told when this query fails.
     */
    @Override
    public void loadStudyTimeRecords(long start, long end) {
        getCompositeDisposable().add(
                getDataManager().
                        getStudyTimeRecords(start, end).

                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(this::handleStudyTimeRecords,

                                error -> {
                                    Timber.e("DEBUGX -- 3" + error.getLocalizedMessage());
                                }));

    }

    @Override
    public void loadMasteredCount() {
        getCompositeDisposable().add(
                getDataManager().getMasteredCount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(this::updateUserMasteredCount)
                        .subscribe(
                                this::handleUserUpdated,
                                e -> Timber.e("DEBUGX -- 3" + e.getLocalizedMessage())));
    }

    /**
     * Returns without subscribing when no data manager is set; otherwise it passes the current
     * time as the bound and sends each emitted count to showMasteredCount, with failures shown as
     * a message and logged.
     */
    @Override
    public void updateLastStudyTime() {
        if (getDataManager() == null) return;
        getCompositeDisposable().add(getDataManager()
                .getStudyCountSince(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMasteredCount, this::handleCountError));
    }

    @Override
    public boolean isDictionaryEnabled() {
        return this.getDataManager().getPrefsHelper().isPremium();
    }

    // ─── Küçük ve isimlendirilmiş işlemler ─────────────────────────────

    private void handleStudyTimeRecords(List<StudyTimeRecord> records) throws Exception {
        ((StudyTimeViewContract) getView()).showStudyTimeRecords(records);
    }

    private void handleMasteredCount(Integer count) throws Exception {
        ((StudyTimeViewContract) getView()).showMasteredCount(count);
    }

    private void handleCountError(Throwable error) throws Exception {
        ((StudyTimeViewContract) getView()).showMessage("Hata meydana geldi.");
        Timber.e("HATA: " + error.getMessage());
    }

    /**
     * Sets the count on the User returned by the preferences helper and passes that same object on
     * to handleUserUpdated.
     */
    private User updateUserMasteredCount(Integer count) throws Exception {
        User user = getDataManager().getPrefsHelper().getUser();
        user.setMasteredWordCount(count);
        return user;
    }

    private void handleUserUpdated(User user) throws Exception {
        ((StudyTimeViewContract) getView()).showUser(user);
        Timber.d("DEBUGX -- 2");
    }

}
