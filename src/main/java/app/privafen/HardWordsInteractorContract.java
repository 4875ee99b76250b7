/*
 * Study repository operations plus loading the hard-word list as one list emission.
 */
package app.privafen;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import app.mvp.StudyRepository;

import io.reactivex.Observable;

import java.util.List;

public interface HardWordsInteractorContract extends StudyRepository {
  Observable<List<HardWord>> loadHardWords();
}
