/*
 * Two checks on the quiz result screen. Its presenter, built on PacketRepository over the TestData
 * repositories with no API, must load package 7 and show the title "Verbs". QuizResultActivity,
 * started with an intent for four right and four wrong answers, must show the share of right
 * answers. The activity test runs the whole lifecycle in Robolectric and advances the main looper
 * by three seconds before reading the text view.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.ResultWord;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz_result.QuizResultActivity;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quiz result screen's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class PacketPresenterTest {

    /**
     * Keeps the package shown so the test can wait on it.
     */
    static class View extends FakeView implements PacketMvpView {
        Paket paket;

        @Override public void showPacket(Paket data) { this.paket = data; }
    }

    /**
     * JUnit 4 makes a new test instance for each method, so each test gets a fresh TestData, which
     * tearDown closes.
     */
    private final TestData data = new TestData();

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void theQuizResultGetsTheSessionsPackage() {
        View view = new View();
        PacketPresenter<PacketMvpView, PacketDataManager> presenter = new PacketPresenter<>(
                new PacketRepository(data.prefs, null, data.words, data.units, data.pakets, data.hardWords),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);

        presenter.loadPacket(7);
        FakeView.await(() -> view.paket != null);

        assertEquals("Verbs", view.paket.getPaketTitle());
    }

    @Test
    public void theResultShowsTheShareOfRightAnswers() {
        ArrayList<ResultWord> results = new ArrayList<>();
        // Eight results with the first four selected, matching the four right and four wrong
        // counts in the intent.
        for (int i = 1; i <= 8; i++) {
            ResultWord result = new ResultWord();
            result.setWord(TestData.word(i, 1, Word.Level.BABY));
            result.setSelected(i <= 4);
            results.add(result);
        }
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.HARD_WORDS);
        // Four right out of 4 + 4 answers gives 50, which the screen writes with the percent sign
        // first as "%50".
        Intent intent = new Intent(data.app, QuizResultActivity.class).putExtra("dogru_sayisi", 4)
                .putExtra("yanlis_sayisi", 4).putExtra("puan", 40).putExtra("study_session", session)
                .putParcelableArrayListExtra("kelimeListResult", results);

        QuizResultActivity activity = Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
        // idleFor moves the looper clock forward three seconds, so delayed tasks posted during
        // setup run before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("%50", ((TextView) activity.findViewById(R.id.percent_result)).getText().toString());
    }
}
