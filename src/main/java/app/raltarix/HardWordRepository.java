/*
 * Wraps each HardWordDao call in an RxJava source, so the database work runs only when someone
 * subscribes, on the subscribing thread or whatever scheduler the caller applies. Public methods
 * defer either a private Sync helper or the DAO method itself through fromCallable. The injected
 * DAO is the only shared state. Single-row lookups go through Maybe, so a missing row completes
 * empty instead of failing; the other methods emit one value or an error.
 */
package app.raltarix;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/*
 * 错词仓库
  */
public class HardWordRepository {

    private final HardWordDao dao;

    @Inject
    public HardWordRepository(HardWordDao dao) {
        this.dao = dao;
    }

    // ---------- Sync operations (wrapped by RxJava) ----------

    private Integer updateSync(HardWord hw) throws Exception { return dao.update(hw); }


    public Observable<Integer> update(final HardWord hw) {
        // Emits the number of rows updated, 0 when no row matches the entity's wordId and paketId.
        return Observable.fromCallable(() -> updateSync(hw));
    }

    private List getRecentSync(int vocabCount) throws Exception {
        return dao.getRecent(vocabCount);
    }

    private Integer deleteSync(HardWord hw) throws Exception {
        return dao.deleteByWordAndPaket(hw.getWordId(), hw.getPaketId());
    }

    private Long insertSync(HardWord hardWord) throws Exception {
        return dao.insert(hardWord);
    }

    private HardWord findSync(long wordId, long paketId) throws Exception {
        return dao.findByWordAndPaket(wordId, paketId);
    }

    private Integer countSync(long wordId, long paketId) throws Exception {
        return dao.countByWordAndPaket(wordId, paketId);
    }

    private Integer deleteByWordAndPaketSync(long wordId, long paketId) throws Exception {
        return dao.deleteByWordAndPaket(wordId, paketId);
    }

    private Integer deleteByPaketSync(long paketId) throws Exception {
        return dao.deleteByPaket( paketId);
    }
    // ---------- Public reactive API ----------
    /** 全部错词 */

    public Observable<List<HardWord>> getAll() {
        return Observable.fromCallable(dao::getAll);
    }


    // mode 2 loads the most recent vocabCount words, every other mode loads all
    public Observable<List<HardWord>> getRecentOrAll(int vocabCount, int learningModeBy) {
        // vocabCount is ignored outside mode 2; for example, (10, 3) emits every row.
        if (learningModeBy == 2) {
            return Observable.fromCallable(() -> getRecentSync(vocabCount));
        } else if (learningModeBy == 3) {
            return Observable.fromCallable(() -> dao.getAll()); // alias to getAll
        } else {
            // default / fallback
            return Observable.fromCallable(dao::getAll);
        }
    }

    /** 统计总数 */

    public Observable<Integer> countAll() {
        return Observable.fromCallable(dao::countAll);
    }

    /** 按键查找（复合主键） */

    public Observable<HardWord> find(long wordId, long paketId) {
        // Maybe.fromCallable completes empty when findSync returns null, so a missing pair
        // produces an Observable that emits nothing rather than an error.
        return Maybe.fromCallable(() -> findSync(wordId, paketId)).toObservable();
    }

    /** 拿“最久未出现”的一条 */

    // DAO query returns a single row, LIMIT 1 ordered by latestShownDate
    public Observable<HardWord> getLeastRecentlyShown() {
        // An empty table likewise yields an empty Observable instead of a NullPointerException,
        // which Observable.fromCallable would raise for null.
        return Maybe.fromCallable(dao::getLeastRecentlyShown).toObservable();
    }

    // 插入
    public Observable<Long> insert(HardWord entity) {
        // Emits the id the DAO returns for the inserted row.
        return Observable.fromCallable(() -> insertSync(entity));
    }

    public Observable<Integer> countByWordAndPaket(long wordId, long paketId) {
        // Emits the match count, 0 when the pair is absent.
        return Observable.fromCallable(() -> countSync(wordId, paketId));
    }

    public Observable<Integer> deleteByWordAndPaket(long wordId, long paketId) {
        return Observable.fromCallable(() -> deleteByWordAndPaketSync(wordId, paketId));
    }

    // deletes by the entity's wordId and paketId
    public Observable<Integer> delete(HardWord hw) {
        return Observable.fromCallable(() -> deleteSync(hw));
    }

    public Observable<Integer> deleteByPaket(long paketId) {
        // Emits how many rows of that paket were removed.
        return Observable.fromCallable(() -> deleteByPaketSync(paketId));
    }

}
