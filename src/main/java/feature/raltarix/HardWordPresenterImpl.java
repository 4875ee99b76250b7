/*
 * removeHardWord clears a Word's hard-word flag in two chained asynchronous steps: the
 * interactor's toggleHardWord, then, on success, saveWord for the updated Word. Each subscription
 * is added to the presenter's CompositeDisposable. Outcomes reach the view as messages or are
 * logged with Timber.
 */
package feature.raltarix;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;

public class HardWordPresenterImpl<V extends HardWordView, I extends WordInteractor> extends BasePresenter<V, I> implements HardWordPresenter<V, I> {


    @Inject
    public HardWordPresenterImpl(I interactor,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable disposableManager) {

        super(interactor, schedulerProvider, disposableManager);
    }

    /**
     * Clears the hard-word flag on the in-memory Word first. The Word is saved only after
     * toggleHardWord succeeds, so a failed call never reaches the save.
     */
    @Override
    public void removeHardWord(HardWord hardWord) {

        Word word = hardWord.getWord();
        word.setHardWord(false);


        // Interactor work runs on the provider's io scheduler and callbacks run on its main-thread
        // scheduler, so getView() is touched only on the main thread.
        getCompositeDisposable().add(getDataManager()
                .toggleHardWord(hardWord)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(wordResult -> onWordRemoved(word, wordResult), throwable -> {
                    // Restores the flag cleared above, so a failed toggle leaves the in-memory
                    // Word as it was.
                    word.setHardWord(true);
                    getView().showMessage("Bir hata meydana geldi.");
                    onRemoveError(throwable);
                }));


    }

    private void onWordRemoved(Word word, Long id) throws Exception {
        // The save starts as a new subscription from inside the success callback, after
        // toggleHardWord has emitted.
        saveUnmarkedWord(word);
    }

    private static void onRemoveError(Throwable throwable) throws Exception {
        Timber.i("Hata: Kelime silinemedi.");
    }

    private void onWordRemovedSuccess(Integer integer) throws Exception {
        getView().showError("Kelime zor kelimelerden çıkarıldı.");
    }

    /**
     * When the save fails, the Word keeps its cleared flag; only a generic message is shown and
     * the throwable's message is logged.
     */
    private void onMarkError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }

    /**
     * Uses the static Schedulers and AndroidSchedulers, not the injected SchedulerProvider, so
     * replacing that provider does not affect this chain.
     */
    public void saveUnmarkedWord(Word word) {
        getCompositeDisposable().add(getDataManager().saveWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> onWordRemovedSuccess(res), throwable -> onMarkError(throwable)));
    }




}
