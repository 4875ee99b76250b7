/*
 * Drives the quiz screen. It builds a session's questions in the background and hands the finished
 * Quiz to the view, and it writes word changes, hard-word rows, study-time records and unit
 * completion through the data manager. Each request is an RxJava chain added to the shared
 * composite disposable, with storage work off the main thread and view calls back on it. A
 * question is built per word from loaded distractor strings plus the word's own translation, then
 * shuffled, and only questions left with exactly four options reach the view.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import android.os.Bundle;

import app.alarm.DateUtils;
import app.alarm.WordUtils;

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
import com.valvidor.vocabbuilder.ui.quiz.models.Quiz;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import io.reactivex.Observable;
import question.QuizQuestion;
import quiz2.QuizPresenter;
import quiz2.QuizView;
import scheduling.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class QuizPresenterImpl<V extends QuizView, I extends QuizPresenter> extends BasePresenter<V, I> implements QuizMvpPresenter<V, I> {

    @Inject
    QuizPresenterImpl(I dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        getView().showMessage("Hata meydana geldi.");
        timber.log.Timber.e("ERR: %s", throwable.toString());
    }

    private static void doNothing() throws Exception {
    }

    /**
     * The value completeUnit emits is ignored; success only sends an analytics event through the
     * view.
     */
    private void onNextLevelUnlocked(Integer i) throws Exception {
        Bundle bundle = getAnalyticsBundle();
        getView().handleEvent("unlock_next_level",bundle);
    }

    private void onUnitError(Throwable throwable) throws Exception {
        getView().showMessage("Bir şeyler ters gitti.");
    }

    private void onUpdateError(Throwable error) throws Exception {
        getView().showMessage("Hata meydana geldi");
        timber.log.Timber.e(error.getMessage());
    }

    /**
     * Loads the session words and leaves out BRAIN-level words if the session is finished. It
     * builds one question per word, drops any question without exactly four options, wraps the
     * rest in a Quiz, then pairs it with the session's paket.
     */
    private void loadQuiz(final StudySession session) {
        // Each word's options load on their own inner stream, and flatMap merges those streams in
        // whatever order they emit. toList waits for every question before one Quiz is built, and
        // zipWith pairs it with the first emitted paket. If the paket source emits nothing, no
        // Quiz reaches showQuiz.
        getCompositeDisposable().add(getDataManager().loadSessionWords(session).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(list -> filterBrainWords(session, list))
                .flatMap(Observable::fromIterable).flatMap(word -> loadWordQuiz(session, word))
                .filter(QuizPresenterImpl::hasFourOptions)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .toList().toObservable().map(QuizPresenterImpl::toQuiz)
                .zipWith(getDataManager().loadPaketsForSession(session).subscribeOn(io.reactivex.schedulers.Schedulers.io()), QuizPresenterImpl::attachPaket)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::onQuizFinished)
                .subscribe(this::showQuiz, this::onLoadError, QuizPresenterImpl::doNothing));
    }

    /**
     * Runs at completion, after showQuiz has already handled the emitted Quiz.
     */
    private void onQuizFinished() throws Exception {
        getView().showProgress();
    }

    private void showQuiz(Quiz quiz) throws Exception {
        getView().showQuiz(quiz);
        getView().showLoading();
    }

    @Override
    public void startSession(StudySession session) {
        // Loading is hidden before the switch, so a session with any other correct count ends with
        // no quiz and no further view call.
        getView().hideLoading();
        // Counts 1 and 4 are the two directions buildQuizItem builds; 5 mixes them word by word.
        switch (session.getCorrectCount()) {
            case 1:
            case 4:
            case 5:
                loadQuiz(session);
                break;
        }
    }

    @Override
    public void saveStudyTime(StudyTimeRecord studyTimeRecord, OnRecordSavedListener onRecordSavedListener) {
        getCompositeDisposable().add(getDataManager().saveStudyRecord(studyTimeRecord)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(l -> notifyRecordSaved(onRecordSavedListener, l), QuizPresenterImpl::onRecordSaveError));
    }

    @Override
    public void updateWord(Word word){
        // doOnError shows the message and logs the error; the empty error consumer that follows
        // keeps the failure from being rethrown as unhandled.
        getCompositeDisposable().add(getDataManager().saveWord(word).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(this::onUpdateError)
                .subscribe(result -> {}, error -> {}));
    }

    @Override
    public void toggleHardWord(Word word) {
        // The flag is flipped and the message shown before the store call, so the view reports the
        // change even if the write then fails. In both branches a HardWord row is built and passed
        // to toggleHardWord.
        if(!word.isHardWord()){
            word.setHardWord(true);
            getView().showMessage("Kelime zor kelimelere eklendi.");
        }else{
            word.setHardWord(false);
            getView().showMessage("Kelime zor kelimelerden çıkarıldı.");
        }
        HardWord hardWord = new HardWord();
        hardWord.setWord(word);
        hardWord.setWordId(word.getKelimeId());
        hardWord.setPaketId(word.getPaketId());
        hardWord.setDateAdded(DateUtils.now());

        // On success the word is also saved with its new flag through updateWord, and then the
        // view shows its result.
        getCompositeDisposable().add(getDataManager().toggleHardWord(hardWord)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(l -> onHardWordAdded(word, l), QuizPresenterImpl::onHardWordAddError));
    }

    private static void notifyRecordSaved(OnRecordSavedListener onRecordSavedListener, Long l) throws Exception {
        onRecordSavedListener.onRecordSaved();
    }

    private static void onRecordSaveError(Throwable throwable) throws Exception {
        timber.log.Timber.e("#HATA:%s", throwable.getMessage());
    }

    private static List<Word> filterBrainWords(StudySession session, List<Word> list) throws Exception {
        if (session.isFinished()) {
            // A finished session leaves out BRAIN words; if all are BRAIN, the quiz is empty.
            return WordUtils.filterByLevel(list, Word.Level.BRAIN);
        }
        return list;
    }

    private Observable<QuizQuestion> loadWordQuiz(StudySession session, Word word) throws Exception {
        int direction = session.getCorrectCount();
        // In the mixed session each word gets a fresh coin flip, so one quiz holds both directions
        // in random proportion, for example 3 of 5 words asked with getEng as the question.
        if (direction == 5) direction = new Random().nextBoolean() ? 1 : 4;
        return loadQuizItem(word, direction);
    }

    private static boolean hasFourOptions(QuizQuestion question) throws Exception {
        // Drops questions buildQuizItem could not fill: a tempList under four entries, fewer than
        // three distinct distractors, or a direction other than 1 or 4 all leave fewer than four
        // options.
        return question.getOptions().size() == 4;
    }

    private static Quiz toQuiz(List list) throws Exception {
        Quiz quiz = new Quiz();
        quiz.setQuestions(list);

        return quiz;
    }

    private static Quiz attachPaket(Quiz quiz, Paket paket) throws Exception {
        quiz.setPaket(paket);
        // The quiz's unit is the paket's active unit at the moment the quiz loads.
        quiz.setUnit(paket.getActiveUnit());
        return quiz;
    }


    private void onHardWordAdded(Word word, Long l) throws Exception {
        updateWord(word);
        getView().showResult();
    }

    private static void onHardWordAddError(Throwable throwable) throws Exception {
        timber.log.Timber.e("Hata: Kelime güncellenemedi.");
    }

    @Override
    public void addHardWord(Word word){
        // Unlike toggleHardWord, this only ever adds: a word that is already hard returns with no
        // message and no write.
        if(word.isHardWord())
            return;

        word.setHardWord(true);
        getView().showMessage("Kelime zor kelimelere eklendi.");
        HardWord hardWord = new HardWord();
        hardWord.setWord(word);
        hardWord.setWordId(word.getKelimeId());
        hardWord.setPaketId(word.getPaketId());
        hardWord.setDateAdded(DateUtils.now());

        getCompositeDisposable().add(getDataManager().toggleHardWord(hardWord)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(l -> onHardWordStored(word, l), QuizPresenterImpl::onHardWordStoreError));
    }

    private void onHardWordStored(Word word, Long l) throws Exception {
        updateWord(word);
        getView().showResult();
    }

    private static void onHardWordStoreError(Throwable throwable) throws Exception {
        timber.log.Timber.e("Hata: Kelime güncellenemedi.");
    }

    @Override
    public boolean checkConnection() {

        // Premium users always pass. Other users pass while the view reports progress as showing;
        // otherwise they are sent to the warning screen and get false.
        if(isUserPremium())
            return true;

        if (getView().isProgressShowing()) {
            return true;
        }

        getView().openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);

        return false;
    }

    @Override
    public void resetHintState() {
        getDataManager().applyPreference(AppPreferencesHelper.StudyReminderStatus.NOT_SHOWN);
    }

    @Override
    public void markSuggested(Word word){
        // The flag is set on the passed object first, so the caller's Word shows it even before
        // updateWord's save finishes.
        word.setSuggestedStudy(true);
        updateWord(word);
    }

    @Override
    public void resetSessionFlag() {
        getDataManager().getPrefsHelper().setNotificationsEnabled(false);
    }

    @Override
    public void addBonusScore(){
        int newValue = getDataManager().getSyncInterval();
        getDataManager().setSyncInterval(newValue + 5);

        getDataManager().getPrefsHelper().setSessionSize(currentUser().getScore() + 5);

        resetSessionFlag();
    }

    private User currentUser() {
        return getDataManager().getPrefsHelper().getUser();
    }

    @Override
    public void onUnitCompleted(Unit unit, StudySession.SessionType sessionType){
        // Only NORMAL sessions mark a unit completed; every other session type returns without any
        // write.
        if(sessionType != StudySession.SessionType.NORMAL)
            return;

        getCompositeDisposable().add(getDataManager().completeUnit(unit)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onNextLevelUnlocked, this::onUnitError));

    }

    private Observable<QuizQuestion> loadQuizItem(final Word originalWord, final int direction) {
        return getDataManager().loadOptions(originalWord, direction).map(tempList -> buildQuizItem(direction, originalWord, tempList));
    }

    /**
     * Worked example for direction 1 and tempList [a, b, a, c, d]: the second a is logged as a
     * duplicate, and d is skipped because three strings are already kept, so the options are a, b,
     * c plus originalWord.getTr(), shuffled. With [a, a, b, b] only two distinct strings remain,
     * so no distractor is added, the question has one option, and hasFourOptions drops it.
     */
    private QuizQuestion buildQuizItem(int direction, Word originalWord, List<String> tempList) throws Exception {
        List<QuizOption> options = new ArrayList<>();
        List<String> optStrings = new ArrayList<>();

        if (tempList.size() >= 4) {

            timber.log.Timber.e("#DEBUG: tempList size: " + tempList.size());

            for(String optTemp : tempList) {
                if(!optStrings.contains(optTemp)) {
                    if(optStrings.size() < 3)
                        optStrings.add(optTemp);
                }
                else
                    timber.log.Timber.e("Hata: Bu kelime listede zaten var: " + optTemp);
            }

            if (optStrings.size() == 3) {
                options.add(getDataManager().createOption(optStrings.get(0)));
                options.add(getDataManager().createOption(optStrings.get(1)));
                options.add(getDataManager().createOption(optStrings.get(2)));
            }

            switch(direction){
                case 1:
                    //İngilizce - Türkçe
                    options.add(getDataManager().createOption(originalWord.getTr()));
                    break;
                case 4:
                    //Türkçe - İngilizce
                    options.add(getDataManager().createOption(originalWord.getEng()));
                    break;
            }

            // A nanoTime seed gives each question its own order, so the correct option's position
            // varies from question to question.
            long seed = System.nanoTime();
            Collections.shuffle(options, new Random(seed));

        }

        QuizQuestion quizItem = new QuizQuestion();
        quizItem.setOptions(options);

        // The question and answer follow the same direction as the option added above; for any
        // other direction both stay unset.
        switch (direction) {
            case 1:
                quizItem.setQuestion(originalWord.getEng());
                quizItem.setAnswer(originalWord.getTr());
                break;
            case 4:
                quizItem.setQuestion(originalWord.getTr());
                quizItem.setAnswer(originalWord.getEng());
                break;
        }

        quizItem.setWord(originalWord);

        return quizItem;
    }

    public interface OnRecordSavedListener {
        void onRecordSaved();
    }
}
