/*
 * Opens a Room database through DatabaseFactory and DatabaseModule, wraps its DAOs in the
 * repositories that the presenters take, and clears the shared preference file before building the
 * preferences on it. The constructor then writes one package, two units and four words through
 * those repositories, waiting on each write with get. Each test builds its own instance and calls
 * close in its teardown. setPremium writes the premium flag straight into the same preference
 * file.
 */
package app.mvp;

import android.app.Application;
import android.content.Context;

import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepositoryFactory;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDaoProvider;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.injection.module.DatabaseFactory;
import com.valvidor.vocabbuilder.injection.module.DatabaseModule;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * The database as DatabaseModule builds it, its repositories and the preferences, holding a user
 * package 7 "Verbs" with unit 1 (words 1-3, word 1 learned) and unit 2 (word 4, learned).
 */
public class TestData {

    public final Application app = RuntimeEnvironment.getApplication();
    public final AppDatabase db = DatabaseFactory.create(new DatabaseModule(app)).get();
    public final WordRepository words = new WordRepository(db.getWordDao());
    public final PaketRepository pakets = PaketRepositoryFactory.newInstance(db.getPaketDao());
    public final UnitRxRepository units = UnitDaoProvider.create(db::getUnitDao).get();
    public final HardWordRepository hardWords = new HardWordRepository(db.getHardWordDao());
    public final StudyTimeUseCase studyTime = new StudyTimeUseCase(db.getStudyTimeDao());
    public final AppPreferences prefs;

    /**
     * Field initialisers run before this body, so the database and repositories are already open
     * when the inserts below use them.
     */
    public TestData() {
        // commit writes synchronously, unlike apply, so the file is already empty when the helper
        // is built and no values from an earlier test carry over.
        app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE).edit().clear().commit();
        prefs = new AppPreferencesHelper(app, "vocab_builder_pref");
        Paket paket = new Paket();
        paket.setPaketId(7);
        paket.setPaketTitle("Verbs");
        paket.setPaketType("user");
        get(pakets.observeInsertPaket(paket));
        List<Unit> unitList = new ArrayList<>();
        // Two units, ids 1 and 2, both in package 7.
        for (int i = 1; i <= 2; i++) {
            Unit u = new Unit();
            u.setPaketId(7);
            u.setUnitId(i);
            u.setUnitTitle("Unit " + i);
            unitList.add(u);
        }
        get(units.rxInsertUnits(unitList));
        get(words.insertWordsAsync(Arrays.asList(word(1, 1, Word.Level.BRAIN), word(2, 1, Word.Level.BABY),
                word(3, 1, Word.Level.LEARN), word(4, 2, Word.Level.BRAIN))));
    }

    /**
     * Builds a word in package 7 whose texts derive from its id; for example, id 3 gives "eng3"
     * and "tr3".
     */
    public static Word word(long id, int unitId, Word.Level level) {
        Word w = new Word();
        w.setKelimeId(id);
        w.setPaketId(7);
        w.setUnitId(unitId);
        w.setEng("eng" + id);
        w.setTr("tr" + id);
        w.setLevel(level);
        return w;
    }

    /** Room refuses the main thread, so every query runs on the io scheduler. */
    public static <T> T get(Observable<T> source) {
        // blockingFirst returns the first item and rethrows an error from the source, so a failed
        // query fails the calling test; an empty source throws NoSuchElementException.
        return source.subscribeOn(Schedulers.io()).blockingFirst();
    }

    public void setPremium(boolean premium) {
        // commit finishes the write before returning, so code that reads the flag afterwards sees
        // the new value.
        app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("is_user_premium", premium).commit();
    }

    public void close() {
        // Closes the database that this instance opened.
        db.close();
    }
}
