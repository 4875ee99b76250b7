/*
 * Implements the word-list data operations on top of three repositories and passes preferences and
 * the API service up to DataManager. Most methods return the repository Observable unchanged.
 * Inserting a word also reloads its paket, flags it as not synced and writes it back, and the
 * result keeps only the new word id.
 */
package wordlist.mvp;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

public class WordDataSourceImpl extends DataManager implements WordDataSource{
    private WordRepository wordDao;
    private PaketRepository paketDao;
    private UnitRxRepository unitDao;

    @Inject
    WordDataSourceImpl(Context context, AppPreferences preferences, ApiService apiService, WordRepository wordDao, PaketRepository paketDao, UnitRxRepository unitDao) {
        super(preferences, apiService);
        this.wordDao = wordDao;
        this.paketDao = paketDao;
        this.unitDao = unitDao;
    }

    // Marks the paket as not synced and stores the change.
    private Observable<Integer> countWordsOf (long paketId) {
        // Each Paket emitted by the lookup is mutated in place and then written back. flatMap
        // merges the results of every update, so a lookup that emits again triggers another write.
        return paketDao.observePaketById(paketId)
                .map(WordDataSourceImpl::markPaketUnsynced)
                .flatMap(this::updatePaket);
    }

    @Override
    public Observable<Long> insertWord(Word word) {
        // zipWith pairs the n-th insert result with the n-th paket update and keeps the insert id.
        // For example, if the insert emits 42 and the update emits 1, subscribers see 42. The
        // stream ends when either side ends without a partner.
        return wordDao.insertWordAsync(word)
                .zipWith(countWordsOf(word.getPaketId()), WordDataSourceImpl::returnFirst);
    }

    /**
     * Changes and returns the same Paket object rather than a copy.
     */
    private static Paket markPaketUnsynced (Paket p) throws Exception {
        p.setUserPaketSynced(false);
        return p;
    }

    private ObservableSource updatePaket (Paket p) throws Exception {
        return paketDao.observeUpdatePaket(p);
    }

    @Override
    public Observable<Long> insertPaket(Paket paket) {
        return paketDao.observeInsertPaket(paket);
    }

    @Override
    public Observable<Long> insertUnit(Unit unit) {
        return unitDao.rxInsertUnit(unit);
    }

    @Override
    public Observable<List<Paket>> getPakets() {
        return paketDao.observeUserPakets();
    }

    @Override
    public Observable<List<Word>> searchWords(String title, long paketId) {
        return wordDao.searchWordsAsync(title, paketId);
    }

    @Override
    public Observable<List<Unit>> getUnits(long paketId) {
        return unitDao.rxGetUnitsByPaketId(paketId);
    }

    @Override
    public Observable<String> getPaketTitle(long paketId) {
        return paketDao.observePaketTitle(paketId);
    }

    @Override
    public Observable<List<Word>> findWordsByText(String text) {
        return wordDao.searchWordsByEnglishAsync(text);
    }

    private static Long returnFirst (Long l, Integer i) throws Exception {
        return l;
    }
}
