/*
 * Presenter contract for the word list: deleting or updating one entry, and loading all entries
 * with an ActionType that is passed back to the view.
 */
package wordlist;

import app.alarm.FetchDefaults.ActionType;
import app.notifications.NotificationEntity;
import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface WordListPresenter<V extends WordListView, I extends DataAccessor> extends PresenterContract<V, I> {

    void deleteWord(NotificationEntity wordModel);

    void updateWord(NotificationEntity entity);

    void loadWords(ActionType actionType);
}
