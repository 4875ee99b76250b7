/*
 * Declares the unit storage operations, keyed by a paket id and a unit id: inserts that return row
 * ids, single and list lookups, counts, and deletes or updates that return affected row counts.
 * getUnitSingle is the one deferred lookup, returned as a Maybe.
 */
package com.valvidor.vocabbuilder.data.persistence.room.unit;

import io.reactivex.Maybe;

import java.util.List;

public interface UnitDao {
    public long insertUnit(Unit unit);

    public List<Long> insertUnits(List<Unit> words);

    Unit getUnit(long paketId, int unitId);

    Maybe<Unit> getUnitSingle(long paketId, int unitId);

    Unit getLastUnit(long paketID);

    Unit getNextUnit(long paketId, long unitId);

    List<Unit> getUnitsByPaketId(long paketId);

    int countUnitsInPaket(long paketId);

    int countUnit(long paketId, int unitId);

    int deleteUnit(Unit unit);

    int updateUnit(Unit unit);

    int deleteUnitsByPaketId(long paketId);
}
