/*
 * Drives the study screen. loadPaket fetches one paket and hands it to the view. startStudy loads
 * a session's words and its paket, zips them into one paket whose active unit carries those words,
 * and picks the screen the view switches to. Both chains work on the io scheduler, deliver results
 * and errors on the Android main thread, and are added to the shared composite disposable so they
 * stop with the presenter.
 */
package studysession;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public class StudyPresenterImpl<V extends StudyView, I extends StudyDataSource> extends BasePresenter<V, I> implements StudyPresenter<V, I> {

    @Inject
    StudyPresenterImpl(I dataSource, SchedulerProvider provider, CompositeDisposable disposableManager) {
        super(dataSource, provider, disposableManager);
    }

    // Outside normal sessions, the unit's counts are recomputed from the loaded words.
    private static Paket applyWordsToUnit(StudySession session, List<Word> words, Paket paket) throws Exception {
        Unit unit = paket.getActiveUnit();
        // Example: three words at levels BRAIN, BRAIN and any other level give mastered 2 and
        // total 3; in NORMAL mode the stored counts are kept as they are.
        if (session.getMode() != StudySession.SessionType.NORMAL) {

            int mastered = 0;
            int total = 0;
            for (Word word : words) {

                if (word.getLevel() == Word.Level.BRAIN)
                    mastered += 1;
                total += 1;
            }
            unit.setMasteredWordCount(mastered);
            unit.setTotalWordCount(total);
        }
        // The words are attached in every mode, because startQuizIfEligible reads them back from
        // the active unit.
        unit.setWords(words);
        paket.setActiveUnit(unit);
        return paket;
    }

    private void showLoading(Disposable handler) throws Exception {
        getView().hideProgress();
    }

    /**
     * The checks run in order and the first match wins: an ineligible paket, then fewer than five
     * words, then a finished session, which reopens the study only while some words are not yet
     * mastered.
     */
    private void startQuizIfEligible(StudySession session, Paket paket) throws Exception {

        List<Word> words = paket.getActiveUnit().getWords();
        Unit unit = paket.getActiveUnit();

        if (!paket.isPaketEligibleFor(Paket.StudyType.QUIZ)) {
            getView().showNotEligible();
        } else if (words.size() < 5) {
            getView().showMessage("Quiz için ünitede en az 5 kelime olmalıdır.");
        } else if (session.isFinished()) {
            // Example: mastered 4 of total 6 shows the study again, while 6 of 6 shows the
            // completed screen.
            if (unit.getMasteredWordCount() < unit.getTotalWordCount())
                getView().showStudy();
            else
                getView().showCompleted();
        } else {
            getView().showStudy();
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }

    private void onPaketLoaded(Paket paket) throws Exception {
        getView().showPaket(paket);
    }

    /**
     * Unlike onLoadError, this shows a fixed message and does not log the throwable.
     */
    private void onPaketError(Throwable throwable) throws Exception {
        getView().showMessage("Paket getirilemedi.");
    }

    @Override
    public void loadPaket(long paketId){
        getCompositeDisposable().add(
                getDataManager().getPaket(paketId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPaketLoaded, this::onPaketError)
        );
    }

    @Override
    public void startStudy(StudySession session) {
       // zipWith pairs the first emission of each source, then the second with the second, and so
       // on. Both sources subscribe on io, so the two loads can run concurrently. A failure in
       // either one ends the chain in onLoadError.
       getCompositeDisposable().add(
               getDataManager().loadSessionWords(session)
                       .subscribeOn(Schedulers.io())
                       .zipWith(getDataManager().loadPaketsForSession(session).subscribeOn(Schedulers.io()),
                               (words, paket) -> applyWordsToUnit(session, words, paket))
                       .observeOn(AndroidSchedulers.mainThread())
                       .doOnSubscribe(this::showLoading)
                       .doOnTerminate(getView()::showProgress)
                       .subscribe(paket -> startQuizIfEligible(session, paket), this::onLoadError)
       );
    }
}
