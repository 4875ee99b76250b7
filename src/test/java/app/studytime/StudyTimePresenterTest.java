/*
 * Tests the profile tab's presenter on a real StudyTimeRepository over the Room tables TestData
 * seeds, with a notification repository and no network client. studied() inserts study records at
 * a chosen age, and the presenter loads the records in a time range or the user header, pushing
 * results to a fake view that keeps the last list and the last user. One test checks that the
 * range filter keeps only records inside the requested week; the other checks the mastered word
 * count shown in the header.
 */
package app.studytime;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;
import app.notifications.NotificationRepository;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile tab's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class StudyTimePresenterTest {

    static class View extends FakeView implements StudyTimeViewContract {
        List<StudyTimeRecord> records;
        User user;

        /**
         * Only the record list and the user are stored; the separate mastered-count callback is a
         * no-op.
         */
        @Override public void showStudyTimeRecords(List<StudyTimeRecord> records) { this.records = records; }
        @Override public void showUser(User user) { this.user = user; }
        @Override public void showMasteredCount(int masteredCount) { }
    }

    private TestData data;
    private final View view = new View();
    private StudyTimePresenter<StudyTimeViewContract, StudyTimeDataSource> presenter;

    @Before
    public void setUp() {
        data = new TestData();
        StudyTimeRepository repository = new StudyTimeRepository(data.prefs, null, data.words, data.studyTime,
                new NotificationRepository(data.db.getNotificationDao()));
        presenter = new StudyTimePresenter<>(repository, new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        data.close();
    }

    /**
     * Inserts a record dated millisAgo before now with the given duration and blocks until it is
     * saved.
     */
    private void studied(long millisAgo, long duration) {
        StudyTimeRecord record = new StudyTimeRecord();
        record.setRecordDate(new Date(System.currentTimeMillis() - millisAgo));
        record.setSessionDurationInMillis(duration);
        get(data.studyTime.addRecord(record));
    }

    @Test
    public void theChartGetsOnlyTheSessionsOfTheRequestedWeek() {
        // One record is one hour old and lasts 60 seconds; the other is ten days old and lasts 90
        // seconds.
        studied(TimeUnit.HOURS.toMillis(1), 60_000);
        studied(TimeUnit.DAYS.toMillis(10), 90_000);

        // The range is the last seven days, so only the one-hour-old record falls inside it, which
        // is why its 60_000 ms duration is expected.
        presenter.loadStudyTimeRecords(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7), System.currentTimeMillis());
        FakeView.await(() -> view.records != null);

        assertEquals(1, view.records.size());
        assertEquals(60_000, view.records.get(0).getSessionDurationInMillis());
    }

    @Test
    public void theHeaderShowsTheMasteredWordCount() {
        presenter.loadMasteredCount();
        // The count arrives on the user passed to showUser, so the test waits for that instead of
        // showMasteredCount.
        FakeView.await(() -> view.user != null);

        assertEquals(2, view.user.getMasteredWordCount());
    }
}
