/*
 * Write-screen data access. StudyRepositoryImpl supplies the repository operations, and this
 * subclass keeps the injected Context so it can build LetterLayout views on request.
 */
package app.write;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.ui.write.LetterLayout;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;

import javax.inject.Inject;

public class WriteInteractorImpl extends StudyRepositoryImpl implements WriteInteractor {

    /**
     * The parameter order is paketDao then unitDao, the reverse of StudyInteractorImpl. The super
     * call swaps them back into the superclass's unit-then-paket order.
     */
    @Inject
    WriteInteractorImpl(AppPreferences preferenceHelper,
                        ApiService apiHelper,
                        WordRepository wordDao,
                        PaketRepository paketDao,
                        UnitRxRepository unitDao,
                        HardWordRepository hardWordDao,
                        StudyTimeUseCase rxDisposable,
                        Context context
    ) {
        super(preferenceHelper, apiHelper,
                wordDao, unitDao,
                paketDao, hardWordDao, rxDisposable);

        this.wordDao14 = wordDao;
        this.context = context;
    }

    private WordRepository wordDao14;
    private Context context;

    /**
     * Returns a new LetterLayout on each call, created with the injected Context. WritePresenter
     * reaches this from the IO scheduler inside loadWriteStudy.
     */
    @Override
    public LetterLayout createLetterLayout(String s) {
        return new LetterLayout(context, s);
    }
}
