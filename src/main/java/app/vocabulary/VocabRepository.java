/*
 * Implements VocabDataSource by delegating to the paket, unit and word stores, most methods
 * returning the store's stream directly. Saving a word is the one combined operation: the word
 * insert is zipped with a stream that loads the word's paket, clears its synced flag and writes it
 * back, so the inserted id is emitted only after both the insert and that paket update emit.
 * Preferences and the API service are handed to DataManager.
 */
package app.vocabulary;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import app.mvp.DataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

public class VocabRepository extends DataManager implements VocabDataSource {

    private PaketRepository paketDao;
    private UnitRxRepository unitDao;
    private WordRepository wordDao;

    @Inject
    VocabRepository(AppPreferences prefsHelper, ApiService apiHelper, PaketRepository paketDao, UnitRxRepository unitDao, WordRepository wordDao) {
        super(prefsHelper, apiHelper);
        this.paketDao = paketDao;
        this.unitDao = unitDao;
        this.wordDao = wordDao;
    }

    @Override
    public Observable<Long> insertWord(Word word) {
        // The zip function keeps the word's row id and drops the update result; if the paket
        // lookup emits nothing, no id is emitted.
        return wordDao.insertWordAsync(word)
                .zipWith(ensurePaketSynced(word.getPaketId()), (id, i) -> id
                );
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
    public Observable<List<Paket>> getAllPakets() {
        return paketDao.observeUserPakets();
    }

    @Override
    public Observable<List<Word>> searchWords(String engWord, long paketId) {
        return wordDao.searchWordsAsync(engWord, paketId);
    }

    @Override
    public Observable<List<Unit>> getUnitsByPaket(long paketId) {
        return unitDao.rxGetUnitsByPaketId(paketId);
    }

    /**
     * Each paket emitted for the id is flagged unsynced and then passed to the update stream.
     */
    private Observable<Integer> ensurePaketSynced(long paketId) {
        return paketDao.observePaketById(paketId)
                .map(VocabRepository::markPaketUnsynced)
                .flatMap(this::syncPaket);
    }

    private static Paket markPaketUnsynced(Paket paket) throws Exception {
        paket.setUserPaketSynced(false);
        return paket;
    }

    private ObservableSource syncPaket(Paket paket) throws Exception {
        return paketDao.observeUpdatePaket(paket);
    }
}
