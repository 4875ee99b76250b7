/*
 * Data contract for the word list: observing all entries, and deleting or updating one entry with
 * an Integer result.
 */
package wordlist;

import app.notifications.NotificationEntity;
import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

public interface WordListModel extends DataAccessor {
    Observable<Integer> deleteWord(NotificationEntity entity);

    Observable<List<NotificationEntity>> getAllWords();

    Observable<Integer> updateWord(NotificationEntity entity);
}
