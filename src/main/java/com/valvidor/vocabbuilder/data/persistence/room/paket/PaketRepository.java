/*
 * Exposes the Paket DAO as RxJava Observables. Each public observe method wraps a private helper
 * in Observable.fromCallable, so no database work runs until a subscriber subscribes, and each
 * subscription repeats the call on the subscriber's scheduler. A helper that throws turns into an
 * onError signal. A DAO result of null, such as from getPaketById or getPaketTitleById, also ends
 * in an error, because fromCallable does not allow null values.
 */
package com.valvidor.vocabbuilder.data.persistence.room.paket;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PaketRepository {
    /**
     * Single DAO instance supplied at construction; every helper delegates to it.
     */
    private PaketDao paketDao;

    /**
     * Package-private injected constructor, also called directly by
     * PaketRepositoryFactory.newInstance.
     */
    @Inject
    PaketRepository(PaketDao newPaketDao){
        this.paketDao = newPaketDao;
    }

    /**
     * Count of rows whose paketType is not 'user'.
     */
    private Integer getNonUserPaketCount() throws Exception{
        return this.paketDao.countPakets();
    }

    /**
     * Delegates to countUnsyncedPakets, which counts every row in the table.
     */
    private Integer getPaketCount() throws Exception{
        return this.paketDao.countUnsyncedPakets();
    }

    /**
     * Delegates to the DAO's updatePaket, which deletes the row whose ID equals paket.ID and
     * returns 0 or 1.
     */
    private Integer deletePaket(Paket paket) throws Exception{
        return this.paketDao.updatePaket(paket);
    }

    private List getAllPakets() throws Exception{
        return this.paketDao.getAllPakets();
    }

    private List getUserPakets() throws Exception{
        return this.paketDao.getUserPakets();
    }

    private List getUnsyncedUserPakets() throws Exception{
        return this.paketDao.getUnsyncedUserPakets();
    }

    /**
     * Returns null when no row has this paketId, which fromCallable then reports as an error.
     */
    private Paket getPaketById(long paketId) throws Exception{
        return this.paketDao.getPaketById(paketId);
    }

    private String getPaketTitle(long paketId) throws Exception{
        return this.paketDao.getPaketTitleById(paketId);
    }

    /**
     * One-based position of this user row by ID, or 0 when the paketId is not a user row.
     */
    private Integer getUserPaketRank(long paketId) throws Exception{
        return this.paketDao.getLearnedCountById(paketId);
    }

    private Long insertPaket(Paket paket) throws Exception{
        return this.paketDao.insertPaket(paket);
    }

    /**
     * Delegates to deletePaketById, which only counts the rows with this paketId and deletes
     * nothing.
     */
    private Integer getPaketCountById(long paketId) throws Exception{
        return this.paketDao.deletePaketById(paketId);
    }

    /**
     * Delegates to countAllPakets, which sets isUserPaketSynced to 1 on all user rows and returns
     * how many rows changed.
     */
    private Integer clearUserSynced() throws Exception{
        return this.paketDao.countAllPakets();
    }

    /**
     * Delegates to the DAO's deletePaket, which overwrites the row with the same ID through the
     * update adapter.
     */
    private Integer updatePaket(Paket paket) throws Exception{
        return this.paketDao.deletePaket(paket);
    }

    /**
     * Delegates to countUnitsById, which sets the picture-downloaded flag on every row with this
     * paketId.
     */
    private Integer markPictureDownloaded(long paketID) throws Exception{
        return this.paketDao.countUnitsById(paketID);
    }

    /**
     * The second argument is written into isUserPaketSynced of the user row with this paketId, not
     * into the picture-downloaded column.
     */
    private Integer updateUserSynced(long paketID, int pictureDownloaded) throws Exception{
        return this.paketDao.updateLearnedCount(paketID, pictureDownloaded);
    }



    /**
     * The deferred update runs once per subscription, so subscribing twice marks the user rows
     * twice.
     */
    public Observable<Integer> observeClearUserSynced(){
        return Observable.fromCallable(this::clearUserSynced);
    }

    public Observable<Integer> observeUpdatePaket(Paket paket){
        return Observable.fromCallable(() -> this.updatePaket(paket));
    }

    public Observable<Integer> observeMarkPictureDownloaded(long paketId){
        return Observable.fromCallable(() -> this.markPictureDownloaded(paketId));
    }

    public Observable<Integer> observeUpdateUserSynced(long paketId, int pictureDownloaded){
        return Observable.fromCallable(() -> this.updateUserSynced(paketId,pictureDownloaded));
    }

    public Observable<Integer> observeNonUserPaketCount(){
        return Observable.fromCallable(this::getNonUserPaketCount);
    }

    public Observable<Integer> observePaketCount(){
        return Observable.fromCallable(this::getPaketCount);
    }

    public Observable<Integer> observeDeletePaket(Paket paket){
        return Observable.fromCallable(() -> this.deletePaket(paket));
    }

    public Observable<List<Paket>> observeAllPakets(){
        return Observable.fromCallable(this::getAllPakets);
    }

    public Observable<List<Paket>> observeUserPakets(){
        return Observable.fromCallable(this::getUserPakets);
    }

    public Observable<List<Paket>> observeUnsyncedUserPakets(){
        return Observable.fromCallable(this::getUnsyncedUserPakets);
    }

    /**
     * If no row matches, subscribers receive an error instead of an item.
     */
    public Observable<Paket> observePaketById(long paketId){
        return Observable.fromCallable(() -> this.getPaketById(paketId));
    }

    public Observable<String> observePaketTitle(long paketId){
        return Observable.fromCallable(() -> this.getPaketTitle(paketId));
    }

    public Observable<Integer> observeUserPaketRank(long paketId){
        return Observable.fromCallable(() -> this.getUserPaketRank(paketId));
    }

    /**
     * Emits the row ID returned by the insert, once per subscription, so each subscription inserts
     * again.
     */
    public Observable<Long> observeInsertPaket(Paket paket){
        return Observable.fromCallable(() -> this.insertPaket(paket));
    }

    public Observable<Integer> observePaketCountById(long paketId){
        return Observable.fromCallable(() -> this.getPaketCountById(paketId));
    }
}
