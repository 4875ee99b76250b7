/*
 * Wraps each NotificationDao call in Observable.fromCallable, so the database work runs only when
 * someone subscribes, on whatever scheduler the subscriber chooses. Each Observable emits one
 * value and then completes, and a DAO exception reaches onError. Each new subscription repeats the
 * call.
 */
package app.notifications;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class NotificationRepository {
    private NotificationDao dao;

    @Inject
    public NotificationRepository(NotificationDao dao) {
        this.dao = dao;
    }

    /**
     * currentTime is fixed when this method is called, so resubscribing counts against that same
     * moment.
     */
    public Observable<Integer> observeUnseenCount(long currentTime) {
        return Observable.fromCallable(() -> countUnseenNow(currentTime));
    }

    private Integer countUnseenNow(long currentTime) throws Exception {
        return dao.countUnseen(currentTime);
    }

    public Observable<List<NotificationEntity>> observeActive() {
        // Reads System.currentTimeMillis() on each subscription, not when the Observable is
        // created.
        return Observable.fromCallable(() -> loadActiveNow());
    }

    private List loadActiveNow() throws Exception {
        return dao.getActive(System.currentTimeMillis());
    }

    public Observable<Long> observeInsert(NotificationEntity entity) {
        return Observable.fromCallable(() -> insertNow(entity));
    }

    private Long insertNow(NotificationEntity entity) throws Exception {
        return dao.insert(entity);
    }

    public Observable<Integer> observeDelete(NotificationEntity entity) {
        return Observable.fromCallable(() -> deleteNow(entity));
    }

    private Integer deleteNow(NotificationEntity entity) throws Exception {
        return dao.delete(entity);
    }

    public Observable<Integer> observeUpdate(NotificationEntity entity) {
        return Observable.fromCallable(() -> updateNow(entity));
    }

    private Integer updateNow(NotificationEntity entity) throws Exception {
        return dao.update(entity);
    }
}
