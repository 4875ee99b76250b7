/*
 * Data source for word screens that passes all its injected repositories and helpers to
 * StudyRepositoryImpl and also keeps the word repository and HardWordRepository in its own fields.
 */
package app.words;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Inject;

public class WordDataManager extends StudyRepositoryImpl implements WordDataSource {

    /**
     * Same instances as those passed to the superclass; neither field is read in this class.
     */
    private WordRepository wordDao5;
    private HardWordRepository syncService;

    @Inject
    WordDataManager(AppPreferences prefs,
                    ApiService networkService,
                    WordRepository wordDao,
                    PaketRepository paketDao,
                    UnitRxRepository unitDao, HardWordRepository syncService, StudyTimeUseCase helper) {
        // The superclass takes the unit repository before the package repository, the reverse of
        // this constructor's parameter order.
        super(prefs,networkService,wordDao,unitDao,paketDao,syncService,helper);

        this.wordDao5 = wordDao;
        this.syncService=syncService;
    }
}
