/*
 * Wraps UnitDao calls as RxJava sources, so the blocking database work runs only on subscription,
 * on whatever scheduler the subscriber chooses. Each rx method defers one private wrapper through
 * Observable.fromCallable, and every subscription repeats the DAO call. observeUnit instead
 * returns the DAO's own Maybe.
 */
package com.valvidor.vocabbuilder.data.persistence.room.unit;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class UnitRxRepository {
    private final UnitDao unitDao;

    @Inject
    UnitRxRepository(UnitDao unitDao) {
        this.unitDao = unitDao;
    }

    /**
     * The private wrappers declare throws Exception to fit Callable. Any exception from the DAO
     * reaches subscribers as an onError signal.
     */
    private int countUnit(long paketId, int unitId) throws Exception {
        return unitDao.countUnit(paketId, unitId);
    }

    private int countUnitsInPaket(long paketId) throws Exception {
        return unitDao.countUnitsInPaket(paketId);
    }

    private int deleteUnit(Unit unit) throws Exception {
        return unitDao.deleteUnit(unit);
    }

    private int deleteUnitsByPaketId(long paketId) throws Exception {
        return unitDao.deleteUnitsByPaketId(paketId);
    }

    private Unit getLastUnit(long paketID) throws Exception {
        return unitDao.getLastUnit(paketID);
    }

    private Unit getNextUnit(long paketId, int unitId) throws Exception {
        return unitDao.getNextUnit(paketId, unitId);
    }

    private Unit getUnit(long paketId, int unitId) throws Exception {
        return unitDao.getUnit(paketId, unitId);
    }

    private List<Unit> getUnitsByPaketId(long paketId) throws Exception {
        return unitDao.getUnitsByPaketId(paketId);
    }

    private long insertUnit(Unit unit) throws Exception {
        return unitDao.insertUnit(unit);
    }

    private List<Long> insertUnits(List<Unit> units) throws Exception {
        return unitDao.insertUnits(units);
    }

    private int updateUnit(Unit unit) throws Exception {
        return unitDao.updateUnit(unit);
    }

    /**
     * Completes empty when no unit matches, whereas rxGetUnit signals an error in that case.
     */
    public Maybe<Unit> observeUnit(long paketId, int unitId) {
        return unitDao.getUnitSingle(paketId, unitId);
    }

    public Observable<Integer> rxCountUnit(long paketId, int unitId) {
        return Observable.fromCallable(() -> countUnit(paketId, unitId));
    }

    public Observable<Integer> rxCountUnitsInPaket(long paketId) {
        return Observable.fromCallable(() -> countUnitsInPaket(paketId));
    }

    public Observable<Integer> rxDeleteUnit(Unit unit) {
        return Observable.fromCallable(() -> deleteUnit(unit));
    }

    public Observable<Integer> rxDeleteUnitsByPaketId(long paketId) {
        return Observable.fromCallable(() -> deleteUnitsByPaketId(paketId));
    }

    /**
     * When the paket has no units the DAO returns null, and Observable.fromCallable reports that
     * null as a NullPointerException error rather than completing empty. rxGetNextUnit behaves the
     * same way past the last unit, and rxGetUnit does for an unknown id.
     */
    public Observable<Unit> rxGetLastUnit(long paketId) {
        return Observable.fromCallable(() -> getLastUnit(paketId));
    }

    /**
     * The int unitId widens to long for the DAO call.
     */
    public Observable<Unit> rxGetNextUnit(long paketId, int unitId) {
        return Observable.fromCallable(() -> getNextUnit(paketId, unitId));
    }

    public Observable<Unit> rxGetUnit(long paketId, int unitId) {
        return Observable.fromCallable(() -> getUnit(paketId, unitId));
    }

    public Observable<List<Unit>> rxGetUnitsByPaketId(long paketId) {
        return Observable.fromCallable(() -> getUnitsByPaketId(paketId));
    }

    public Observable<Long> rxInsertUnit(Unit unit) {
        return Observable.fromCallable(() -> insertUnit(unit));
    }

    /**
     * All units are inserted in one transaction, and the ids arrive as a single list in input
     * order.
     */
    public Observable<List<Long>> rxInsertUnits(List<Unit> units) {
        return Observable.fromCallable(() -> insertUnits(units));
    }

    public Observable<Integer> rxUpdateUnit(Unit unit) {
        return Observable.fromCallable(() -> updateUnit(unit));
    }
}
