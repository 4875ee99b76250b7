/*
 * Word data layer built on StudyRepositoryImpl: it forwards its dependencies to that base class
 * and adds only the word query, which it delegates to the injected room-layer word repository's
 * getWordAsync.
 */
package app.word;

import android.content.Context;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import io.reactivex.Observable;

import javax.inject.Inject;

public class WordRepository extends StudyRepositoryImpl implements WordSource
{
    /**
     * Stored here as well as passed to the base class, so that getWordsInRange can call it
     * directly.
     */
    com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository wordDao8;

    @Inject
    WordRepository(Context context, AppPreferences prefs, ApiService network,
            com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository wordDao8,
            UnitRxRepository unitDao, PaketRepository paketDao,
            HardWordRepository recordDao)
    {
        // constructor
        super(prefs, network, wordDao8, unitDao, paketDao,recordDao, null);
        this.wordDao8 = wordDao8;
    }

    @Override
    public Observable<Word> getWordsInRange(long currentWordId, long paketId)
    {
        return wordDao8.getWordAsync(currentWordId, paketId);
    }
}
