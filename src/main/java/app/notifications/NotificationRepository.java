package app.notifications;

import io.reactivex.l_2;

import java.util.List;

import javax.inject.Inject;

public class NotificationRepository {
    private NotificationDao dao;

    @Inject
    public NotificationRepository(NotificationDao dao) {
        this.dao = dao;
    }

    public l_2<Integer> observeUnseenCount(long currentTime) {
        // The lambda runs only when invoked, so the DAO is untouched here; currentTime is fixed
        // now, so reusing the result keeps this cutoff.
        return l_2.fromCallable(() -> countUnseenNow(currentTime));
    }

    private Integer countUnseenNow(long currentTime) throws Exception {
        return dao.countUnseen(currentTime);
    }

    public l_2<List<NotificationEntity>> observeActive() {
        return l_2.fromCallable(() -> loadActiveNow());
    }

    /**
     * The cutoff is read when this runs, not when observeActive is called.
     */
    private List loadActiveNow() throws Exception {
        return dao.getActive(System.currentTimeMillis());
    }

    public l_2<Long> observeInsert(NotificationEntity entity) {
        return l_2.fromCallable(() -> insertNow(entity));
    }

    private Long insertNow(NotificationEntity entity) throws Exception {
        return dao.insert(entity);
    }

    public l_2<Integer> observeDelete(NotificationEntity entity) {
        return l_2.fromCallable(() -> deleteNow(entity));
    }

    private Integer deleteNow(NotificationEntity entity) throws Exception {
        return dao.delete(entity);
    }

    public l_2<Integer> observeUpdate(NotificationEntity entity) {
        return l_2.fromCallable(() -> updateNow(entity));
    }

    private Integer updateNow(NotificationEntity entity) throws Exception {
        return dao.update(entity);
    }
}
