/*
 * Image search data source built on DataManager. The preferences and the API service go to the
 * superclass, which the image presenter reaches through getNetworkHelper. The word, paket and unit
 * repositories are kept in fields.
 */
package app.word.image;

import android.content.Context;

import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.network.ApiService;

import app.mvp.DataManager;

import javax.inject.Inject;

public class ImageSearchRepository extends DataManager implements ImageSearchDataSource {

    private WordRepository wordDao;
    private PaketRepository paketDao;
    private UnitRxRepository unitDao;


    @Inject
    ImageSearchRepository(Context context, AppPreferences appPreferences, ApiService apiService,
                          WordRepository wordDao,
                          PaketRepository paketDao,
                          UnitRxRepository unitDao){
        // Only the preferences and the API service are passed to DataManager.
        super(appPreferences, apiService);
        this.wordDao = wordDao;
        this.paketDao = paketDao;
        this.unitDao = unitDao;
    }
}
