/*
 * Room-and-network repository for the add-word screen. It extends the shared study repository,
 * handing it the same word, unit and paket repositories it keeps in its own fields. Each
 * AddWordRepository query simply forwards to one DAO method. Only getWordFile does work of its
 * own, building a File from the app's word image path.
 */
package app.ui.addword;

import android.content.Context;

import app.alarm.AppUtils;
import app.mvp.StudyRepositoryImpl;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddWordRepositoryImpl extends StudyRepositoryImpl implements AddWordRepository {

    private final Context context;
    private UnitRxRepository unitDao7;
    private PaketRepository paketDao7;
    private WordRepository wordDao12;

    @Inject
    AddWordRepositoryImpl(Context context, AppPreferences prefs, ApiService network, WordRepository wordDao, PaketRepository paketDao, UnitRxRepository unitDao) {
        // The last two base-class arguments are passed as null, so this repository is built
        // without those collaborators. WordFileManager, by contrast, supplies them.
        super(prefs, network, wordDao, unitDao, paketDao, null, null);
        this.context = context;
        this.wordDao12 = wordDao;
        this.paketDao7 = paketDao;
        this.unitDao7 = unitDao;
    }

    @Override
    public Observable<Unit> getUnit(long paketId) {
        return unitDao7.rxGetLastUnit(paketId);
    }

    @Override
    public Observable<Unit> loadUnitById(long paketId, int unitId) {
        return unitDao7.rxGetUnit(paketId, unitId);
    }

    @Override
    public Observable<List<Word>> searchWords(String text, long paketId) {
        return wordDao12.searchWordsAsync(text, paketId);
    }

    @Override
    public Observable<Integer> countUnits(long paketId) {
        return unitDao7.rxCountUnitsInPaket(paketId);
    }

    @Override
    public Observable<Paket> getPaket(long paketId) {
        return paketDao7.observePaketById(paketId);
    }

    @Override
    public Observable<Integer> countPaketUnits(Paket paket) {
        return paketDao7.observeUpdatePaket(paket);
    }

    @Override
    public io.reactivex.Maybe<Unit> observeUnit(long paketId, int unitId) {
        return unitDao7.observeUnit(paketId, unitId);
    }

    @Override
    public Observable<Long> insertUnit(Unit unit) {
        return unitDao7.rxInsertUnit(unit);
    }

    @Override
    public Observable<List<Long>> insertWords(List<AddWordObject> wordsForAddWords) {
        // The copy into a List<Word> compiles because AddWordObject is a Word subtype. It also
        // gives the DAO a separate list from the caller's.
        List<Word> objects = new ArrayList<>(wordsForAddWords);
        return wordDao12.insertWordsAsync(objects);
    }

    @Override
    public File getWordFile(Word word) {
        // Only the path is built; the file is neither created nor checked, so it may not exist.
        return new File(AppUtils.getWordImagePath(context, word));
    }

    @Override
    public Observable<Integer> getUnitCount(Unit u) {
        // Forwards to unitDao7.rxUpdateUnit. The presenter's saveUnit uses this as its path for
        // units that already hold words.
        return unitDao7.rxUpdateUnit(u);
    }

    @Override
    public Observable<Integer> countWordsInUnit(Unit unit) {
        // The query is keyed by the unit's paket id and unit id, not by the Unit object.
        return unitDao7.rxCountUnit(unit.getPaketId(), unit.getUnitId());
    }
}
