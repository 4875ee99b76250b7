/*
 * Tests the notifications inbox presenter over WordListModelImpl and a NotificationRepository on
 * TestData's Room database. The fixtures are built in field initialisers. setUp stores two
 * notifications, one expiring a day from now and one a day ago, then loads the list and waits
 * until the view shows it, so every test starts from that shown list. The tests tap or swipe the
 * first shown item and then check the started Intent, the unseen count, the message and the
 * repository's active list.
 */
package wordlist;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.alarm.FetchDefaults.ActionType;
import app.mvp.FakeView;
import app.mvp.TestData;
import app.notifications.NotificationEntity;
import app.notifications.NotificationRepository;

import com.valvidor.vocabbuilder.ui.settings.SettingsActivity;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notifications inbox: its presenter on its model and the Room notifications table. */
@RunWith(RobolectricTestRunner.class)
public class WordListPresenterImplTest {

    /**
     * Keeps the last list given to showWords and the last Intent started; the ActionType passed
     * with the list is not kept.
     */
    static class View extends FakeView implements WordListView {
        List<NotificationEntity> shown;
        Intent started;

        @Override public void startIntent(Intent intent) { started = intent; }
        @Override public void showWords(List<NotificationEntity> items, ActionType action) { shown = items; }
    }

    private final TestData data = new TestData();
    /**
     * Built on data.db's notification DAO, so the assertions query the same table the presenter
     * writes to.
     */
    private final NotificationRepository notifications = new NotificationRepository(data.db.getNotificationDao());
    private final View view = new View();
    private WordListPresenterImpl<WordListView, WordListModel> presenter;

    /**
     * Every notification targets 11 and is dated now, so only the id and the expiry differ between
     * the two.
     */
    private static NotificationEntity notification(long id, long expireDate) {
        NotificationEntity n = new NotificationEntity();
        n.setNotificationId(id);
        n.setNotificationTitle("Ayarlar " + id);
        n.setTargetId(11);
        n.setDate(System.currentTimeMillis());
        n.setExpireDate(expireDate);
        return n;
    }

    @Before
    public void setUp() {
        // One day in milliseconds: 24 * 60 * 60 = 86,400, and multiplying by 1000L gives
        // 86,400,000 as a long.
        long day = 24 * 60 * 60 * 1000L;
        get(notifications.observeInsert(notification(1, System.currentTimeMillis() + day)));
        get(notifications.observeInsert(notification(2, System.currentTimeMillis() - day)));
        presenter = new WordListPresenterImpl<>(new WordListModelImpl(data.prefs, null, notifications),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
        presenter.loadWords(ActionType.FIRST_LOAD);
        FakeView.await(() -> view.shown != null);
    }

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void onlyUnexpiredNotificationsAreListed() {
        // Only notification 1, whose expiry is still ahead, is listed; notification 2 expired a
        // day before the load.
        assertEquals(1, view.shown.size());
        assertEquals(1, view.shown.get(0).getNotificationId());
    }

    @Test
    public void aTappedNotificationIsSeenAndOpensItsTarget() {
        presenter.updateWord(view.shown.get(0));
        FakeView.await(() -> view.started != null);

        // Opening the item with target 11 starts SettingsActivity, and afterwards no unseen
        // notification is counted as of the current time.
        assertEquals(SettingsActivity.class.getName(), view.started.getComponent().getClassName());
        assertEquals(0, (int) get(notifications.observeUnseenCount(System.currentTimeMillis())));
    }

    @Test
    public void aSwipedNotificationIsDeleted() {
        presenter.deleteWord(view.shown.get(0));
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals("Silindi", view.messages.get(0));
        assertTrue(get(notifications.observeActive()).isEmpty());
    }
}
