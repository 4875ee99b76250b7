/*
 * Study repository contract that adds a word stream queried by current word id and package id, and
 * declares getPaket again.
 */
package app.word;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.StudyRepository;

import io.reactivex.Observable;

public interface WordSource extends StudyRepository
{
    Observable<Word> getWordsInRange(long currentWordId, long paketId);

    @Override
    Observable<Paket> getPaket(long paketId);
}
