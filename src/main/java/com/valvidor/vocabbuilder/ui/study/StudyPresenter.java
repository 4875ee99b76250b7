/*
 * Presenter for a study screen: each public operation starts one RxJava chain against the injected
 * data manager or its network helper. It adds the resulting Disposable to the shared
 * CompositeDisposable and routes the outcome to a small private handler that updates the view or
 * logs through Timber. Work runs on IO threads and results come back on the Android main thread,
 * so view calls in the handlers happen on the UI thread. loadSession joins words and their paket
 * into a StudyResult for the view; the other calls save words, hard-word marks, study records and
 * unit completion, or send reports, sentences and files. loadSession, toggleHardWord and
 * isSessionComplete call getView() directly, so a view must be attached when they run.
 */
package com.valvidor.vocabbuilder.ui.study;

import android.os.Bundle;

import app.alarm.DateUtils;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import studyresult.StudyResult;

import wordfile.WordFileCallbackHolder;
import wordfile.WordFileSource;

public class StudyPresenter<V extends WordFileCallbackHolder, I extends WordFileSource> extends BasePresenter<V, I>
        implements StudyView<V, I> {


    @Inject
    StudyPresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void loadSession(StudySession serializableStudySession) {
        // Words and paket load in parallel on IO threads. zipWith emits only once both have
        // arrived, and an error from either goes to showSessionError. getView() in the
        // showProgress reference is evaluated when loadSession runs, so a view must be attached at
        // call time. doOnTerminate hides progress after success or error, but not after disposal.
        getCompositeDisposable().add(getDataManager().loadSessionWords(serializableStudySession)
                .subscribeOn(Schedulers.io())
                .zipWith(getDataManager().loadPaketsForSession(serializableStudySession)
                        .subscribeOn(Schedulers.io()), (sherlockWords, paket) -> {
                    // The zipper attaches the loaded words to the paket's active unit and stores
                    // that unit back, so the returned paket carries its words.
                    Unit u = paket.getActiveUnit();
                    u.setWords(sherlockWords);
                    paket.setActiveUnit(u);
                    return paket;
                }).map(paket -> {
                    // The result holds the paket and, as its unit, the same active Unit object
                    // that now has the words.
                    StudyResult session = new StudyResult();
                    session.setPaket(paket);
                    session.setUnit(paket.getActiveUnit());
                    return session;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(getView()::showProgress)
                .subscribe(this::showSession, this::showSessionError));
    }

    @Override
    public void setTranslations(Map<String, String> trMap) {
        // Sends the translation map as a report; on success the server's message text is shown,
        // and on any failure a fixed connection message is shown and the error itself is dropped.
        getCompositeDisposable().add(getDataManager().getNetworkHelper()
                .sendReport(trMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResponseMessage, this::showSendError));
    }

    @Override
    public void showImagePicker(Word word) {
        // Builds a two-part upload from the word's file: a part named "file" with a wildcard media
        // type and a plain-text part with the file name. The user id and the word's English text
        // go along; a successful response is ignored and a failure is only logged.
        File file = getDataManager().getWordFile(word);
        RequestBody requestFile = RequestBody.create(okhttp3.MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody name = RequestBody.create(okhttp3.MediaType.parse("text/plain"), file.getName());

        getCompositeDisposable().add(getDataManager().getNetworkHelper()
                .uploadWordFile(body, name, getUser().getUserId(), word.getEng())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFileUploaded, StudyPresenter::logUploadError));


    }

    @Override
    public void updateExample(Word justAddedWord, String exampleSentence) {
        // The sentence is sent with the user id and the word's English text; success does nothing
        // and errors are only logged.
        getCompositeDisposable().add(getDataManager().getNetworkHelper()
                .sendExampleSentence(getUser().getUserId(), justAddedWord.getEng(), exampleSentence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSentenceSent, StudyPresenter::logSentenceError)
        );
    }

    @Override
    public void saveWord(Word word) {
        // Unlike most chains here, threads come from the injected SchedulerProvider rather than
        // the fixed Rx schedulers; success only writes a log line.
        getCompositeDisposable().add(getDataManager().saveWord(word)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onWordUpdated, StudyPresenter::logWordUpdateError)
        );

    }

    @Override
    public void toggleHardWord(Word word) {
        // The flag on the passed Word is flipped in memory first, and the notice for either
        // direction is shown through showError, before anything reaches storage.
        if (!word.isHardWord()) {
            word.setHardWord(true);
            getView().showError("Kelime zor kelimelere eklendi.");
        } else {
            word.setHardWord(false);
            getView().showError("Kelime zor kelimelerden çıkarıldı.");
        }

        // The HardWord record copies the word, its id and its paket id and stamps the current
        // time; the data manager's toggle call returns a Long id.
        HardWord hardWord = new HardWord();
        hardWord.setWord(word);
        hardWord.setWordId(word.getKelimeId());
        hardWord.setPaketId(word.getPaketId());
        hardWord.setDateAdded(DateUtils.now());
        // Only after the hard-word toggle succeeds is the Word itself saved with its new flag
        // through saveWord; if the toggle fails, the error is logged and the flipped in-memory
        // flag is not saved.
        getCompositeDisposable().add(getDataManager().toggleHardWord(hardWord)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(id -> updateWordAfterHardToggle(word, id), StudyPresenter::logHardWordError)
        );

    }

    @Override
    public void refresh() {
        // Only clears the refresh-needed preference; nothing is reloaded here.
        getDataManager().getPrefsHelper().setRefreshNeeded(false);
    }


    @Override
    public boolean isSessionComplete() {
        // Premium users always get true. Otherwise the answer follows the view's progress
        // indicator: shown gives true, while hidden opens the no-connection warning screen and
        // gives false, as for a non-premium user whose progress is hidden.
        if (isUserPremium())
            return true;
        else {
            if (getView().isProgressShowing())
                return true;
            else {
                getView().openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
                return false;
            }
        }
    }

    @Override
    public void recordStudyTime(StudyTimeRecord studyTime, RecordSavedCallback callback) {
        // The callback fires on the main thread once the record is stored, ignoring the new id; on
        // failure only a log line is written and the callback is never called.
        getCompositeDisposable().add(getDataManager().saveStudyRecord(studyTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> notifyRecordSaved(callback, id), StudyPresenter::logRecordError));
    }

    @Override
    public void startSession() {
        // Resets the study reminder status to NOT_SHOWN; no Rx work or view call is involved.
        getDataManager().applyPreference(AppPreferencesHelper.StudyReminderStatus.NOT_SHOWN);
    }

    @Override
    public void saveProgress(Unit unit, StudySession.SessionType sessionType) {
        // Only NORMAL sessions complete the unit; any other session type returns here with no
        // storage call and no analytics event.
        if (sessionType != StudySession.SessionType.NORMAL)
            return;
        getCompositeDisposable().add(getDataManager().completeUnit(unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnitUnlocked, StudyPresenter::logUnlockError));
    }



    /**
     * Runs at subscribe time on the subscribing thread, before any result arrives; it calls
     * hideProgress, and doOnTerminate later calls showProgress.
     */
    private void showLoading(Disposable disposable) throws Exception {
        getView().hideProgress();
    }

    private void showSession(StudyResult session) throws Exception {
        getView().setCallback(session);
    }

    /**
     * Shows a fixed message and logs only the throwable's message, not its stack trace.
     */
    private void showSessionError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.e("ERR: %s", throwable.getMessage());
    }

    private void showResponseMessage(ResponseObjects.ActionResponse msg) throws Exception {
        getView().showMessage(msg.getMessage());
    }

    private void showSendError(Throwable throwable) throws Exception {
        getView().showMessage("Hata gönderilemedi, internet bağlantınızı kontrol edin.");
    }

    /**
     * This and onSentenceSent are empty, so upload and sentence responses lead to no view update.
     */
    private void onFileUploaded(ResponseObjects.BaseResponse callback) throws Exception {
    }

    private void onSentenceSent(ResponseObjects.BaseResponse callback) throws Exception {
    }

    private void onWordUpdated(Integer status) throws Exception {
        Timber.i("Kelime güncellendi.");
    }

    /**
     * Each successful unit completion fires the "unlock_next_level" event through the view with
     * the bundle from getAnalyticsBundle.
     */
    private void onUnitUnlocked(Integer status) throws Exception {
        Bundle bundle = getAnalyticsBundle();
        getView().handleEvent("unlock_next_level", bundle);
    }

    /**
     * The id from the hard-word toggle is unused; this step only persists the word whose flag
     * toggleHardWord already flipped.
     */
    private void updateWordAfterHardToggle(Word word, Long id) throws Exception {
        saveWord(word);
    }


    /**
     * Single-method hook passed to recordStudyTime; onComplete runs on the main thread after a
     * record is saved, never after a failure.
     */
    public interface RecordSavedCallback {
        void onComplete();
    }

    private void notifyRecordSaved(RecordSavedCallback callback, Long id) throws Exception {
        callback.onComplete();
    }


    /**
     * Log Methods
     **/

    private static void logSentenceError(Throwable throwable) throws Exception {
        // For sentence and upload errors, the throwable's message is passed as the whole log text.
        Timber.e(throwable.getMessage());
    }

    private static void logRecordError(Throwable throwable) throws Exception {
        Timber.e("#HATA:%s", throwable.getMessage());
    }

    private static void logUnlockError(Throwable throwable) throws Exception {
        Timber.e("#HATA:%s", throwable.getMessage());
    }

    private static void logUploadError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
    }

    /**
     * This and logHardWordError write the same fixed text and drop the throwable, so the log
     * cannot tell the two failures or their causes apart.
     */
    private static void logWordUpdateError(Throwable throwable) throws Exception {
        Timber.e("Hata: Kelime güncellenemedi.");
    }

    private static void logHardWordError(Throwable throwable) throws Exception {
        Timber.e("Hata: Kelime güncellenemedi.");
    }


}
