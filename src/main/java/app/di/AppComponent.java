package app.di;

import android.content.Context;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.notifications.NotificationDao;
import app.raltarix.HardWordDao;
import app.studytime2.StudyTimeRepository;

/**
 * The application-wide component (DaggerAppComponent): injects App and exposes the app-wide
 * services that AppComponent2 builds the screens' interactors from.
 */
public interface AppComponent {

    void inject(App app);

    Context getContext();

    AppPreferences getPreferencesHelper();

    ApiService getNetworkService();

    WordRepository getWordDataAccess();

    PaketDao getPaketDao();

    UnitDao getUnitDao();

    /**
     * The hard-word DAO.
     */
    HardWordDao getWordRepository();

    NotificationDao getWordListRepository();

    /**
     * The study-time records DAO.
     */
    StudyTimeRepository getSettings();
}
