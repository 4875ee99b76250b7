/*
 * Resolves a word's stored file from the app's word image path, on top of the shared study
 * repository. Its constructor forwards every collaborator to the base class, including the
 * hard-word and study-time ones. It keeps the Context for building file paths.
 */
package wordfile;

import android.content.Context;

import app.alarm.AppUtils;
import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import java.io.File;

import javax.inject.Inject;

public class WordFileManager extends StudyRepositoryImpl implements WordFileSource {

    private Context context;
    WordRepository wordDao11;
    UnitRxRepository unitDao6;
    PaketRepository paketDao6;

    @Inject
    WordFileManager(Context context, AppPreferences prefs, ApiService network, WordRepository wordDao, UnitRxRepository unitDao, PaketRepository paketDao, HardWordRepository settings, StudyTimeUseCase rx) {
        super(prefs, network, wordDao, unitDao, paketDao, settings, rx);
        this.context = context;
        this.wordDao11 = wordDao;
        this.paketDao6 = paketDao;
        this.unitDao6 = unitDao;
    }

    @Override
    public File getWordFile(Word word) {
        // Returns a File for the path without touching the filesystem, so callers must check that
        // it exists themselves.
        return new File(AppUtils.getWordImagePath(context, word));
    }
}
