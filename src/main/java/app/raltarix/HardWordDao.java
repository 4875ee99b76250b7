/*
 * Declares storage operations for HardWord entries keyed by a wordId and paketId pair: ordered
 * lists, single lookups, counts, and writes that return an id or a row count.
 */
package app.raltarix;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import java.util.List;

public interface HardWordDao {
    List<HardWord> getRecent(int vocabCount);

    List<HardWord> getAll();

    HardWord findByWordAndPaket(long wordId, long paketId);

    Integer countByWordAndPaket(long wordId, long paketId);

    Integer countAll();

    HardWord getLeastRecentlyShown();



    //return index of inserted entry
    long insert(HardWord hardWord);

    int update(HardWord hardWord);


    int deleteByWordAndPaket(long wordId, long paketId);

    int deleteByPaket (long paketId);
}
