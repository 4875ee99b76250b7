/*
 * Presenter for the home screen that joins local storage (the data manager and its prefs helper)
 * with server calls through RxJava chains, and passes results to the attached view. Network and
 * database work is subscribed on the io scheduler and observed on the Android main thread before
 * it touches the view. Every subscription goes into the shared CompositeDisposable from
 * BasePresenter. Flags in the prefs helper (backup checked, token sent, launch reported, photo
 * saved, score synced) decide whether each one-time flow runs, and success handlers set them.
 * Several flows chain: a backup restore ends in a word count, a word-progress upload leads to a
 * words-version refresh, and a saved profile photo leads to a user refresh.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

import helpers.Engagement;
import userdata.JsonConfig;

import app.alarm.AppUtils;

import app.constants.StorageKeys;

public class HomePresenter<V extends AuthView, I extends HomeRepository> extends BasePresenter<V, I>
        implements HomeView<V, I> {

    /**
     * Built by dependency injection; the three collaborators are handed to BasePresenter, which
     * supplies getDataManager(), getView() and getCompositeDisposable() to every method below.
     */
    @Inject
    HomePresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    /**
     * Serializes the whole packet list with Gson into one JSON string under "dataJson", next to
     * the current user's id. In showEmptyState the packets already carry their units, so the
     * string holds the nested units too and can be large; the full string is also written to the
     * log.
     */
    private java.util.Map buildDataJsonMap(List pakets) throws Exception {
        String dataJson = new Gson().toJson(pakets);
        java.util.Map data = new HashMap<>();
        data.put("userId", getUser().getUserId());
        data.put("dataJson", dataJson);
        Timber.i("#DATA JSON: %s", dataJson);
        return data;
    }

    private ObservableSource<ResponseObjects.BaseResponse> requestUserPackages(java.util.Map data) throws Exception {
        return getDataManager().getNetworkHelper().syncUserPakets(data);
    }

    /**
     * A response whose error flag is set goes no further than the log line, so
     * syncPacketsFromServer runs only after a successful upload.
     */
    private void onUserPackagesSynced(ResponseObjects.BaseResponse response) throws Exception {
        Timber.i("Kullanıcı paketleri senkronize edildi.");
        if (!response.getError()) {
            syncPacketsFromServer();
        }
    }

    private static void onPackageSyncError(Throwable throwable) throws Exception {
        Timber.i(throwable.getMessage());
    }

    /**
     * Reads a fresh User from prefs on each call and fills in the learned-word count and current
     * engagement stats. The result only goes to the view here; nothing in this method writes it
     * back to prefs.
     */
    private User buildUpdatedUser(Integer masteredCount) throws Exception {
        User user = getDataManager().getPrefsHelper().getUser();
        user.setMasteredWordCount(masteredCount);
        user.setEngagement(getStats());
        return user;
    }

    private void updateUserView(User user) throws Exception {
        getView().setUser(user);
    }

    /**
     * A count of zero makes the view log out; any other count leaves the screen as it is.
     */
    private void onWordCountChecked(Integer wordCount) throws Exception {
        if (wordCount == 0) {
            getView().onLogout();
        }
    }

    private void onWordCountError(Throwable throwable) throws Exception {
        getView().showMessage("Hata: " + throwable.getLocalizedMessage());
    }

    /**
     * The restored flag is set before the branch, so it is recorded even when the restore left no
     * words and the user is logged out.
     */
    private void onBackupDataRestored(Integer kelimeSayisi) throws Exception {
        getDataManager().getPrefsHelper().setBackupRestored(true);
        if (kelimeSayisi == 0) {
            getView().onLogout();
        } else {
            getView().showError("Çalışma verilerin yüklendi.");
            getView().onSync();
        }
    }

    private static void logBackupError(Throwable throwable) throws Exception {
        Timber.i("Hata: %s", throwable.getLocalizedMessage());
    }

    /**
     * The sent flag is set only on a successful response, so showToast will try again on a later
     * call after a failed one.
     */
    private void onNotificationTokenSaved(ResponseObjects.BaseResponse response) throws Exception {
        if (!response.getError()) {
            getDataManager().getPrefsHelper().setFirebaseTokenSent();
            Timber.i("Bildirim kaydı yapıldı.");
        } else {
            Timber.i("Bildirim kaydı yapılamadı.");
        }
    }

    private static void onNotificationTokenError(Throwable throwable) throws Exception {
        Timber.i("Bildirim kaydı yapılamadı.");
    }

    /**
     * Zip combiner for insertPaketWithUnits. The first two values only make zip wait until all
     * three inserts have emitted; only the units list is passed on.
     */
    private static List combinePacketUnits(Long learnedCount, List words, List units) throws Exception {
        return units;
    }

    private static void onInvitationSaved(ResponseObjects.BaseResponse response) throws Exception {
        if (!response.getError()) {
            Timber.i("Davet kodu kaydedildi.");
        } else {
            Timber.i("Davet kodu kaydı yapılamadı: %s", response.getMessage());
        }
    }

    private static void onInvitationError(Throwable throwable) throws Exception {
        Timber.i("Davet kodu kaydı yapılamadı.%s", throwable.getLocalizedMessage());
    }

    /**
     * The reported flag is set for any response that arrives, whatever its error flag, so
     * reportSessionStats stops sending once the server answers; a transport error leaves the flag
     * unset.
     */
    private void onLaunchReported(ResponseObjects.BaseResponse response) throws Exception {
        getDataManager().getPrefsHelper().setLaunchReported();
    }

    private static void logLaunchReportError(Throwable throwable) throws Exception {
        Timber.i("HATA: %s", throwable.getLocalizedMessage());
    }

    /**
     * Only a successful response stores the invitation flag; a failed one is only logged.
     */
    private void onInviteCodeApplied(ResponseObjects.BaseResponse response) throws Exception {
        if (!response.getError()) {
            getDataManager().getPrefsHelper().setInvitationSaved();
            Timber.i("Davet kodu kaydedildi.");
        } else {
            Timber.i("Davet kodu kaydı yapılamadı.");
        }
    }

    private static void onInviteCodeError(Throwable throwable) throws Exception {
        Timber.i("Davet kodu kaydı yapılamadı.");
    }

    /**
     * The Boolean is unboxed, so a null would throw inside the filter and end goBack's chain
     * through onScoreUpdateError.
     */
    private static boolean isNotTrue(Boolean hasPendingScore) throws Exception {
        return !hasPendingScore;
    }

    /**
     * Zip combiner in goBack; the Boolean only pairs the emissions and the learned-word count is
     * passed on unchanged.
     */
    private static Integer pickCount(Boolean hasPendingScore, Integer masteredCount) throws Exception {
        return masteredCount;
    }

    /**
     * Returns the same map instance; goBack wraps it in fromCallable so it can be zipped as an
     * Observable.
     */
    private static java.util.Map asMap(java.util.Map data) throws Exception {
        return data;
    }

    /**
     * Adds the count as a string to the same map goBack built, e.g. 42 becomes "masteredWordCount"
     * = "42", and returns that map.
     */
    private static java.util.Map putMasteredCount(Integer masteredCount, java.util.Map data) throws Exception {
        data.put("masteredWordCount", String.valueOf(masteredCount));
        return data;
    }

    private ObservableSource<ResponseObjects.BaseResponse> requestScoreUpdate(java.util.Map data) throws Exception {
        return getDataManager().getNetworkHelper().updateScore(data);
    }

    /**
     * The pending score is reset for any response that arrives, including one whose error flag is
     * set.
     */
    private void onScoreUpdated(ResponseObjects.BaseResponse response) throws Exception {
        Timber.i("Puan ve temp puan güncellendi.");
        resetPendingScore();
    }

    private static void onScoreUpdateError(Throwable throwable) throws Exception {
        Timber.i("Puan güncellenirken hata meydana geldi: %s", throwable.getLocalizedMessage());
    }

    /**
     * Returns the temporary score from prefs; goBack sends it as "singlePoint", and
     * resetPendingScore sets it back to 0 after an upload.
     */
    private int getSinglePoint() {
        return getDataManager().getPrefsHelper().getTempScore();
    }

    private static boolean hasItems(List flatWords) throws Exception {
        return flatWords.size() > 0;
    }

    /**
     * Restores study data from the server backup. The server packets (an empty list when success
     * is 0) are zipped with the locally stored packet list, joined, and emitted one at a time;
     * each packet is inserted with its units and words, and the results are gathered into one
     * list. Because flatMap is used, inserts may overlap and finish in any order. The view shows a
     * waiting title on subscribe, hideProgress runs when the chain ends either way, and success
     * goes to onPacketsReady.
     */
    private void loadPacketWords() {
        getCompositeDisposable().add(getDataManager().getNetworkHelper().getUserBackup(
                        getDataManager().getPrefsHelper().getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(response -> extractPackets(response))
                .zipWith(getDataManager().getPackets(), (resp, learned) -> mergeLists(resp, learned))
                .flatMap(pakets -> flattenPackets(pakets))
                .flatMap(paket -> loadWordsForPacket(paket))
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCheckingMessage(disposable))
                .doOnTerminate(() -> hideProgress())
                .subscribe(insertedWordIds -> onPacketsReady(insertedWordIds),
                        throwable -> onBackupDataError(throwable)));
    }

    /**
     * Builds one map of string values per word, e.g. a word marked for suggested study and not
     * hard gives "zorunluCalisma" = "1" and "zorKelime" = "0". The level is sent as its enum
     * ordinal, so reordering that enum's constants changes the numbers the server receives. The
     * list is cast to List<Word>, so any other element type throws ClassCastException. All maps go
     * into one JSON string under "kelimelerJSON", with the user id under "userID".
     */
    private java.util.Map buildWordProgressJson(List flatWords) throws Exception {
        List wordList = new ArrayList();
        for (Word flatWord : (List<Word>) flatWords) {
            java.util.Map wordJson = new HashMap();
            wordJson.put("kelimeID", String.valueOf(flatWord.getKelimeId()));
            wordJson.put(StorageKeys.packetKey, String.valueOf(flatWord.getPaketId()));
            wordJson.put("dogruSayisi", String.valueOf(flatWord.getDogruSayisi()));
            wordJson.put("yanlisSayisi", String.valueOf(flatWord.getYanlisSayisi()));
            wordJson.put("zorunluCalisma", String.valueOf(flatWord.isSuggestedStudy() ? 1 : 0));
            wordJson.put("zorKelime", String.valueOf(flatWord.isHardWord() ? 1 : 0));
            wordJson.put("studyDate", String.valueOf(flatWord.getStudyDate()));
            wordJson.put("ogrenmeDurumu", String.valueOf(flatWord.getLevel().ordinal()));
            wordList.add(wordJson);
        }
        Gson gson = new GsonBuilder().create();
        java.util.Map data = new HashMap();
        data.put("userID", getUser().getUserId());
        data.put("kelimelerJSON", gson.toJson(wordList));
        return data;
    }

    /**
     * Returns the prefs score-synced flag as is; goBack carries on with the upload only when this
     * is false.
     */
    private boolean hasPendingScore() {
        return getDataManager().getPrefsHelper().isScoreSynced();
    }

    private ObservableSource<ResponseObjects.ActionResponse> requestWordProgressSync(java.util.Map data) throws Exception {
        return getDataManager().getNetworkHelper().syncWordProgress(data);
    }

    /**
     * A success value of 0 or an empty packet list both give an empty stream, so nothing
     * downstream runs and updateWordsVersionIfNeeded stores no version.
     */
    private static ObservableSource<Paket> toPacketStream(ResponseObjects.PaketsResponse response) throws Exception {
        if (response.getSuccess() == 0) {
            return Observable.empty();
        }
        if (response.getPakets().size() > 0) {
            return Observable.fromIterable(response.getPakets());
        }
        return Observable.empty();
    }

    /**
     * Runs after the word-progress upload for any response that arrives, so the words-version
     * check follows every completed upload.
     */
    private void onVersionChecked(ResponseObjects.ActionResponse response) throws Exception {
        Timber.i(response.getMessage());
        updateWordsVersionIfNeeded();
    }

    /**
     * Drops packets the user made, so the words refresh re-inserts only the packets supplied by
     * the server.
     */
    private static boolean isNotUserPacket(Paket paket) throws Exception {
        return !paket.isUserPaket();
    }

    private static void onWordProgressError(Throwable throwable) throws Exception {
        Timber.i("HATA: " + throwable.getMessage());
    }

    /**
     * Used by the words-version refresh; it inserts the packet, its units and its words through
     * insertPaketWithUnits.
     */
    private ObservableSource<List<Long>> loadPacketUnits(Paket paket) throws Exception {
        return insertPaketWithUnits(paket, true);
    }

    private static void onUserDataUpdated(ResponseObjects.BaseResponse response) throws Exception {
        Timber.i("Kullanıcı verisi güncellendi.");
    }

    /**
     * Called once per inserted packet, because the chain in updateWordsVersionIfNeeded has no
     * toList; the remote version is stored after each one. It is narrowed to int for storage.
     */
    private void onWordsVersionUpdated(long cached, List units) throws Exception {
        getDataManager().getPrefsHelper().setCachedWordsVersion((int) cached);
        Timber.i("Kelimeler güncellendi.");
    }

    private static void onUserDataUpdateError(Throwable throwable) throws Exception {
        Timber.i("Kullanıcı verisi güncellenemedi.");
    }

    /**
     * Shows a message on the view and logs the full throwable, type included.
     */
    private void onWordsVersionError(Throwable throwable) throws Exception {
        getView().showMessage("Kelimeler güncellenirken hata meydana geldi.");
        Timber.i("# HATA: dbWordsVersionUpdate: %s", throwable.toString());
    }

    /**
     * The count is not used; only a log line is written.
     */
    private static void onPacketsSynced(Integer count) throws Exception {
        Timber.i("Paketler senkronize edildi şeklinde güncellendi.");
    }

    /**
     * Writes the response body to a fixed file name inside saveDir, replacing any earlier file, so
     * saveDir must end with a separator, as the one built in navigateNext does. The sink is closed
     * before the file is emitted, so the next step sees a complete file. An IOException becomes
     * onError, and the body is closed in every case.
     */
    private static void downloadFacebookPhoto(String saveDir, ResponseBody body, ObservableEmitter emitter) throws Exception {
        try {
            File file = new File(saveDir + "fb_profile.jpg");
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                sink.writeAll(body.source());
            } finally {
                sink.close();
            }
            emitter.onNext(file);
            emitter.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        } finally {
            body.close();
        }
    }

    private static void onPacketsSyncError(Throwable throwable) throws Exception {
        Timber.i(throwable.getMessage());
    }

    /**
     * Observable.create defers the file write until subscription, so it runs on the io scheduler
     * set later in navigateNext's chain.
     */
    private static Observable<File> createPhotoDownload(String saveDir, ResponseBody body) throws Exception {
        return Observable.create(emitter -> downloadFacebookPhoto(saveDir, body, emitter));
    }

    private void onPhotoUploaded(ResponseObjects.BaseResponse response) throws Exception {
        getView().showMessage(response.getMessage());
    }

    /**
     * The emitted file only triggers the step; the upload sends whatever getProfileImageFile
     * returns.
     */
    private ObservableSource<ResponseObjects.BaseResponse> uploadDownloadedPhoto(File file) throws Exception {
        return uploadFacebookPhoto();
    }

    private void onPhotoUploadError(Throwable throwable) throws Exception {
        // A null message makes the view show R.string.some_error.
        getView().showCodedMessage(null, android.widget.Toast.LENGTH_SHORT);
        Timber.i(throwable.getMessage());
    }

    /**
     * Only a successful save sets the photo-saved flag, which makes navigateNext return early
     * later; on success openPackage then refreshes the user shown on the view.
     */
    private void onFacebookPhotoSaved(ResponseObjects.BaseResponse response) throws Exception {
        if (!response.getError()) {
            getDataManager().getPrefsHelper().setProfilePhotoSaved();
            Timber.i("Facebook fotosu indirilip sunucuya kaydedildi.");
            openPackage();
        } else {
            Timber.i("Facebook fotosu indirip sunucuya kaydetme işlemi başarısız oldu.");
        }
    }

    /**
     * Counts all stored words and passes the number to onBackupDataRestored, which chooses between
     * logout and a sync.
     */
    private void loadMasteredWordCount() {
        getCompositeDisposable().add(getDataManager().countWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onBackupDataRestored(result),
                        throwable -> logBackupError(throwable)));
    }

    private static void onPhotoDownloadError(Throwable throwable) throws Exception {
        Timber.i("Facebook fotosu indirilemedi.");
    }

    /**
     * A first study time of 0 counts as never set, so the first-study timestamp is written once
     * and later calls keep it.
     */
    private void initStudyTimeIfEmpty() {
        long studyTime = getDataManager().getPrefsHelper().getStudyTimes().getFirstStudyTime();
        if (studyTime == 0) {
            getDataManager().getPrefsHelper().initFirstStudyTime();
        }
    }

    private void saveInstalledPacketCount(Integer count) throws Exception {
        getDataManager().getPrefsHelper().putInt("key_installed_paket_count", count);
    }

    /**
     * Zip subscribes to the packet insert, the unit insert and the word insert and emits once all
     * three have each emitted, passing on only the units list through combinePacketUnits. An error
     * in any one of them fails the whole zip, and so the calling chain.
     */
    private Observable<List<Long>> insertPaketWithUnits(Paket paket, boolean isUpdate) {
        return Observable.zip(
                getDataManager().insertPacket(paket),
                getDataManager().insertUnits(paket.getUnits()),
                getDataManager().insertWords(paket.getUnits()),
                (learnedCount, words, units) -> combinePacketUnits(learnedCount, words, units)
        );
    }

    private static void onMasteredCountError(Throwable throwable) throws Exception {
        Timber.i("Hata: " + throwable.getLocalizedMessage());
    }

    /**
     * Called from doOnTerminate in loadPacketWords, so it runs after both success and error; it
     * calls the view's showProgress.
     */
    private void hideProgress() throws Exception {
        getView().showProgress();
    }

    /**
     * Runs on the main thread with the gathered insert results, which are not read; clearDatabase
     * is called before loadMasteredWordCount starts the word count.
     */
    private void onPacketsReady(List insertedWordIds) throws Exception {
        getDataManager().clearDatabase();
        loadMasteredWordCount();
    }

    /**
     * Both values are reset together: with the flag true, goBack's filter stops the next upload
     * until the flag is cleared again.
     */
    private void resetPendingScore() {
        getDataManager().getPrefsHelper().setScoreSynced(true);
        getDataManager().getPrefsHelper().setTempScore(0);
    }

    private void onBackupDataError(Throwable throwable) throws Exception {
        getView().showMessage("Çalışma verilerin yüklenirken hata meydana geldi.");
        Timber.i("getUserBackupDataAndSaveToDb ## HATA: %s", throwable.toString());
    }

    /**
     * Counts mastered packets in the local store and logs; no server call is made here.
     */
    private void syncPacketsFromServer() {
        getCompositeDisposable().add(getDataManager().countMasteredPackets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPacketsSynced(result),
                        throwable -> onPacketsSyncError(throwable)));
    }

    /**
     * Copies into a new list rather than returning the response's own list, so mergeLists can
     * append to it without changing the response.
     */
    private static List extractPackets(ResponseObjects.PaketsResponse response) throws Exception {
        List packets = new ArrayList();
        if (response.getSuccess() != 0) {
            packets.addAll(response.getPakets());
        }
        return packets;
    }

    /**
     * Builds a multipart upload: the image bytes as part "file" with a wildcard media type, and
     * the file name as a plain-text description. The Observable is returned unsubscribed, so it
     * runs on the schedulers of the caller's chain.
     */
    private Observable<ResponseObjects.BaseResponse> uploadFacebookPhoto() {
        File userPhoto = getDataManager().getProfileImageFile();
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), userPhoto);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", userPhoto.getName(), requestFile);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), userPhoto.getName());
        return getDataManager().getNetworkHelper().uploadProfilePhoto(body, description, getUser().getUserId());
    }

    /**
     * Appends to the first list and returns it, so server packets come first and local packets
     * after them.
     */
    private static List mergeLists(List packets, List learned) throws Exception {
        packets.addAll(learned);
        return packets;
    }

    /**
     * Builds the same multipart request as uploadFacebookPhoto but subscribes to it itself,
     * reporting the server's message or a coded error to the view.
     */
    private void uploadProfilePhoto() {
        File userPhoto = getDataManager().getProfileImageFile();
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), userPhoto);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", userPhoto.getName(), requestFile);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), userPhoto.getName());
        getCompositeDisposable().add(getDataManager().getNetworkHelper().uploadProfilePhoto(body, description, getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPhotoUploaded(response),
                        throwable -> onPhotoUploadError(throwable)));
    }

    /**
     * An empty list yields an empty stream, so no inserts run and the chain's toList emits an
     * empty list.
     */
    private static ObservableSource<Paket> flattenPackets(List pakets) throws Exception {
        if (pakets.size() > 0) {
            return Observable.fromIterable(pakets);
        }
        return Observable.empty();
    }

    private ObservableSource<List<Long>> loadWordsForPacket(Paket paket) throws Exception {
        return insertPaketWithUnits(paket, false);
    }

    private void showCheckingMessage(Disposable d) throws Exception {
        getView().showTitle("Önceki çalışma verileriniz kontrol ediliyor. Bu işlem 20-30 saniye sürebilir. Lütfen bekleyin...");
    }

    /**
     * Drops an empty packet list, so showEmptyState sends nothing when no packets are stored
     * locally.
     */
    private static boolean hasPackets(List pakets) throws Exception {
        return pakets.size() > 0;
    }

    /**
     * Sets the units on the packet object itself and returns the same instance.
     */
    private static Paket attachUnits(Paket paket, List units) throws Exception {
        paket.setUnits(units);
        return paket;
    }

    /**
     * Just emits one item, so the zip emits at most one packet with the first unit list from
     * getUnits.
     */
    private ObservableSource<Paket> loadUnitsForPacket(Paket paket) throws Exception {
        return Observable.just(paket).zipWith(getDataManager().getUnits(paket), (packet, units) -> attachUnits(packet, units));
    }

    @Override
    public void showLoading() {
        getDataManager().getPrefsHelper().updateLaunchState();
    }

    /**
     * Puts each given string into a JSON array, e.g. {"a","b"} becomes the text ["a","b"], and
     * sends that text as "invitation_ids" with the user id.
     */
    @Override
    public void requestPermissions(String[] permissionArray) {
        JSONArray permissions = new JSONArray();
        for (String permission : permissionArray) {
            permissions.put(permission);
        }
        java.util.Map<String, String> data = new HashMap<>();
        data.put("userId", getUser().getUserId());
        data.put("invitation_ids", permissions.toString());
        Timber.i("c: %s", permissions.toString());
        getCompositeDisposable().add(getDataManager().getNetworkHelper().sendInvitations(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onInvitationSaved(result),
                        throwable -> onInvitationError(throwable)));
    }

    /**
     * Counts locally stored packets and saves the number under "key_installed_paket_count".
     */
    @Override
    public void hideLoading() {
        getCompositeDisposable().add(getDataManager().countPackets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> saveInstalledPacketCount(count),
                        throwable -> onMasteredCountError(throwable)));
    }

    /**
     * Uploads the locally stored packets to the server. A non-empty packet list is split into
     * single packets, each gets its units attached, and the packets are gathered back into one
     * list, serialized by buildDataJsonMap and sent with requestUserPackages. The whole chain up
     * to the request runs on io; only the response handling moves to the main thread.
     */
    @Override
    public void showEmptyState() {
        getCompositeDisposable().add(getDataManager().loadPackets()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(pakets -> hasPackets(pakets))
                .flatMap(pakets -> Observable.fromIterable(pakets))
                .flatMap(paket -> loadUnitsForPacket(paket))
                .toList()
                .toObservable()
                .map(pakets -> buildDataJsonMap(pakets))
                .flatMap(data -> requestUserPackages(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUserPackagesSynced(response),
                        throwable -> onPackageSyncError(throwable)));
    }

    @Override
    public void showError() {
        getDataManager().getPrefsHelper().setIntroCompleted(true);
    }

    /**
     * Sends the given code as the inviting user's id, paired with the current user as the new
     * user.
     */
    @Override
    public void showMessage(String invitationCode) {
        java.util.Map<String, String> data = new HashMap<>();
        data.put("newUserId", getUser().getUserId());
        data.put("invitingUserId", invitationCode);
        getCompositeDisposable().add(getDataManager().getNetworkHelper().saveInvitingUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onInviteCodeApplied(result),
                        throwable -> onInviteCodeError(throwable)));
    }

    @Override
    public boolean isPurchased() {
        return getDataManager().getPrefsHelper().isPremium();
    }

    /**
     * Writes false, which clears the stored check result under that key.
     */
    @Override
    public void refreshList() {
        getDataManager().getPrefsHelper().putBoolean("isOldUserCheckCompleted", false);
    }

    /**
     * Uploads the progress of every stored word, and only when there is at least one word. After
     * the upload, onVersionChecked starts the words-version check, so with no words that check is
     * not reached from here.
     */
    @Override
    public void clearData() {
        getCompositeDisposable().add(getDataManager().getWords()
                .subscribeOn(Schedulers.io())
                .filter(flatWords -> hasItems(flatWords))
                .map(flatWords -> buildWordProgressJson(flatWords))
                .flatMap(data -> requestWordProgressSync(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onVersionChecked(response),
                        throwable -> onWordProgressError(throwable)));
    }

    /**
     * Refreshes server packets only when the remote words version is newer than the cached one:
     * cached 3 with remote 4 goes on, while 4 with 4 or 5 with 4 returns here. The backup response
     * is split into packets, packets the user made are dropped, and each remaining one is inserted
     * with its units and words; each finished insert stores the remote version.
     */
    public void updateWordsVersionIfNeeded() {
        long st_version = getRemoteConfig().getWordsVersion();
        long cached = getDataManager().getPrefsHelper().getCachedWordsVersion();

        if (cached >= st_version) return;

        getCompositeDisposable().add(getDataManager().getNetworkHelper().getUserBackup(
                        getDataManager().getPrefsHelper().getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(response -> toPacketStream(response))
                .filter(paket -> isNotUserPacket(paket))
                .flatMap(paket -> loadPacketUnits(paket))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onWordsVersionUpdated(st_version, list),
                        throwable -> onWordsVersionError(throwable)));
    }

    /**
     * Nothing is saved when the data manager, the prefs helper or the purchase is null. If
     * JsonConfig throws JSONException, jsonConfig stays null and savePurchase is still called with
     * null.
     */
    @Override
    public void onPurchase(Purchase purchase) {
        if (getDataManager() != null
                && getDataManager().getPrefsHelper() != null
                && purchase != null) {
            JsonConfig jsonConfig = null;
            try {
                jsonConfig = new JsonConfig(
                        purchase.getOriginalJson(),
                        purchase.getSignature(),
                        317
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }

            getDataManager().getPrefsHelper().savePurchase(jsonConfig);
        }
    }

    /**
     * Sends the app version, device info, API level, a user type of 10 for premium and 0
     * otherwise, and three session counts from getStats. There is no subscribeOn in this chain, so
     * it is subscribed on the calling thread.
     */
    @Override
    public void showDialog() {
        java.util.Map<String, String> data = new HashMap<>();
        data.put("userId", getUser().getUserId());
        data.put("appVersionCode", String.valueOf(317));
        data.put("deviceInfo", AppUtils.getDeviceInfo());
        data.put("apiCode", String.valueOf(Build.VERSION.SDK_INT));
        data.put("userType", String.valueOf(isUserPremium() ? 10 : 0));

        Engagement engagement = getStats();
        data.put("count_of_all_sessions", String.valueOf(engagement.getAllSessionCount()));
        data.put("count_of_completed_sessions", String.valueOf(engagement.getCompletedSessionCount()));
        data.put("count_of_broken_sessions", String.valueOf(engagement.getBrokenSessionCount()));

        getCompositeDisposable().add(getDataManager().getNetworkHelper().updateUserData(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUserDataUpdated(result),
                        throwable -> onUserDataUpdateError(throwable)));
    }

    /**
     * Fetches the profile photo once; the saved flag makes later calls return at once. The URL
     * depends on the login type: GOOGLE uses the signed-in user's photo URL only when the user and
     * URL are non-null, FACEBOOK builds a graph URL from the social id, and EMAIL points to the
     * app's own picture folder. Any other case leaves the URL empty. The image is downloaded,
     * written under external storage, uploaded, and the result goes to onFacebookPhotoSaved; any
     * error is only logged.
     */
    @Override
    public void navigateNext() {
        if (getDataManager().getPrefsHelper().isProfilePhotoSaved()) return;

        User user = getUser();
        String imageUrl = "";
        switch (user.getLoginType()) {
            case GOOGLE:
                if (getView().getFirebaseUser() != null
                        && getView().getFirebaseUser().getPhotoUrl() != null) {
                    imageUrl = String.valueOf(getView().getFirebaseUser().getPhotoUrl());
                }
                break;
            case FACEBOOK:
                imageUrl = "https://graph.facebook.com/" + getUser().getSocialId() + "/picture?type=large";
                break;
            case EMAIL:
                imageUrl = "https://www.app-host.example/data/ProfilePictures/" + user.getUserId() + ".jpg";
                break;
        }

        // The trailing slash is needed because downloadFacebookPhoto joins this path to the file
        // name without a separator.
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VocabBuilder/";
        getCompositeDisposable().add(getDataManager().getNetworkHelper().downloadFile(imageUrl)
                .flatMap(body -> createPhotoDownload(saveDir, body))
                .flatMap(file -> uploadDownloadedPhoto((File) file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onFacebookPhotoSaved(response),
                        throwable -> onPhotoDownloadError(throwable)));
    }

    @Override
    public boolean isDictionaryEnabled() {
        return getDataManager().getPrefsHelper().isDictionaryOn();
    }

    /**
     * Reads the user from prefs on each call, so values changed in prefs show at the next call.
     */
    @Override
    public User getUser() {
        return getDataManager().getPrefsHelper().getUser();
    }

    /**
     * Defaults are set up first so the steps below find them. With the dictionary off and login
     * not skipped, the view is sent to login success and nothing else runs. Otherwise the
     * backup-checked flag chooses between a full restore (loadPacketWords) and a plain word-count
     * check (showResults). Premium users also get the launch report, which sends at most until
     * onLaunchReported sets its flag.
     */
    @Override
    public void refreshWords() {
        ensureDataInitialized();
        if (!isDictionaryEnabled() && !getDataManager().getPrefsHelper().isLoginSkipped()) {
            getView().onLoginSuccess();
            return;
        }
        if (!getDataManager().getPrefsHelper().isBackupChecked()) {
            loadPacketWords();
        } else {
            showResults();
        }
        if (isUserPremium()) {
            reportSessionStats();
        }
    }

    /**
     * Returns early when no view is attached, since updateUserView calls getView().
     * buildUpdatedUser runs on the main thread, after observeOn.
     */
    @Override
    public void openPackage() {
        if (!isViewAttached()) return;
        getCompositeDisposable().add(getDataManager().countLearnedWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(masteredCount -> buildUpdatedUser(masteredCount))
                .subscribe(user -> updateUserView(user)));
    }

    @Override
    public void showResults() {
        getCompositeDisposable().add(getDataManager().countWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordCount -> onWordCountChecked(wordCount),
                        throwable -> onWordCountError(throwable)));
    }

    /**
     * The argument is the notification token: it is stored in prefs before sending and posted as
     * "firebase_token" with the user id. Once a send succeeds, later calls return early.
     */
    @Override
    public void showToast(String invitationCode) {
        if (getDataManager() != null) {
            if (getDataManager().getPrefsHelper().isFirebaseTokenSent()) return;

            java.util.Map<String, String> data = new HashMap<>();
            data.put("uid", getUser().getUserId());
            data.put("firebase_token", invitationCode);

            getDataManager().getPrefsHelper().setFirebaseToken(invitationCode);

            getCompositeDisposable().add(getDataManager().getNetworkHelper().sendFirebaseToken(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onNotificationTokenSaved(result),
                            throwable -> onNotificationTokenError(throwable)));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (getDataManager() != null && getDataManager().getPrefsHelper() != null) {
            getDataManager().getPrefsHelper().saveLoadingState(loading);
        }
    }

    /**
     * The upload starts only when saveBitmap reports true; on false nothing is sent and no message
     * is shown.
     */
    @Override
    public void showImage(Bitmap bitmap) {
        if (getDataManager().saveBitmap(bitmap)) {
            uploadProfilePhoto();
        }
    }

    /**
     * Sends launch and session statistics once, until onLaunchReported sets the reported flag. If
     * no purchase is stored, or reading it throws JSONException, the order id, token and time are
     * sent as empty strings and app_version as "1".
     */
    public void reportSessionStats() {
        if (getDataManager().getPrefsHelper().isLaunchReported()) return;
        java.util.Map<String, String> data = new HashMap<>();
        JsonConfig jsonConfig = null;
        try {
            jsonConfig = getDataManager().getPrefsHelper().getPurchase();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        data.put("userId", getUser().getUserId());
        data.put("total_launch_count", String.valueOf(getDataManager().getPrefsHelper().getLaunchCount()));
        data.put("completed_session_count", String.valueOf(getStats().getCompletedSessionCount()));
        data.put("broken_session_count", String.valueOf(getStats().getBrokenSessionCount()));
        data.put("how_many_days_after_install", String.valueOf(getStats().getDaysAfterInstall()));
        data.put("where_user_comes", String.valueOf(getDataManager().getPrefsHelper().getReferrer()));
        data.put("learned_word_count", String.valueOf(getDataManager().getPrefsHelper().getWordStats().getLearnedWordCount()));
        data.put("order_id", jsonConfig != null ? jsonConfig.getOrderId() : "");
        data.put("purchase_token", jsonConfig != null ? jsonConfig.getPurchaseToken() : "");
        data.put("purchase_time", jsonConfig != null ? String.valueOf(jsonConfig.getPurchaseTime()) : "");
        data.put("app_version", jsonConfig != null ? String.valueOf(jsonConfig.getAppVersion()) : "1");

        getCompositeDisposable().add(getDataManager().getNetworkHelper().sendLaunchStats(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLaunchReported(result),
                        throwable -> logLaunchReportError(throwable)));
    }

    /**
     * Applies default settings only while the initialized flag is unset, then sets it, so the
     * defaults are written once and later calls skip them.
     */
    public void ensureDataInitialized() {
        if (!getDataManager().getPrefsHelper().isDatabaseInitialized()) {
            getDataManager().setDefaultSettings();
            getDataManager().getPrefsHelper().setDatabaseInitialized(true);
        }
    }

    /**
     * Uploads the user's score and temporary score when the score-synced flag is false. The map is
     * filled on the calling thread with the current values, and the flag is read at once by
     * Observable.just, not at subscription. With the flag true the filter emits nothing and the
     * zip completes without a request. Otherwise the learned-word count is added, e.g. 42 gives
     * "masteredWordCount" = "42", the map is sent, and onScoreUpdated resets the temporary score.
     */
    @Override
    public void goBack() {
        java.util.Map data = new HashMap();
        data.put("userId", getUser().getUserId());
        data.put("userScore", String.valueOf(getUser().getScore()));
        data.put("singlePoint", String.valueOf(getSinglePoint()));

        getCompositeDisposable().add(Observable.just(hasPendingScore())
                .subscribeOn(Schedulers.io())
                .filter(hasPendingScore -> isNotTrue(hasPendingScore))
                .zipWith(getDataManager().countLearnedWords().subscribeOn(Schedulers.io()), (hasPendingScore, masteredCount) -> pickCount(hasPendingScore, masteredCount))
                .observeOn(Schedulers.io())
                .zipWith(Observable.fromCallable(() -> asMap(data)), (masteredCount, data1) -> putMasteredCount(masteredCount, data1))
                .flatMap(data1 -> requestScoreUpdate(data1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onScoreUpdated(response),
                        throwable -> onScoreUpdateError(throwable)));
    }

    /**
     * The first study time is set only if it is still unset, while the last open time is updated
     * on every call.
     */
    @Override
    public void showSettings() {
        initStudyTimeIfEmpty();
        getDataManager().getPrefsHelper().updateLastOpenTime();
    }
}
