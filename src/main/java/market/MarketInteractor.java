/*
 * Data source of the market screen. getMarketPakets pairs the server's package list for the
 * current user with the stored packages and flags the ones already on the device. downloadPaket
 * fetches one package, inserts it with its units and words into the local repositories, then
 * registers it with the user's profile on the server. Both server calls read the user id from the
 * user stored in the preferences helper.
 */
package market;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import response.ApiResponse;

public class MarketInteractor extends DataManager implements ProcessValue {

    private final WordRepository wordDao;
    private final UnitRxRepository unitDao;
    private final PaketRepository paketDao;

    @Inject
    MarketInteractor(AppPreferences preferences, ApiService apiService, WordRepository wordDao, UnitRxRepository unitDao, PaketRepository paketDao) {
        super(preferences, apiService);
        this.wordDao = wordDao;
        this.unitDao = unitDao;
        this.paketDao = paketDao;
    }

    @Override
    public Observable<List<Paket>> getMarketPakets() {
        // zipWith pairs the first network list with the first stored list, then the second with
        // the second, and so on, so one network emission yields exactly one combined result.
        return getNetworkHelper().getMarketPaketler(getPrefsHelper().getUser().getUserId())
                .map(ApiResponse::getData)
                .zipWith(paketDao.observeAllPakets(), MarketInteractor::markExisting);
    }

    /**
     * Sets each market package's exist flag in place and returns that same list. For example,
     * market ids 1, 2 and 3 checked against stored ids 2 and 5 flag only 2, and an empty stored
     * list flags none.
     */
    private static List<Paket> markExisting(List<Paket> marketPakets, List<Paket> storedPakets) {
        Set<Long> storedIds = new HashSet<>();
        for (Paket paket : storedPakets) {
            storedIds.add(paket.getPaketId());
        }
        for (Paket paket : marketPakets) {
            paket.setExist(storedIds.contains(paket.getPaketId()));
        }
        return marketPakets;
    }

    @Override
    public Observable<Paket> downloadPaket(Paket paket) {
        return getNetworkHelper().getPaket(paket.getPaketId())
                .map(ResponseObjects.SinglePaketResponse::getPaket)
                .flatMap(this::storePaket)
                .flatMap(this::registerPaket);
    }

    /**
     * Collects the words of every unit into one list, then runs the three inserts as a single zip.
     * The zip emits the server's package once every insert has emitted; if any insert errors, the
     * zip errors and registerPaket is never reached.
     */
    private Observable<Paket> storePaket(Paket paket) {
        List<Word> words = new ArrayList<>();
        for (Unit unit : paket.getUnits()) {
            words.addAll(unit.getWords());
        }
        return Observable.zip(paketDao.observeInsertPaket(paket),
                unitDao.rxInsertUnits(paket.getUnits()),
                wordDao.insertWordsAsync(words),
                (paketRow, unitRows, wordRows) -> paket);
    }

    /**
     * Adds the package to the user's packages on the server. It is stored already, so a failed
     * request still emits it.
     */
    private Observable<Paket> registerPaket(Paket paket) {
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", getPrefsHelper().getUser().getUserId());
        fields.put("paketId", String.valueOf(paket.getPaketId()));
        return getNetworkHelper().saveDeckToServerUserProfile(fields)
                .map(response -> paket)
                .onErrorReturnItem(paket);
    }
}
