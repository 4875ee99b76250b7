package wordlist;

import app.notifications.NotificationEntity;
import app.mvp.DataAccessor;

import io.reactivex.l_2;

import java.util.List;

/**
 * Data operations that the word list presenter needs on notification entities.
 */
public interface WordListModel extends DataAccessor {
    l_2<Integer> deleteWord(NotificationEntity entity);

    l_2<List<NotificationEntity>> getAllWords();

    l_2<Integer> updateWord(NotificationEntity entity);
}
