/*
 * Stores and reads user content (pakets, units and words) through three injected repositories, and
 * passes preferences and api to the DataManager superclass. Most calls delegate directly to one
 * repository. saveWord is the exception: it inserts the word and, zipped alongside, reloads the
 * word's paket, clears the paket's user-synced flag and writes it back, then emits the inserted
 * word's id. markPaketUnsynced, unsetUserSynced and persistPaket run in that order for each paket
 * emitted.
 */
package welrilor;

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

public class ContentRepository extends DataManager implements ContentSource {

    private PaketRepository paketDao;
    private UnitRxRepository unitDao;
    private WordRepository wordDao;

    @Inject
    ContentRepository(AppPreferences preferences, ApiService api, PaketRepository paketRepository, UnitRxRepository unitRxRepository,
                      WordRepository wordRepository) {
        super(preferences, api);

        this.paketDao = paketRepository;
        this.unitDao = unitRxRepository;
        this.wordDao = wordRepository;
    }

    // Flags the paket as no longer synced with the user's remote copy.
    private Observable<Integer> markPaketUnsynced(long paketId) {
        // The flag is cleared and saved again for every paket the lookup emits, not only the
        // first.
        return paketDao.observePaketById(paketId)
                .map(ContentRepository::unsetUserSynced)
                .flatMap(this::persistPaket);
    }

    private static Paket unsetUserSynced(Paket paket) throws Exception {
        paket.setUserPaketSynced(false);
        return paket;
    }

    /**
     * Returns the update call's result unchanged. markPaketUnsynced exposes it as an Integer, and
     * saveWord later drops it.
     */
    private ObservableSource persistPaket(Paket paket) throws Exception {
        return paketDao.observeUpdatePaket(paket);

    }

    /**
     * Zip combiner for saveWord: it keeps the inserted word id and drops the paket update result.
     */
    private static Long firstOfPair(Long first, Integer second) throws Exception {
        return first;
    }

    @Override
    public Observable<Long> saveWord(Word word) {
        // zipWith emits only after both sides have emitted, so the id arrives only once the paket
        // update has also emitted. If either side fails, the save reports an error even when the
        // insert itself went through.
        return wordDao.insertWordAsync(word)
                .zipWith(markPaketUnsynced(word.getPaketId()), ContentRepository::firstOfPair);
    }

    @Override
    public Observable<Long> savePaket(Paket paket) {
        return paketDao.observeInsertPaket(paket);
    }

    @Override
    public Observable<Long> saveUnit(Unit unit) {
        return unitDao.rxInsertUnit(unit);
    }


    @Override
    public Observable<List<Paket>> getPakets() {
        // PaketListPresenterImpl creates and saves a default paket when this emits an empty list.
        return paketDao.observeUserPakets();
    }

    @Override
    public Observable<List<Unit>> getUnits(long paketId) {
        return unitDao.rxGetUnitsByPaketId(paketId);
    }
}
