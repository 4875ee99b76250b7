/*
 * Gives PaketDataManager a package 8 with one unit of two words, shaped like a downloaded package,
 * and checks that insertUnitWords stores the unit and its words in Room. It waits on the insert
 * with TestData.get, then reads the results back through the TestData repositories.
 */
package app.paket.mvp;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;

import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Storing a downloaded package through the package list's data manager and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class PaketDataManagerTest {

    private final TestData data = new TestData();

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void aDownloadedPackagesUnitsAreStoredWithTheirWords() {
        PaketDataManager manager = new PaketDataManager(data.app, data.prefs, null, data.words, data.units,
                data.pakets, data.hardWords, data.studyTime);
        // Unit 1 of package 8 holds words 81 and 82, and the package reaches it through setUnits.
        Unit unit = new Unit();
        unit.setPaketId(8);
        unit.setUnitId(1);
        unit.setWords(Arrays.asList(word(81), word(82)));
        Paket paket = new Paket();
        paket.setPaketId(8);
        paket.setUnits(Collections.singletonList(unit));

        get(manager.insertUnitWords(paket));

        // Counts only package 8, so TestData's two units in package 7 do not affect the result.
        assertEquals(1, (int) get(data.units.rxCountUnitsInPaket(8)));
        // Word 82 is read back by word id and package id; "eng82" comes from TestData.word.
        assertEquals("eng82", get(data.words.getWordAsync(82, 8)).getEng());
    }

    /**
     * TestData.word puts words in package 7, so the package id is changed to 8 here, and the level
     * stays null.
     */
    private static Word word(long id) {
        Word word = TestData.word(id, 1, null);
        word.setPaketId(8);
        return word;
    }
}
