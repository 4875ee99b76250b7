/*
 * Hard-word data access that inherits all behavior from StudyRepositoryImpl and only passes its
 * injected dependencies up.
 */
package feature.raltarix;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;

import javax.inject.Inject;

public class WordInteractorImpl extends StudyRepositoryImpl implements WordInteractor {


    @Inject
    WordInteractorImpl(AppPreferences prefs, ApiService apiService, WordRepository wordDaoHelper,
                      PaketRepository packetDaoHelper, UnitRxRepository unitDaoHelper,
                       HardWordRepository hardWordRepository)  {

        // The unit repository goes before the packet repository, as the superclass expects. null
        // is passed where ConjugationInteractorImpl supplies a StudyTimeUseCase.
        super(prefs, apiService, wordDaoHelper,  unitDaoHelper,
                packetDaoHelper, hardWordRepository,null);

    }
}
