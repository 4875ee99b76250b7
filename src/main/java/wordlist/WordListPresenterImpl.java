/*
 * Drives the word list by running model calls on the io scheduler and delivering their results to
 * the view on the main thread. Every subscription is held in the shared CompositeDisposable.
 * Loading forwards each emitted list with the caller's ActionType. Deleting shows a confirmation.
 * Updating marks an entry seen and then opens it through the Intent the entry builds. Every
 * failure is logged and shown as a message.
 */
package wordlist;

import app.alarm.FetchDefaults.ActionType;
import app.notifications.NotificationEntity;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class WordListPresenterImpl <V extends WordListView, I extends WordListModel> extends BasePresenter<V, I> implements
        WordListPresenter<V, I> {

    @Inject
    WordListPresenterImpl(I model, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(model, schedulerProvider, disposable);
    }

    /**
     * The view receives the same action the caller passed to loadWords.
     */
    private void showWordList(ActionType action, List<NotificationEntity> items) throws Exception{
        getView().showWords(items,action);
    }

    /**
     * Unlike the update and delete handlers, the message shown includes the throwable's localized
     * text.
     */
    private void showLoadError(Throwable throwable) throws Exception{
        getView().showMessage("Hata meydana geldi: " + throwable.getLocalizedMessage());
        Timber.e("HATA: " + throwable.getLocalizedMessage());
    }

    private void openWordIntent(NotificationEntity wordModel, Integer integer) throws Exception {
        // The Integer result is ignored, so the intent opens on any successful emission, whatever
        // count the update reports.
        getView().startIntent(wordModel.toIntent());
    }

    private void showUpdateError(Throwable throwable) throws Exception {
        Timber.e("HATA: " + throwable.getLocalizedMessage());
        getView().showMessage("Hata meydana geldi");
    }

    private void onWordDeleted(Integer i) throws Exception {
        // Runs for each value the delete observable emits, whatever the count.
        getView().showMessage("Silindi");
    }

    private void showDeleteError(Throwable throwable) throws Exception {
        Timber.e("HATA: " + throwable.getLocalizedMessage());
        getView().showMessage("Hata meydana geldi");
    }

    @Override
    public void deleteWord(NotificationEntity wordModel) {
        getCompositeDisposable().add(
                getDataManager()
                        .deleteWord(wordModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                i -> onWordDeleted(i),
                                throwable -> showDeleteError(throwable)
                        )
        );
    }

    @Override
    public void updateWord(NotificationEntity wordModel) {
        // The seen flag is set on the passed object before the update is subscribed, so the stored
        // entry carries it. The object stays marked even if the update fails.
        wordModel.setSeen(true);

        getCompositeDisposable().add(
                getDataManager()
                        .updateWord(wordModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                i -> openWordIntent(wordModel,i),
                                throwable -> showUpdateError(throwable))
        );
    }

    /**
     * Each list the model emits is shown with the action captured here.
     */
    @Override
    public void loadWords(ActionType action) {
        getCompositeDisposable().add(
                getDataManager()
                        .getAllWords()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> showWordList(action,items),
                                throwable -> showLoadError(throwable))
        );
    }
}
