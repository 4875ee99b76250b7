/*
 * Loads the user's hard words and pairs each with its full Word record, dropping any that cannot
 * be paired; other study operations come from the StudyRepositoryImpl superclass, which receives
 * every repository passed in here. The word and hard-word repositories are also kept in fields for
 * this class's own queries.
 */
package app.privafen;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.studytime2.StudyTimeUseCase;

import app.rx.StreamTransformer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

public class HardWordsInteractor extends StudyRepositoryImpl implements HardWordsInteractorContract, mvp.MvpInteractor {
  private WordRepository wordRepository;
  private HardWordRepository hardWordRepository;

  @Inject HardWordsInteractor(AppPreferences preferences,
      ApiService apiService,
      WordRepository wordRepository,
      PaketRepository paketRepository,
      UnitRxRepository unitRxRepository,
      HardWordRepository hardWordRepository,
      StudyTimeUseCase studyTimeUseCase) {
    super(preferences, apiService, wordRepository, unitRxRepository, paketRepository,
        hardWordRepository, studyTimeUseCase);
    this.wordRepository = wordRepository;
    this.hardWordRepository = hardWordRepository;
  }

  @Override public Observable<Word> getWordsInRange(long w1, long w2) {
    return wordRepository.getWordAsync(w1, w2);
  }

  /**
   * Flattens the stored list into single entries and, one at a time in stored order, looks up each
   * entry's Word; the survivors are gathered into one list. A failure before the filter, such as
   * in getAll, emits one empty HardWord that the filter drops, so the list holds only the entries
   * collected up to that point.
   */
  @Override public Observable<List<HardWord>> loadHardWords() {
    return hardWordRepository.getAll()
        .concatMap(Observable::fromIterable)
        .concatMap(this::loadWordDetails)
        .onErrorReturnItem(new HardWord())
        .filter(HardWordsInteractor::hasWord)
        .compose(new StreamTransformer<>())
        .toList().toObservable();
  }

  @Override public Observable<Integer> deleteHardWord(HardWord hardWord) {
    return hardWordRepository.delete(hardWord);
  }

  private ObservableSource<HardWord> loadWordDetails(HardWord word) throws Exception {

    // Zips the entry with the first Word that getWordsInRange emits for its wordId and paketId,
    // queried on the io scheduler; if the query emits nothing the entry vanishes, and if it fails
    // the entry becomes an empty HardWord.
    return Observable.just(word)
        .zipWith(getWordsInRange(word.getWordId(), word.getPaketId())
            .subscribeOn(Schedulers.io()), HardWordsInteractor::attachWord)
        .onErrorReturnItem(new HardWord());
  }

  private static HardWord attachWord(HardWord word, Word wordObject) throws Exception {
    word.setWord(wordObject);
    return word;
  }

  /**
   * An entry passes only once a Word has been attached; the empty placeholders from the error
   * paths fail here.
   */
  private static boolean hasWord(HardWord word) throws Exception {
    return word.getWord() != null;
  }
}
