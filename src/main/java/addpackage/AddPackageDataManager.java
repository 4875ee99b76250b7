/*
 * Implements the add-package interactor on the shared DataManager base, passing preferences and
 * the API service up and keeping the paket repository for inserts.
 */
package addpackage;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Room-backed interactor of the add-package screen.
 */
public class AddPackageDataManager extends DataManager implements AddPackageMvpInteractor {

    private final PaketRepository paketDao;

    @Inject
    AddPackageDataManager(AppPreferences preferences, ApiService apiService, PaketRepository paketDao) {
        super(preferences, apiService);
        this.paketDao = paketDao;
    }

    @Override
    public Observable<Long> insertPaket(Paket paket) {
        // The repository's Observable is returned as it is; threading is left to the subscriber,
        // and AddPackagePresenter subscribes on an IO thread.
        return paketDao.observeInsertPaket(paket);
    }
}
