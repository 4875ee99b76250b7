/*
 * Study-screen data access built on StudyRepositoryImpl. The injected constructor hands seven
 * dependencies to the superclass, and this subclass also keeps the word, paket and unit
 * repositories plus a Context in fields of its own.
 */
package app.study;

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

public class StudyInteractorImpl extends StudyRepositoryImpl implements StudyInteractor {

    private Context context;

    /**
     * The eighth argument, Context, stays in this class. Here unitDao comes before paketDao, and
     * StudyInteractorImpl_Factory passes them in that same order.
     */
    @Inject
    StudyInteractorImpl(AppPreferences preferenceHelper,
                        ApiService apiHelper,
                        WordRepository wordDao,
                        UnitRxRepository unitDao,
                        PaketRepository paketDao,
                        HardWordRepository hardWordDao,
                        StudyTimeUseCase rxDisposable,
                        Context context) {
        super(preferenceHelper, apiHelper,
                wordDao, unitDao,
                paketDao, hardWordDao, rxDisposable);

        // These fields point at the same repository objects the superclass received. They are
        // package-private and can be reassigned.
        this.wordDao13 = wordDao;
        this.paketDao8 = paketDao;
        this.unitDao8 = unitDao;
        this.context = context;
    }

    WordRepository wordDao13;
    PaketRepository paketDao8;
    UnitRxRepository unitDao8;
}
