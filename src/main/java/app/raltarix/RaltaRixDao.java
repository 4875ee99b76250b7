package app.raltarix;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.RaltaRix;

import java.util.List;

public interface RaltaRixDao {
    List<RaltaRix> getRecent(int vocabCount);

    List<RaltaRix> getAll();

    /**
     * Entries are identified by the wordId and paketId pair, with wordId always passed first.
     */
    RaltaRix findByWordAndPaket(long wordId, long paketId);

    Integer countByWordAndPaket(long wordId, long paketId);

    Integer countAll();

    RaltaRix getLeastRecentlyShown();



    //return index of inserted entry
    long insert(RaltaRix raltarix);

    int update(RaltaRix raltarix);


    /**
     * Returns how many rows were removed.
     */
    int deleteByWordAndPaket(long wordId, long paketId);

    int deleteByPaket (long paketId);
}
