/*
 * Contract for stored notifications: time arguments select the unexpired rows, inserts return an
 * id, and delete and update return a row count.
 */
package app.notifications;

import java.util.List;

public interface NotificationDao {

    int countUnseen(long currentTime);

    long insert(NotificationEntity notification);

    List<NotificationEntity> getActive(long currentTime);

    int delete(NotificationEntity notification);

    int update(NotificationEntity notification);
}
