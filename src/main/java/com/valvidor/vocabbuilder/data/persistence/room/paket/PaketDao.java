/*
 * Declares the paket storage operations: lookups, several counts, insert, update and delete (by
 * object or by id), and a direct update of one paket's learned-word count.
 */
package com.valvidor.vocabbuilder.data.persistence.room.paket;

import java.util.List;

public interface PaketDao {

    List<Paket> getAllPakets();

    List<Paket> getUnsyncedUserPakets();

    Paket getPaketById(long paketId);

    List<Paket> getUserPakets();

    String getPaketTitleById(long paketId);

    int countUnitsById(long paketId);

    long insertPaket(Paket paket);

    int updatePaket(Paket paket);

    int deletePaket(Paket paket);

    int deletePaketById(long paketId);

    int countUnsyncedPakets();

    int countAllPakets();

    int countPakets();

    int getLearnedCountById(long paketID);

    int updateLearnedCount(long paketId, int learnedCount);

}
