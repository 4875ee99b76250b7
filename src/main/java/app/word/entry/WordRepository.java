/*
 * Implements the word-entry data source on top of three persistence repositories and passes the
 * preferences and the API service up to DataManager. Most methods forward to a single repository
 * call. Saving a word also rewrites the paket the word belongs to.
 */
package app.word.entry;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import app.mvp.DataManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class WordRepository extends DataManager implements WordDataSource {

    private PaketRepository paketDao;
    private UnitRxRepository unitDao;
    private com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository wordDao;

    @Inject
    WordRepository(AppPreferences preferences, ApiService apiService,
                          PaketRepository paketDao, UnitRxRepository unitDao,
                          com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository wordDao){
        super(preferences, apiService);
        this.paketDao = paketDao;
        this.unitDao = unitDao;
        this.wordDao = wordDao;
    }

    @Override
    public Observable<Long> saveWord(final Word word) {
        // Saving a word marks its paket as not synced; the result is the inserted word's id
        Observable<Long> zip = wordDao.insertWordAsync(word).zipWith(
                paketDao.observePaketById(word.getPaketId())
                .map(paket -> {
                    // The word's paket is loaded by id, marked as not synced and written back, and
                    // zip subscribes to the insert and to this chain together.
                    paket.setUserPaketSynced(false);
                    return paket;
                })
                .flatMap(paket -> paketDao.observeUpdatePaket(paket)),
                (aLong, updatedCount) -> aLong);
        // zip emits only once both sides have emitted, so the id arrives after the paket update
        // has emitted its count. If the paket stream ends without an item, no id is emitted, and
        // an error on either side fails the save.
        return zip;
    }

    @Override
    public Observable<Long> savePaket(Paket paket) {
        // Forwards to the paket repository; the presenter uses it to store the default paket.
        return paketDao.observeInsertPaket(paket);
    }

    @Override
    public Observable<Long> saveUnit(Unit unit) {
        return unitDao.rxInsertUnit(unit);
    }

    @Override
    public Observable<List<Paket>> loadPakets() {
        return paketDao.observeUserPakets();
    }

    @Override
    public Observable<List<Unit>> loadUnits(long  paketId) {
        return unitDao.rxGetUnitsByPaketId(paketId);
    }
}
