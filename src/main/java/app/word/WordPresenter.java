/*
 * Drives the word screen. loadPaket fetches a package by id, and when it arrives loadWords queries
 * words by word id and that package's id, then passes each emitted word to the view together with
 * the package. toggleHardWord flips the word's hard flag, builds a HardWord record and asks the
 * data source to toggle it; on success it saves the word itself. Every subscription joins the
 * shared CompositeDisposable, work runs on io, and results arrive on the main thread.
 */
package app.word;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import app.alarm.DateUtils;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import javax.inject.Inject;

public class WordPresenter <V extends WordView, I extends WordSource>
        extends BasePresenter<V, I>
        implements WordPresenterContract<V, I>
{
    @Inject
    WordPresenter(I dataManager,
                  SchedulerProvider schedulerProvider,
                  CompositeDisposable disposableManager)
    {
        super(dataManager, schedulerProvider, disposableManager);
    }

    @Override
    public void loadPaket(long wordId, long paketId)
    {
        // The word query cannot start until a package arrives, because loadWords reads the package
        // id from the emitted Paket; each emitted Paket starts its own word subscription.
        getCompositeDisposable().add(getDataManager()
                .getPaket(paketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paket -> onPaketReceived(wordId,paket), thr -> onError(thr)));
    }

    private void onPaketReceived(long wordId, Paket paket) throws Exception
    {
        loadWords(wordId, paket);
    }

    public void loadWords(long wordId, Paket paket)
    {
        getCompositeDisposable().add(getDataManager()
                .getWordsInRange(wordId, paket.getPaketId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(word -> onWordLoaded(paket, word), thr -> onError(thr)));
    }

    /**
     * Shared error path: it shows a fixed message in the view and logs the full throwable.
     */
    private void onError(Throwable thr) throws Exception
    {
        getView().showError("Hata meydana geldi");
        Timber.e(thr);
    }

    private void onWordLoaded(Paket currentPaket, Word word) throws Exception
    {
        getView().showWord(word, currentPaket);
    }



    @Override
    public void toggleHardWord(Word word)
    {
        // The flag and the message change at once, in memory, before the toggle call below has
        // completed.
        if(! word.isHardWord()) {
            word.setHardWord(true);
            getView().showMessage("Kelime zor kelimelere eklendi.");
        } else {
            word.setHardWord(false);
            getView().showMessage("Kelime zor kelimelerden çıkarıldı.");
        }
        HardWord hardWord = new HardWord();
        hardWord.setWord(word);
        hardWord.setWordId(word.getKelimeId());
        hardWord.setPaketId(word.getPaketId());
        hardWord.setDateAdded(DateUtils.now());
        // Unlike the loads, this chain uses the io and ui schedulers from the injected
        // SchedulerProvider rather than the static ones.
        getCompositeDisposable().add(getDataManager()
                .toggleHardWord(hardWord)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        wordId -> onHardWordSaved(word, wordId),
                        throwable -> onHardWordSaveError(throwable)));
    }

    /**
     * Persists the word with its new hard flag, and only after the HardWord toggle has succeeded.
     */
    private void onHardWordSaved(Word word, Long wordId) throws Exception
    {
        updateWord(word);
    }

    private static void onHardWordSaveError(Throwable throwable) throws Exception
    {
        Timber.e("Hata: Kelime güncellenemedi.");
    }

    public void updateWord(Word word)
    {
        // doOnError reports failures through onError, while the empty error consumer in subscribe
        // keeps the error from reaching RxJava's global error handler.
        getCompositeDisposable().add(getDataManager()
                .saveWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(thr -> onError(thr))
                .subscribe(result -> { }, thr -> { }));
    }
}
