/*
 * Study data layer that extends StudyRepositoryImpl with two Rx lookups. The paket and unit
 * repositories are passed to the base constructor and are also kept in fields here, which the two
 * lookups use directly.
 */
package ui.study;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.StudyRepositoryImpl;

import io.reactivex.Observable;

import javax.inject.Inject;

public class StudyModel extends StudyRepositoryImpl implements StudyDataSource {


    private PaketRepository paketRepository;
    private UnitRxRepository unitRepository;

    @Inject
    StudyModel(AppPreferences appPreferences,
               ApiService apiService,
               WordRepository wordRepository,
               PaketRepository paketRepository,
               UnitRxRepository unitRxRepository) {

        super(appPreferences, apiService, wordRepository, unitRxRepository, paketRepository, null, null);
        this.paketRepository = paketRepository;
        this.unitRepository=unitRxRepository;
    }


    @Override
    public Observable<Paket> getPaket(long paketId) {
        // Returns the repository's paket stream for the id unchanged; the caller chooses the
        // threading.
        return paketRepository.observePaketById(paketId);
    }

    @Override
    public Observable<Unit> getUnit(long unitId, int paketId) {
        // Delegates to the repository's next-unit query with both ids as given.
        return unitRepository.rxGetNextUnit(unitId,paketId);
    }
}
