/*
 * Presenter that runs the synonym screen's data work as RxJava pipelines subscribed on the IO
 * scheduler and observed on the Android main thread. Each subscription is added to the
 * CompositeDisposable from BasePresenter. loadSynonymQuestions zips the question list with its
 * package into a StudyResult for the view. saveSessionUnit fetches the next unit, writes it into
 * the session, saves the session to preferences and finishes the view. saveStudyTimeRecord inserts
 * a record and then runs a callback. Failures are logged with Timber, and only the loading path
 * shows a message on the view.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import mvp.SynonymModel;
import mvp.SynonymMvpView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import studyresult.StudyResult;

import javax.inject.Inject;

public class SynonymPresenter<V extends SynonymMvpView, I extends SynonymModel> extends BasePresenter<V, I> implements SynonymContract<V, I> {

    @Inject
    SynonymPresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    @Override
    public void saveSessionUnit(StudySession userStudySessionInformation) {
        // The next unit is looked up from the session's start time and getWordCount2.
        getCompositeDisposable().add(getDataManager()
                .getNextUnit(userStudySessionInformation.getStartTime(), userStudySessionInformation.getWordCount2())
                .onErrorReturn((throwable) -> {
                    Unit userUnit = new Unit();
                    userUnit.setUnitId(0);
                    userUnit.setPaketId(userStudySessionInformation.getStartTime());
                    return userUnit;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((newUnit) -> {
                    // The second setWordCount overwrites the first, so the session is saved
                    // holding the new unit id in that field, with its correct count at 0.
                    userStudySessionInformation.setWordCount(0);
                    userStudySessionInformation.setWordCount(newUnit.getUnitId());
                    Timber.i("newUnitId: " + newUnit.getUnitId());
                    userStudySessionInformation.setCorrectCount(0);
                    getDataManager().getPrefsHelper().saveStudySession(userStudySessionInformation);
                    getView().finishSession();
                }, (throwable) -> {
                    Timber.i("saveUserStudySessionInformation: " + throwable.getMessage());
                }));
    }

    @Override
    public void resetHintPreference() {
        // Marks the study reminder as not shown in the data layer's preferences.
        getDataManager().setStudyReminderStatus(AppPreferencesHelper.StudyReminderStatus.NOT_SHOWN);
    }

    @Override
    public void saveStudyTimeRecord(StudyTimeRecord userStudyTimeRecord, RecordCallback callback) {
        // The callback runs only after a successful insert, and the emitted value is ignored. A
        // failure is only logged, so the callback never runs.
        getCompositeDisposable().add(
                getDataManager().insertStudyTimeRecord(userStudyTimeRecord)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((aLong) -> {
                            callback.onRecordSaved();
                        }, (throwable) -> {
                            Timber.i("#HATA:%s", throwable.getMessage());
                        })
        );
    }

    @Override
    public void loadSynonymQuestions(StudySession userStudySessionInformation) {

        // Both sources are subscribed on IO and zip waits for one value from each. The combiner
        // puts the question list into the package's active unit and wraps the package and that
        // unit in a StudyResult. A failure in either source goes to showError.
        getCompositeDisposable().add(
                getDataManager().getSynonymWords(userStudySessionInformation)
                        .subscribeOn(Schedulers.io())
                        .zipWith(getDataManager().getPaket(userStudySessionInformation)
                                .subscribeOn(Schedulers.io()), (synonymQuestionList, selectedPaket) -> {
                            Unit selectedUnit = selectedPaket.getActiveUnit();
                            selectedUnit.setWords(synonymQuestionList);
                            selectedPaket.setActiveUnit(selectedUnit);
                            StudyResult synonymQuiz = new StudyResult();
                            synonymQuiz.setPaket(selectedPaket);
                            synonymQuiz.setUnit(selectedPaket.getActiveUnit());
                            return synonymQuiz;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(handle -> showLoading(handle))
                        .doOnTerminate(() -> hideLoading())
                        .subscribe((synonymQuiz) -> {
                            showResult(synonymQuiz);
                        }, (throwable) -> {
                            showError(throwable);
                        })
        );
    }

    private void showLoading(Disposable handle) throws Exception {
        getView().hideProgress();
    }

    private void hideLoading() throws Exception {
        getView().showProgress();
    }

    private void showResult(StudyResult result) throws Exception {
        getView().onDataLoaded(result);
    }

    private void showError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }


    /**
     * Invoked on the main thread once a study-time record has been stored.
     */
    public interface RecordCallback {
        void onRecordSaved();
    }
}
