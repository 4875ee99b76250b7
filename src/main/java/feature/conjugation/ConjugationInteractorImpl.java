/*
 * Conjugation data access built entirely on StudyRepositoryImpl, which receives the injected
 * preferences, API service, repositories and StudyTimeUseCase. It adds no behavior of its own and
 * keeps its own references to the word repository and the Android context.
 */
package feature.conjugation;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;

import javax.inject.Inject;

public class ConjugationInteractorImpl extends StudyRepositoryImpl implements ConjugationInteractor {

    private WordRepository wordDao3;
    private Context context;

    @Inject
    ConjugationInteractorImpl(AppPreferences prefs, ApiService apiService, WordRepository wordDaoHelper3,
                              PaketRepository packetDaoHelper, UnitRxRepository unitDaoHelper,
                              HardWordRepository hardWordRepository, StudyTimeUseCase config, Context context) {

        // The superclass takes the unit repository before the packet repository, the reverse of
        // this constructor's parameter order.
        super(prefs, apiService, wordDaoHelper3, unitDaoHelper, packetDaoHelper, hardWordRepository,config);
        this.wordDao3 = wordDaoHelper3;
        this.context = context;

    }


}
