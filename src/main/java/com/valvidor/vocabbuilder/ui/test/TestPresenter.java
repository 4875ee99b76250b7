/*
 * Presenter behind the test screen: it builds a multiple-choice test from a study session's words
 * and handles the screen's word, reward, level and study-time requests. startTest loads the
 * session's words and turns each into a fill-in-the-blank question with four options drawn from
 * its distractors. It then keeps only complete, answered items, joins the session's package, and
 * hands the Test to the view on the main thread. The other methods each start one data-manager
 * call, add it to the shared CompositeDisposable, and report back through the view.
 */
package com.valvidor.vocabbuilder.ui.test;

import android.os.Bundle;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.test.models.Test;
import com.valvidor.vocabbuilder.ui.test.models.TestOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

import app.test.model.TestState;

import util.word.WordResult;

import scheduling.SchedulerProvider;

import testmvp.Dictionary;
import testmvp.DictionaryKey;

import app.alarm.AppUtils;
import app.alarm.DateUtils;
import app.alarm.WordUtils;

public class TestPresenter<V extends DictionaryKey, I extends Dictionary> extends BasePresenter<V, I> implements TestView<V, I> {

    @Inject
    TestPresenter(I mvpInteractor,
                  SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(mvpInteractor, schedulerProvider, disposable);
    }

    /**
     * Emits one TestState for each distractor list the data manager yields for the word.
     */
    private Observable<TestState> buildTestQuestion(Word word) {
        return getDataManager().getDistractors(word)
                .map(d -> buildQuestion(word, d));
    }

    private User getCurrentUser() {
        return getDataManager().getPrefsHelper().getUser();
    }

    @Override
    public void updateWord(Word word) {
        // Errors are shown through doOnError and then absorbed by the empty error consumer, so a
        // failure does not reach RxJava's global error handler.
        getCompositeDisposable().add(
                getDataManager().updateWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(this::onWordError)
                        .subscribe(result -> { }, throwable -> { })
        );
    }

    private void onWordError(Throwable throwable) throws Exception {
        getView().showMessage("Hata meydana geldi");
        Timber.i(throwable.getMessage());
    }

