package mvp;

import app.privafen.HardWordsInteractorContract;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import io.reactivex.Observable;

/**
 * The stored hard words, as the hard-words tab reads them, plus removing one.
 */
public interface MvpInteractor extends HardWordsInteractorContract {

    /**
     * Emits the number of rows removed; 0 when the word was already gone.
     */
    Observable<Integer> deleteHardWord(HardWord hardWord);
}
