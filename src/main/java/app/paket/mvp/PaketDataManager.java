/*
 * Implements PaketDataSource on top of StudyRepositoryImpl, using the paket, unit, word and
 * progress repositories plus app resources. loadPakets turns each stored paket list into pakets
 * that carry their total and learned word counts. The write methods chain repository calls so that
 * each step starts from the previous step's result, as deletePaketData does for the paket, then
 * its units, words and progress. downloadPaketData uses callbacks instead: it downloads the
 * paket's zip, unpacks it and then reports to an ActionCallback.
 */
package app.paket.mvp;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import app.alarm.ActionCallback;
import app.alarm.ImageDownloadTask;
import app.alarm.ListUtils;
import app.alarm.UnzipTask;

import app.raltarix.HardWordRepository;

import app.mvp.StudyRepositoryImpl;

import app.rating.RatingPromptConfig;

import app.studytime2.StudyTimeUseCase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaketDataManager extends StudyRepositoryImpl implements PaketDataSource
{
    private PaketRepository paketDao5;
    private UnitRxRepository unitDao5;
    private Context context;
    private WordRepository wordDao10;
    private HardWordRepository progressStore;

    /**
     * Every repository goes to the superclass and is also kept in a field here; preferencesHelper,
     * apiHelper and ratingDataSource are not stored locally, so preferences are reached through
     * super.getPrefsHelper().
     */
    @Inject
    PaketDataManager(Context context,
                     AppPreferences preferencesHelper,
                     ApiService apiHelper,
                     WordRepository wordDao10,
                     UnitRxRepository unitDao5,
                     PaketRepository paketDao5,
                     HardWordRepository progressStore,
                     StudyTimeUseCase ratingDataSource) {
        super(preferencesHelper,
                apiHelper,
                wordDao10,
                unitDao5,
                paketDao5,
                progressStore,
                ratingDataSource);
        this.context = context;
        this.wordDao10 = wordDao10;
        this.paketDao5 = paketDao5;
        this.unitDao5 = unitDao5;
        this.progressStore = progressStore;
    }

    /**
     * Closes the stream through try-with-resources and returns null on IOException; the buffer is
     * sized from available(), filled by one read call and decoded with the platform default
     * charset.
     */
    private String readStreamToString(InputStream inputStream) {
        try (InputStream stream = inputStream) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer, 0, size);
            return new String(buffer);
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Flattens the words of all units into one list in unit order and inserts them in a single
     * call; a paket whose units have no words passes an empty list.
     */
    @Override
    public Observable<List<Long>> insertWordsOf(Paket paket) {
        List<Word> woList = new ArrayList<>();
        for (Unit unit : paket.getUnits()) {
            woList.addAll(unit.getWords());
        }
        return wordDao10.insertWordsAsync(woList);
    }

    /**
     * The second parameter of this helper and the next two only fits the value that the flatMap
     * chain in deletePaketData passes along; each helper deletes by po.getPaketId() alone.
     */
    private ObservableSource deleteUnits(Paket po, Integer paketId) throws Exception {
        return this.unitDao5.rxDeleteUnitsByPaketId(po.getPaketId());
    }

    private ObservableSource deleteWords(Paket po, Integer unitCount) throws Exception {
        return this.wordDao10.deleteByPaketIdAsync(po.getPaketId());
    }

    private ObservableSource deleteProgress(Paket po, Integer wordCount) throws Exception {
        return this.progressStore.deleteByPaket(po.getPaketId());
    }

    @Override
    public Observable<List<Paket>> loadPakets() {
        // concatMap keeps the pakets in list order, and each paket waits for its total count and
        // then its learned count; toList emits only when observeAllPakets completes.
        return paketDao5.observeAllPakets()
                .concatMap(pakets -> Observable.fromIterable(pakets))
                .concatMap(po -> this.loadTotalWordCount(po))
                .concatMap(po -> this.loadLearnedWordCount(po))
                .toList()
                .toObservable();
    }

    @Override
    public RatingPromptConfig loadRatingDialogData() {
        Gson gson = new GsonBuilder().create();

        String config = super.getPrefsHelper().getSettings().getRatingDialogData();

        // Fall back to the bundled defaults when no stored config is present
        if (!ListUtils.isNotEmpty(config)) {
            config = readStreamToString(context
                    .getResources()
                    .openRawResource(R.raw.default_rating_dialog_data));
        }

        // If the raw resource could not be read, config is null and Gson returns null for it, so a
        // caller can receive a null config.
        return gson.fromJson(config, RatingPromptConfig.class);
    }

    @Override
    public Observable<Long> insertPaket(Paket paket) {
        return paketDao5.observeInsertPaket(paket);
    }

    @Override
    public Observable<Integer> getPaketWordCount(long count) {
        // The presenter passes a paket id here, and the paket is marked as having its pictures downloaded.
        return paketDao5.observeMarkPictureDownloaded(count);
    }

    @Override
    public void downloadPaketData(Paket paket, ActionCallback callback) {

        // For a paket id of 7 this gives the base_url string followed by data/7.zip, so the slash
        // before data/ has to come from base_url.
        String url = context.getString(R.string.base_url) + "data/" + paket.getPaketId() + ".zip";
        String[] urls = {url};
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File directory = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Every paket is downloaded to the same data.zip name in the app's external Downloads
        // folder.
        String destinationFile = new File(directory, "/data.zip").getAbsolutePath();

        // Once the archive is downloaded, unpack it before reporting success
        class DefaultDownloadListener implements ImageDownloadTask.DownloadListener {
            @Override
            public void onFailure() {
                callback.onCancel();
            }

            @Override
            public void onSuccess() {
                UnzipTask.UnzipCallback unzipCallback = new UnzipTask.UnzipCallback() {
                    @Override
                    public void onFailure() {
                        callback.onCancel();
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                };
                // UnzipTask receives only the context and the callback, not destinationFile;
                // callback.onSuccess fires only after both the download and the unzip succeed.
                new UnzipTask(context, unzipCallback).execute();
            }
        }
        new ImageDownloadTask(destinationFile, context, new DefaultDownloadListener())
                .execute(urls);
    }

    @Override
    public Observable<List<Long>> insertUnitWords(Paket paket) {
        // The words are inserted first and their ids are discarded; the emitted list holds the ids
        // returned by rxInsertUnits.
        return insertWordsOf(paket)
                .flatMap(wordIds -> unitDao5.rxInsertUnits(paket.getUnits()));
    }

    private ObservableSource<Paket> loadTotalWordCount(Paket po) throws Exception {
        // fromCallable emits po once, so zip yields at most one paket, paired with the first
        // count, which is queried on the io scheduler; the same Paket object is updated in place.
        // If the count source completes without a value, the paket is left out of the loadPakets
        // list.
        return Observable.fromCallable(() -> po)
                .zipWith(this.wordDao10.countTotalWordsByPaketAsync(po.getPaketId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                        (Paket paket, Integer totalWordCount) -> {
                            paket.setTotalWordCount(totalWordCount);
                            return paket;
                        });
    }

    private ObservableSource<Paket> loadLearnedWordCount(Paket po) throws Exception {
        // Follows the pattern of loadTotalWordCount, but countStudyWordsAsync fills the learned
        // word count.
        return Observable.fromCallable(() -> po)
                .zipWith(this.wordDao10.countStudyWordsAsync(po.getPaketId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                        (Paket paket, Integer learnedWordCount) -> {
                            paket.setLearnedWordCount(learnedWordCount);
                            return paket;
                        });
    }

    @Override
    public Observable<Integer> deletePaketData(Paket po) {
        // Deletion runs in this order: paket, units, words, progress. Each flatMap starts the next
        // delete for every value the previous step emits, and the result carries the progress
        // delete counts; the casts are needed because the helpers return a raw ObservableSource.
        return paketDao5.observeDeletePaket(po)
                .flatMap(count -> deleteUnits(po, count))
                .flatMap(unitCount1 -> deleteWords(po, (Integer) unitCount1))
                .flatMap(wordCount1 -> deleteProgress(po, (Integer) wordCount1));

    }

    @Override
    public Observable<Integer> getPaketLearnedCount(long count) {
        // The argument is a paket id, since PaketPresenterImpl passes getPaketId(); the presenter
        // stores the value from observeUserPaketRank as the paket's rank.
        return paketDao5.observeUserPaketRank(count);
    }
}