    @Override
    public void startTest(StudySession session) {

        // Content stays hidden until onTestLoaded shows it; on an error the screen is closed
        // instead.
        getView().hideContent();

        // Questions are built off the main thread, and items without exactly four options are
        // dropped before collectTest keeps only answered ones. zipWith pairs the single list with
        // the package, so the test is emitted once both have arrived. getView() in the
        // doOnTerminate reference is evaluated when the chain is assembled, not when it ends.
        getCompositeDisposable().add(
                getDataManager().getWordsForSession(session)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(words -> filterByBrainMode(session, words))
                        .flatMap(Observable::fromIterable)
                        .flatMap(this::buildTestQuestion)
                        .filter(TestPresenter::hasFourOptions)
                        .toList().toObservable()
                        .map(TestPresenter::collectTest)
                        .zipWith(getDataManager().getPaketForSession(session).subscribeOn(Schedulers.io()),
                                TestPresenter::attachPaket)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLoading)
                        .doOnTerminate(getView()::showProgress)
                        .subscribe((this::onTestLoaded),
                                (this::onTestLoadError))

        );
    }

    /**
     * A finished session is tested without its BRAIN-level words. Otherwise every word of the
     * session is used.
     */
    private static List<Word> filterByBrainMode(StudySession session, List<Word> words) throws Exception {

        if (session.isFinished())
            return WordUtils.filterByLevel(words, Word.Level.BRAIN);
        else
            return words;
    }

    /**
     * Items given up for lack of distinct candidates carry an empty option list and are removed
     * here.
     */
    private static boolean hasFourOptions(TestState testState) throws Exception {
        return testState.getOptions().size() == 4;
    }

    private TestState buildQuestion(Word word, List kelimeList) throws Exception {

        List<TestOption> options = new ArrayList<>();
        List<String> distractors = new ArrayList<>();
        TestState item = new TestState();

        // Without enough candidates the item gets no options
        if (kelimeList.size() < 4) {
            item.setOptions(options);
            item.setWord(word);
            return item;
        }

        // Şıkları dağıt
        Collections.shuffle(kelimeList);

        // Example: shuffled candidates [a, a, b, d, c] skip the repeated a and keep a, b, d; the
        // answer is then added and the four are shuffled into A to D.
        for (String str : (List<String>) kelimeList) {
            if (!distractors.contains(str)) {
                if (distractors.size() < 3)distractors.add(str);
            }
        }

        // Repeats can leave fewer than three distinct candidates even when four or more were
        // given, as in [x, x, y, y].
        if (distractors.size() < 3) {
            item.setOptions(options);
            item.setWord(word);
            return item;
        }

        distractors.add(word.getEng());

        // A fresh Random seeded from nanoTime decides which letter the correct answer lands on.
        long seed = System.nanoTime();
        Collections.shuffle(distractors, new Random(seed));

        // The same WordResult is passed to all four options, and its answer becomes both the blank
        // in the question and the stored correct answer.
        WordResult result = getDataManager().getWordResult(word.getSentenceForTest(), word.getEng());

        options.add(getDataManager().createOption(distractors.get(0), result, "A"));
        options.add(getDataManager().createOption(distractors.get(1), result, "B"));
        options.add(getDataManager().createOption(distractors.get(2), result, "C"));
        options.add(getDataManager().createOption(distractors.get(3), result, "D"));

        // Only items whose result reports answered survive collectTest.
        item.setAnswered(result.isAnswered());

        // The question hides the answer behind a coloured blank; the given-answer text is the
        // sentence with the answer highlighted instead.
        String question = highlightBlank(word.getSentenceForTest(), result.getAnswer());
        String correctAnswer = AppUtils.highlightWord(word.getSentenceForTest(), result.getAnswer());
        item.setQuestion(question);
        item.setGivenAnswer(correctAnswer);
        item.setCorrectAnswer(result.getAnswer());
        item.setOptions(options);
        item.setWord(word);

        return item;
    }

    /**
     * Runs on subscription and calls hideProgress; doOnTerminate later calls showProgress on
     * success or error.
     */
    private void showLoading(Disposable handler) throws Exception {
        getView().hideProgress();
    }

    private void onTestLoaded(Test test) throws Exception {
        getView().loadTest(test);
        getView().showContent();
    }

    private void onTestLoadError(Throwable throwable) throws Exception {
        getView().showMessage("Hata meydana geldi.");
        getView().closeScreen();
        Timber.i("ERR: %s", throwable.toString());
    }

    /**
     * Receives the raw list from toList and casts each element; if no item is answered, the result
     * is a Test with an empty list rather than an error.
     */
    private static Test collectTest(List items) throws Exception {

        List<TestState> set = new ArrayList<>();

        for (Object item : items) {
            TestState tItem = (TestState) item;
            if (tItem.isAnswered()) {
                set.add(tItem);
            }
        }

        Test test = new Test();
        test.setItems(set);

        return test;
    }

    /**
     * Stores the package and whichever unit it reports as active when it arrives.
     */
    private static Test attachPaket(Test test, Paket paket) throws Exception {
        test.setPaket(paket);
        test.setUnit(paket.getActiveUnit());

        return test;
    }

    /**
     * With answer "run" and sentence "Run, they run fast.", the case-insensitive whole-word
     * pattern blanks both "Run" and "run" but not "running" or "rerun". Pattern.quote keeps
     * characters such as . or + in the answer literal.
     */
    private String highlightBlank(String sentenceForTest, String answer) {
        String patternStr = "\\b" + Pattern.quote(String.valueOf(answer)) + "\\b";
        Pattern p = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(sentenceForTest); // get a matcher object
        String blank = "<font color=\"#00BCD4\"> ________ </font>";
        String result = m.replaceAll(blank);
        // Logs the original sentence, not the replaced text.
        Timber.i("## RESULT: %s", sentenceForTest);

        return result;
    }

    @Override
    public void toggleHardWord(Word word) {
        // The flag is flipped in memory and the message shown before the save, whatever the save's
        // outcome.
        if (!word.isHardWord()) {
            word.setHardWord(true);
            getView().showError("Kelime zor kelimelere eklendi.");
        } else {
            word.setHardWord(false);
            getView().showError("Kelime zor kelimelerden çıkarıldı.");
        }

        HardWord item = new HardWord();
        item.setWord(word);
        item.setWordId(word.getKelimeId());
        item.setPaketId(word.getPaketId());
        item.setDateAdded(DateUtils.now());

        // On success, onWordUpdated also writes the word through updateWord and refreshes the
        // menu; on failure only a log line is written.
        getCompositeDisposable().add(
                getDataManager().saveHardWord(item)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe((aLong) -> onWordUpdated(word, aLong),
                                TestPresenter::onHardWordError)
        );
    }

    @Override
    public void disableHint() {
        Dictionary dataManager = getDataManager();
        dataManager.getPrefsHelper()
                .setNotificationsEnabled(false);
    }

    @Override
    public void suggestStudy(Word item) {
        item.setSuggestedStudy(true);
        updateWord(item);
    }

    @Override
    public boolean canStartTest() {
        // Users accepted by isUserPremium always pass; others pass only while the view reports
        // progress showing, otherwise a no-connection warning screen opens and false is returned.
        if (isUserPremium()) return true;

        if (getView().isProgressShowing()) {
            return true;
        }

        getView().openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
        return false;
    }

    @Override
    public void resetDialogPreference() {
        Dictionary m = getDataManager();
        m.setDialogPreference(AppPreferencesHelper.StudyReminderStatus.NOT_SHOWN);
    }

    @Override
    public void awardPoints() {
        // Adds 10 to the stored points and sets the session size to the current user's score plus
        // 10; a score of 40 stores 50.
        int currentPoints = getDataManager().getPoints();

        getDataManager().setPoints(currentPoints + 10);
        Dictionary dataManager = getDataManager();
        dataManager.getPrefsHelper().setSessionSize(getCurrentUser().getScore() + 10);

        disableHint();
    }

    @Override
    public void unlockNextLevel(Unit unit, StudySession.SessionType sessionType) {
        // Only NORMAL sessions unlock the next level; other types return without any call.
        if (sessionType != StudySession.SessionType.NORMAL)return;

        getCompositeDisposable().add(getDataManager()
                .unlockLevel(unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLevelUnlocked, this::onUnitError));
    }

    private void onWordUpdated(Word kelime, Long aLong) throws Exception {
        updateWord(kelime);
        getView().refreshMenu();
    }

    private static void onHardWordError(Throwable throwable) throws Exception {
        Timber.i("Hata: Kelime güncellenemedi.");
    }

    private void onUnitError(Throwable throwable) throws Exception {
        getView().showMessage("Bir şeyler ters gitti.");
    }

    /**
     * Sends the unlock_next_level event with the bundle from getAnalyticsBundle.
     */
    private void onLevelUnlocked(Integer count) throws Exception {
        final Bundle data = getAnalyticsBundle();

        getView().handleEvent("unlock_next_level", data);
    }

    @Override
    public void saveStudyTime(StudyTimeRecord record,
                              RecordSavedCallback callback) {
        // callback.onSaved runs on the main thread after the insert succeeds; on failure only a
        // log line is written and the callback is not called.
        getCompositeDisposable().add(
                getDataManager().insertStudyTime(record)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((aLong) -> notifyRecordSaved(callback, aLong),
                                TestPresenter::logRecordError));
    }

    private static void logRecordError(Throwable throwable) throws Exception {
        Timber.i("#HATA:%s", throwable.getMessage());
    }

    private static void notifyRecordSaved(RecordSavedCallback callback, Long aLong) throws Exception {
        callback.onSaved();
    }

    /**
     * Lets the caller act once a study-time record has been stored.
     */
    public interface RecordSavedCallback {
        void onSaved();
    }
}
