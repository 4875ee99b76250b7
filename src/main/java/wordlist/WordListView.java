/*
 * View contract for the word list: showing entries with an ActionType and starting the Intent for
 * a chosen entry.
 */
package wordlist;

import android.content.Intent;

import app.alarm.FetchDefaults.ActionType;
import app.mvp.BaseView;
import app.notifications.NotificationEntity;

import java.util.List;

public interface WordListView extends BaseView {

    void startIntent(Intent intent);

    void showWords(List<NotificationEntity> items, ActionType action);
}
