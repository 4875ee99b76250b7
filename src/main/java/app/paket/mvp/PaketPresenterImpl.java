/*
 * Drives the paket screen by running RxJava chains against the PaketDataSource, returning to the
 * main thread for view calls and adding each subscription to the composite disposable. Listing
 * attaches a rank to every paket before the view receives the list. Resetting fetches the paket
 * from the server, deletes the local copy, reinserts it and then tells the server. Deleting asks
 * the server first and clears local data only if the server reports no error. The download, reset
 * and delete actions start only when getView().isProgressShowing() is true.
 */
package app.paket.mvp;

import app.alarm.ActionCallback;
import app.alarm.FetchDefaults;

import app.rx.RxCalls;
import scheduling.SchedulerProvider;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PaketPresenterImpl<V extends PaketView, I extends PaketDataSource>
        extends BasePresenter<V, I>
        implements PaketPresenter<V, I> {
    @Inject
    PaketPresenterImpl(I dataSource,
                       SchedulerProvider scheduler,
                       io.reactivex.disposables.CompositeDisposable handledError) {
        super(dataSource, scheduler, handledError);
    }

    @Override
    public void loadPakets(FetchDefaults.ActionType actionType) {
        // Each paket in the loaded list gets its rank in order through concatMap before toList
        // rebuilds the list; actionType goes to the view unchanged, and errors are shown through
        // onSyncError.
        getCompositeDisposable().add(getDataManager()
                .loadPakets()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(pakets -> Observable.fromIterable(pakets))
                .concatMap(po -> loadPaketRank(po))
                .toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> showPakets(actionType, (List) list), th -> onSyncError((Throwable) th))
        );
    }

    /**
     * Sets the rank on the Paket and returns that same object, so the rebuilt list holds the
     * objects loaded from the data source.
     */
    private static Paket applyRank(Paket po, Integer rank) throws Exception {
        po.setRank(rank);
        return po;
    }

    private ObservableSource loadPaketRank(Paket po) throws Exception {
        // just(po) emits once, so zip yields one ranked paket for the first value of
        // getPaketLearnedCount, which is queried by paket id on the io scheduler.
        return Observable.just(po)
                .zipWith(getDataManager()
                                .getPaketLearnedCount(po.getPaketId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                        (Paket paket, Integer rank) -> applyRank(paket, rank)
                );
    }

    private void showPakets(FetchDefaults.ActionType actionType, List list) throws Exception {
        getView().onPaketsLoaded(list, actionType);
    }

    @Override
    public void downloadPaket(final Paket paket) {
        // When isProgressShowing() is false, the internet-required message is shown and nothing is
        // downloaded; loadPaketStats and deletePaket open with the same guard.
        if (!getView().isProgressShowing()) {
            getView().showMessage("Bu işlem için internet bağlantısı gereklidir.");
            return;
        }
        getDataManager().downloadPaketData(paket, new ActionCallback() {
            // Runs after getPaketWordCount emits; the emitted count is not used.
            private void refreshAfterDownload(Integer num) throws Exception {
                PaketPresenterImpl.this.getView().hideProgress3();
                PaketPresenterImpl.this.getView().showMessage("Çevrimdışı çalışma için veriler indirildi.");
            }

            private static void logUpdateError(Throwable th) throws Exception {
                timber.log.Timber.e("Paket güncellenemedi.");
            }

            @Override
            public void onCancel() {
                // Reached when the download or the unzip fails, and from the error path in
                // onSuccess; it only shows a message and does not call hideProgress3.
                PaketPresenterImpl.this.getView().showMessage("Çevrimdışı çalışma için veriler indirilirken hata meydana geldi.");
            }

            @Override
            public void onSuccess() {
                // After the files are unpacked, the paket id goes to getPaketWordCount. The view
                // updates only if that succeeds; errors are logged and reported to the user.
                PaketPresenterImpl.this.getCompositeDisposable().add(PaketPresenterImpl.this.getDataManager().getPaketWordCount(paket.getPaketId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> refreshAfterDownload(integer), th -> { logUpdateError(th); onCancel(); }));
            }
        });
    }

    /**
     * The server response is held while deletePaketData runs, and map passes it on once for each
     * value that the delete chain emits. One reinsert round therefore runs per emission, and none
     * if the chain emits nothing. Success also triggers syncPaketToServer.
     */
    @Override
    public void loadPaketStats(Paket paket) {

        if (!getView().isProgressShowing()) {
            getView().showMessage("Bu işlem için internet bağlantısı gereklidir.");
            return;
        }

        // Clear the local copy, then store the paket fetched from the server again
        getCompositeDisposable().add(RxCalls.wrap(getDataManager()
                        .getNetworkHelper()
                        .getPaket(paket.getPaketId()
                        )
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(response -> getDataManager()
                        .deletePaketData(paket)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(integer -> passResponse(response, integer))
                )
                .flatMap(response -> this.loadPaketData(response)
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                            showSyncProgress(disposable);
                        }
                )
                .doOnTerminate(() -> {
                            hideSyncProgress();
                        }
                )
                .subscribe(list -> {
                            onSyncSuccess(paket, list);
                        },
                        th -> {
                            onSyncError(th);
                        })
        );
    }

    /**
     * Keeps only the server response; the delete count exists only to fill the map step.
     */
    private static ResponseObjects.SinglePaketResponse passResponse(
            ResponseObjects.SinglePaketResponse response,
            Integer count) throws Exception {
        return response;
    }

    private ObservableSource<List<Long>> loadPaketData(ResponseObjects.SinglePaketResponse response) throws Exception {
        return this.zipPaketData(response.getPaket());
    }

    private void showSyncProgress(io.reactivex.disposables.Disposable disposable) throws Exception {
        PaketPresenterImpl.this.getView().showTitle("Paket sıfırlanıyor. Lütfen bekleyin...");
    }

    /**
     * doOnTerminate fires on completion or on error; on success the list arrives through onNext
     * first, so onSyncSuccess runs before this method.
     */
    private void hideSyncProgress() throws Exception {
        PaketPresenterImpl.this.getView().showProgress();
    }

    /**
     * Called after the local reinsert has succeeded; the server-side reset is sent separately, and
     * its outcome is only logged.
     */
    private void onSyncSuccess(Paket paket, List list) throws Exception {
        PaketPresenterImpl.this.syncPaketToServer(paket);
        PaketPresenterImpl.this.getView().hideProgress3();
        PaketPresenterImpl.this.getView().showMessage("Paket başarıyla sıfırlandı.");
    }

    /**
     * Shared by list loading and reset; the message includes the Throwable's toString().
     */
    private void onSyncError(Throwable th) throws Exception {
        PaketPresenterImpl.this.getView().showMessage("Paket yüklenirken hata meydana geldi: " + th.toString());
    }

    /**
     * Keeps only the word ids from insertWordsOf; the paket id and the unit ids are dropped.
     */
    private static List passPaketLists(Long id, List list1, List list2) throws Exception {
        return list2;
    }

    /**
     * Sends paketId and the stored user id to resetPaket; the result goes only to the log, so the
     * UI does not wait for it.
     */
    private void syncPaketToServer(Paket paket) {
        Map<String, String> map = new HashMap<>();
        map.put("paketId", String.valueOf(paket.getPaketId()));
        map.put("userId", getDataManager().getPrefsHelper().getUser().getUserId());

        getCompositeDisposable().add(getDataManager()
                        .getNetworkHelper()
                        .resetPaket(map)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> logDeleted(response),
                                throwable -> logDeleteError(throwable))
        );
    }

    private Observable<List<Long>> zipPaketData(Paket paket) {
        // zip subscribes to all three inserts and emits once each has produced a value, with no
        // order among them; insertUnitWords runs its own word insert before the units, alongside
        // the separate insertWordsOf source.
        return Observable.zip(getDataManager().insertPaket(paket),
                getDataManager().insertUnitWords(paket),
                getDataManager().insertWordsOf(paket),
                (id, list1, list2) -> passPaketLists(id, list1, list2)
        );
    }

    /**
     * Boolean.FALSE means the server refused; any other value is a local delete result, after
     * which the paket is removed from the view and the list reloads with RELOAD.
     */
    private void onPaketDeleted(Paket paket, Serializable serializable) throws Exception {
        if (Boolean.FALSE.equals(serializable)) {
            getView().showMessage("Paket silinemedi.");
            return;
        }
        getView().showMessage("Paket silindi.");
        getView().removePaket(paket);
        this.loadPakets(FetchDefaults.ActionType.RELOAD);
    }

    private void onDeleteError(Throwable th) throws Exception {
        getView().showMessage("Paket silinemedi.");
    }

    @Override
    public void deletePaket(Paket paket) {
        if (!getView().isProgressShowing()) {
            getView().showMessage("Bu işlem için internet bağlantısı gereklidir.");
            return;
        }
        // Local data is touched only after the server call: the response's error flag decides in
        // deleteIfSuccess, and network errors go to onDeleteError.
        Map<String, String> map = new HashMap<>();
        map.put("paketId", String.valueOf(paket.getPaketId()));
        map.put("userId", getDataManager().getPrefsHelper().getUser().getUserId());

        getCompositeDisposable().add(getDataManager()
                        .getNetworkHelper()
                        .deletePaket(map)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .concatMap(response -> deleteIfSuccess(paket, response))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(serializable -> onPaketDeleted(paket, (Serializable) serializable),
                                this::onDeleteError)
        );
    }

    /**
     * The return type is Serializable because the two branches emit different types, Integer
     * delete counts or Boolean.FALSE; an error flag of true skips local deletion.
     */
    private ObservableSource<? extends Serializable> deleteIfSuccess(Paket paket, ResponseObjects.BaseResponse response) throws Exception {
        if (!response.getError()) {
            return this.getDataManager().deletePaketData(paket);
        }
        return Observable.just(Boolean.FALSE);
    }

    private static void logDeleted(ResponseObjects.BaseResponse response) throws Exception {
        timber.log.Timber.e("Paket sıfırlandı.");
    }

    private static void logDeleteError(Throwable th) throws Exception {
        timber.log.Timber.e("Paket sıfırlanamadı.");
    }
}
