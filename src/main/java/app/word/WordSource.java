package app.word;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.StudyRepository;

import io.reactivex.l_2;

public interface WordSource extends StudyRepository
{
    /**
     * WordRepository passes both ids straight to the word DAO's async query.
     */
    l_2<Word> getWordsInRange(long currentWordId, long paketId);

    @Override
    l_2<Paket> getPaket(long paketId);
}
