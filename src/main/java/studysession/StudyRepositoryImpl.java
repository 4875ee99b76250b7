/*
 * Gives the study screen its data source by subclassing app.mvp.StudyRepositoryImpl. The class
 * adds no code of its own; it only passes its injected preferences, api, repositories and use case
 * to the superclass. Since it is concrete and implements StudyDataSource, the superclass must
 * supply the three study data methods.
 */
package studysession;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;

import app.studytime2.StudyTimeUseCase;

import javax.inject.Inject;

public class StudyRepositoryImpl extends app.mvp.StudyRepositoryImpl implements StudyDataSource {

    @Inject
    StudyRepositoryImpl(AppPreferences appPreferences, ApiService api, WordRepository wordRepository,
                        PaketRepository paketRepository, UnitRxRepository unitRxRepository,
                        HardWordRepository hardWordRepository,
                        StudyTimeUseCase studyTimeUseCase) {
        // The superclass takes the unit repository before the paket repository, the reverse of
        // this constructor's parameter order, so the two are swapped at this call.
        super(appPreferences, api, wordRepository, unitRxRepository, paketRepository, hardWordRepository,
                studyTimeUseCase);
    }
}
