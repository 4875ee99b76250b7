/*
 * Drives the add-word screen. It picks or creates the unit that new words go into, and saves a
 * unit with its pending words. After a save it recounts the paket's units and marks the paket
 * unsynced. It also sends a word's file or meaning to the server. Each public method builds an
 * RxJava chain on the repository and subscribes on the io scheduler. Results come back on the
 * Android main thread, where a private callback either calls the view or logs. Every subscription
 * goes into the CompositeDisposable given at construction. A successful saveUnit is followed by
 * loadPaketUnits.
 */
package app.ui.addword;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

import app.rx.StreamTransformer;
import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddWordPresenter<V extends AddWordView, I extends AddWordRepository> extends BasePresenter<V, I> implements AddWordContract<V, I> {

    private String TAG = "AddWordPresenter";

    /**
     * The repository, scheduler provider and disposable container are all handed to BasePresenter.
     * The chains below name Schedulers.io() and AndroidSchedulers.mainThread() directly rather
     * than going through the provider.
     */
    @Inject
    AddWordPresenter(I i, SchedulerProvider schedulerProvider, CompositeDisposable d) {
        super(i, schedulerProvider, d);
    }

    /**
     * A unitId of 0 means no unit was chosen, so the paket's unit is loaded or created. Any other
     * id is observed directly: loadUnitsFor(5, 3) watches unit 3 of paket 5.
     */
    @Override
    public void loadUnitsFor(long paketId, int unitId) {
        if (unitId==0) {
            loadUnitList(paketId);
        } else {
            updateUnitOfPaket(paketId, unitId);
        }
    }

    private void showUnit(Unit unit) throws Exception {
        getView().onUnitLoaded(unit);
    }

    /**
     * A null unit is only logged, so the view gets no callback for it. An empty Maybe from
     * observeUnit reaches neither this handler nor the error handler, since only success and error
     * consumers are given.
     */
    private void onUnitUpdated(Unit u) throws Exception {
        if (u==null) {
            Timber.d("Böyle bir ünite yok. null değer dönüyor.");
        } else getView().onUnitLoaded(u);
    }

    private void onUnitError(Throwable t) throws Exception {
        getView().showMessage("Hata meydana geldi.");
        Timber.d(t.getMessage());
    }

    private void updateUnitOfPaket(long paketId, int unitId) {
        getCompositeDisposable()
                .add(getDataManager()
                .observeUnit(paketId, unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Unit unit)->onUnitUpdated(unit), (Throwable t)->onUnitError(t))
        );
    }

    /**
     * Both paket helpers change and return the same Paket instance, so map and zipWith keep
     * passing one object along the chain.
     */
    private static Paket markPaketUnsynced(Paket p) throws Exception {
        p.setUserPaketSynced(false);
        return p;
    }

    private static Paket setPaketUnitCount(Paket p, Integer count) throws Exception {
        p.setUnitCount(count);
        return p;
    }

    /**
     * Receives the paket after it has been given its unit count and unsynced flag, and hands it to
     * the repository's countPaketUnits. The Integer that call emits is what onPaketUpdated
     * inspects.
     */
    private ObservableSource<Integer> updatePaketRemote(Paket p) throws Exception {
        return getDataManager().countPaketUnits(p);
    }

    /**
     * A value of -1 is treated as a failed update and only logged. Any other value tells the view
     * the paket was saved.
     */
    private void onPaketUpdated(Integer count) throws Exception {
        if (count == -1) {
            Timber.d("Paket güncellenemedi. -1 değeri dönüyor.");
        } else {
            Timber.d("Paket güncellendi.");
            getView().onPaketSaved();
        }
    }

    private void onPaketUpdateError(Throwable t) throws Exception {
        getView().showMessage("Hata meydana geldi.");
        Timber.d(t.getMessage());
    }

    /**
     * Zip combiner that drops the insert's row id and keeps the unit, so the chain carries on with
     * the Unit object rather than the database result.
     */
    private static Unit pairUnit(Long aLong, Unit unit) throws Exception {
        return unit;
    }

    /**
     * A unit flagged newCreated came from createDefaultUnit and is already inserted, so it passes
     * through unchanged. Otherwise a fresh unlocked, empty unit numbered one past the loaded one
     * is inserted and emitted once the insert emits. For example, a loaded unit 3 yields a new
     * unit 4 titled "Ünite 4".
     */
    private ObservableSource<Unit> ensureUnitExists(long paketId, Unit u) throws Exception {
        if (u.isNewCreated()) return Observable.just(u);
        Unit unit = new Unit();
        unit.setPaketId(paketId);
        unit.setLocked(false);
        unit.setTotalWordCount(0);
        unit.setUnitId(u.getUnitId() + 1);
        unit.setUnitTitle("Ünite " + (u.getUnitId() + 1));

        return getDataManager().insertUnit(unit)
                .zipWith(Observable.just(unit), AddWordPresenter::pairUnit);
    }

    /**
     * The unit from getUnit goes through ensureUnitExists, and if getUnit errors,
     * createDefaultUnit inserts unit 1 instead. Every unit getUnit emits goes through
     * ensureUnitExists, which inserts a follow-on unit for each one not flagged newCreated. So the
     * view is shown either the new unit 1 or a newly inserted next unit.
     */
    private void loadUnitList(long paketId) {
        getCompositeDisposable()
                .add(getDataManager().getUnit(paketId)
                        .onErrorResumeNext((Throwable throwable)->createDefaultUnit(paketId, throwable))
                            .flatMap((Unit u)->ensureUnitExists(paketId, u))
                                .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe((Unit unit)->showUnit(unit),
                                                (Throwable t)->showUnitError(t)
        ));
    }

    private void showUnitError(Throwable t) throws Exception {
        getView().showMessage("Hata meydana geldi.");
        Timber.d(t.getMessage());
    }

    private static Unit passUnit(Unit u) throws Exception {
        return u;
    }

    private static Unit returnUnit(Unit u, Long aLong) throws Exception {
        return u;
    }

    /**
     * The fallback ignores the error itself and builds unit 1 with newCreated set. That flag is
     * what stops ensureUnitExists from creating a unit 2 right after.
     */
    private ObservableSource<Unit> createDefaultUnit(long paketId, Throwable t) throws Exception {
        Unit unit = new Unit();
        unit.setPaketId(paketId);
        unit.setLocked(false);
        unit.setTotalWordCount(0);
        unit.setUnitId(1);
        unit.setUnitTitle("Ünite 1");
        unit.setNewCreated(true);
        // zipWith holds the unit back until insertUnit emits its row id. If the insert emits
        // nothing, nothing reaches the view.
        return Observable
                .fromCallable(()->passUnit(unit))
                .zipWith(getDataManager().insertUnit(unit),
                        (Unit u, Long rowId)->returnUnit(u, rowId)
                );
    }

    private static void logUploadError(Throwable t) throws Exception {

        Timber.d(t.getMessage());
    }

    private static void ignoreUploadResponse(ResponseObjects.BaseResponse baseResponse) throws Exception {
    }

    /**
     * The server response is discarded and failures are only logged, so the view is never told
     * whether the upload worked.
     */
    @Override
    public void uploadWordFile(Word w) {
        File wf = getDataManager().getWordFile(w);

        // The file is sent as multipart part "file" with a wildcard media type. Its name also goes
        // as a separate plain-text body, along with the user id and the word's getEng() value.
        RequestBody mFile = RequestBody.create(MediaType.parse("*/*"), wf);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", wf.getName(), mFile);
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), wf.getName());

        getCompositeDisposable().add(getDataManager().getNetworkHelper().uploadWordFile(fileToUpload, filename, getUser().getUserId(), w.getEng())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseObjects.BaseResponse response)->ignoreUploadResponse(response),
                        (Throwable t)->logUploadError(t)
        ));
    }

    private static void logError(Throwable t) throws Exception {
        Timber.d(t.getMessage());
    }

    private static void ignoreResponse(ResponseObjects.BaseResponse baseResponse) throws Exception {
    }

    /**
     * Sends the new meaning with the user id and getEng(). The response is ignored, errors are
     * only logged, and nothing is written locally.
     */
    @Override
    public void updateWordMeaning(Word w, String mean) {
        getCompositeDisposable().add(getDataManager().getNetworkHelper().updateWordMeaning(getUser().getUserId(), w.getEng(), mean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseObjects.BaseResponse response)->ignoreResponse(response),
                        (Throwable t)->logError(t)
        ));
    }

    private void showAddWordResult(AddWordObject a, List l1) throws Exception {
        getView().onWordSearchResult(a, l1);

    }

    private void showAddWordError(Throwable t) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.e(t);
    }

    /**
     * Only searches the paket for words matching a.getEng() and passes the object plus the matches
     * to the view. Nothing is inserted here.
     */
    @Override
    public void addWord(AddWordObject a, long paketId) {
        getCompositeDisposable().add(getDataManager().searchWords(a.getEng(), paketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Word> findWords)->showAddWordResult(a, findWords),
                        (Throwable t)->showAddWordError(t)
        ));
    }

    /**
     * Keeps the id list from insertWords, the last zip's right side. refreshPaket receives this
     * list but uses only the unit's paket id.
     */
    private static List selectList(Integer i, List l) throws Exception {
        return l;
    }

    private void refreshPaket(Unit unit, List l) throws Exception {
        loadPaketUnits(unit.getPaketId());
    }

    /**
     * Zip combiner that keeps the getUnitCount result and drops whatever the update-or-insert step
     * emitted.
     */
    private static Integer selectInteger(Number n, Integer i) throws Exception {
        return i;
    }

    private void showSaveError(Throwable t) throws Exception {
        getView().showMessage("Hata meydana geldi.");
        Timber.d(t.getMessage());
    }

    /**
     * Adds the pending words to the unit's stored total, so 10 stored plus 3 pending gives 13;
     * this changes the caller's Unit object. If the unit already holds words (count above 0) it
     * goes through getUnitCount, otherwise through insertUnit. The two branches emit Integer and
     * Long, which is why the return type is bounded by Number.
     */
    private ObservableSource<? extends Number> updateUnitWordCount(Unit u, Integer count) throws Exception {
        u.setTotalWordCount(u.getTotalWordCount() + u.getWordsForAddWords().size());
        return count>0 ?
                getDataManager().getUnitCount(u) :
                getDataManager().insertUnit(u);
    }

    /**
     * The chain counts the unit's words, then updates or inserts the unit. It then pairs that with
     * a separate getUnitCount call and with insertWords of the pending words. zipWith subscribes
     * those two sources alongside the count step, so they run concurrently with it, not after it.
     * All three must emit before refreshPaket runs. Any failure shows the error message and skips
     * the refresh.
     */
    @Override
    public void saveUnit(Unit unit) {
        getCompositeDisposable().add(getDataManager()
                        .countWordsInUnit(unit)
                            .flatMap((Integer wordCount)-> updateUnitWordCount(unit, wordCount))
                            .zipWith(getDataManager().getUnitCount(unit), (Number n, Integer i)->selectInteger(n, i))
                                .zipWith(getDataManager().insertWords(unit.getWordsForAddWords()), (Integer i, List l )->selectList(i,l))
                                    .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((List response)->refreshPaket(unit,response),
                                                    (Throwable t)->showSaveError(t)
        ));
    }

    /**
     * Loads the paket, marks it unsynced and sets its unit count from countUnits, so 4 units give
     * unitCount 4. It then passes the paket to countPaketUnits. Each paket emission is zipped with
     * one count emission. Only the final result handling moves to the main thread.
     */
    private void loadPaketUnits(long paketId) {
        getCompositeDisposable().add(getDataManager().getPaket(paketId)
                .subscribeOn(Schedulers.io())
                .compose(new StreamTransformer<>())
                .observeOn(Schedulers.io())
                .map((Paket p)->markPaketUnsynced(p))
                .zipWith(getDataManager().countUnits(paketId).subscribeOn(Schedulers.io()), (Paket p, Integer count)->setPaketUnitCount(p, count))
                .flatMap((Paket p)->updatePaketRemote(p))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer count)->onPaketUpdated(count),
                        (Throwable t)->onPaketUpdateError(t)
        ));
    }
}
