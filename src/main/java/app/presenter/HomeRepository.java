/*
 * Declares the data operations the home screen relies on, on top of DataAccessor: reactive
 * counters, inserts and reads of words, units and packets, and storage of the profile image on the
 * device.
 */
package app.presenter;

import android.graphics.Bitmap;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface HomeRepository extends DataAccessor {

    void setDefaultSettings();
    void clearDatabase();
    Observable<Integer> countWords();
    Observable<Integer> countPackets();
    Observable<Integer> countLearnedWords();
    Observable<Integer> countMasteredPackets();

    /**
     * Takes units rather than words; the implementation flattens every unit's word list into one
     * batch.
     */
    Observable<List<Long>> insertWords(List<Unit> units);
    Observable<List<Long>> insertUnits(List<Unit> units);
    Observable<List<Word>> getWords();
    Observable<List<Unit> > getUnits(Paket p);
    Observable<Long> insertPacket(Paket paket);
    Observable<List<Paket>> getPackets();
    Observable<List<Paket>> loadPackets();

    // Storage helpers
    boolean saveBitmap(Bitmap bitmap);

    File getProfileImageFile();

}
