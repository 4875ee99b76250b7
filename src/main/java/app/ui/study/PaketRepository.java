/*
 * Implements PaketApi on top of StudyRepositoryImpl. It passes its seven dependencies to the
 * superclass and keeps its own references to four of them for the methods here. Word deletion
 * chains a local delete into a remote one, while the range and paket calls forward directly to the
 * word and paket repositories.
 */
package app.ui.study;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

public class PaketRepository extends StudyRepositoryImpl implements PaketApi {

    private WordRepository wordDao4;
    private HardWordRepository wordRemote;
    private UnitRxRepository unitDao2;
    private com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository paketDao2;

    @Inject
    PaketRepository(AppPreferences preferences,
                           ApiService apiHelper,
                           WordRepository wordDao,
                           com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository paketDao,
                           UnitRxRepository unitDao,
                           HardWordRepository wordRemote,
                           StudyTimeUseCase apiService) {
        // The superclass takes the unit repository before the paket repository, the reverse of
        // this constructor's parameter order.
        super(preferences,
                apiHelper,
                wordDao,
                unitDao,
                paketDao,
                wordRemote,
                apiService);
        this.wordDao4 = wordDao;
        this.wordRemote = wordRemote;
        this.unitDao2 = unitDao;
        this.paketDao2 = paketDao;
    }

    private ObservableSource<Integer> deleteWordRemote(Word word, Integer updateResult) throws Exception {
        // The local delete result is not used. The remote delete is keyed by kelimeId and paketId.
        return wordRemote.deleteByWordAndPaket(word.getKelimeId(), word.getPaketId());
    }

    @Override
    public Observable<Word> getWordsInRange(long start, long end) {
        return wordDao4.getWordAsync(start, end);
    }

    @Override
    public Observable<Integer> countPaketUnits(Paket paket) {
        // Forwards to observeUpdatePaket. StudyPresenter.reloadPaket passes in a paket already
        // marked unsynced and treats an emitted -1 as a failed update.
        return paketDao2.observeUpdatePaket(paket);
    }

    @Override
    public Observable<Integer> deleteWord(Word word) {
        // The remote delete starts only after the local delete emits, once per emission. A local
        // error skips it, and the Integer that reaches subscribers is the remote result.
        return wordDao4.deleteWordAsync(word)
                .flatMap(updateResult -> deleteWordRemote(word, updateResult));
    }
}
