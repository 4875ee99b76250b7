/*
 * Implements paket loading on top of DataManager. The preferences and API service go to the
 * superclass, and the three repositories are kept in fields. loadPaket reads through the paket
 * repository alone.
 */
package app.paket;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PaketInteractorImpl extends DataManager implements PaketInteractor {


    private WordRepository wordDao;
    private PaketRepository paketDao;
    private UnitRxRepository unitDao;

    @Inject
    PaketInteractorImpl(Context context,
                        AppPreferences preferenceHelper,  ApiService apiService, WordRepository wordDao,
                        PaketRepository paketDao,
                        UnitRxRepository unitDao) {

        super( preferenceHelper, apiService);
        this.wordDao = wordDao;
        this.paketDao = paketDao;
        this.unitDao = unitDao;
    }


    /**
     * Returns the repository's Observable unchanged. Threading, the number of emissions and
     * completion are whatever observePaketById provides, and callers choose the schedulers.
     */
    @Override
    public Observable<Paket> loadPaket(long paketId) {
        return paketDao.observePaketById(paketId);
    }
}
