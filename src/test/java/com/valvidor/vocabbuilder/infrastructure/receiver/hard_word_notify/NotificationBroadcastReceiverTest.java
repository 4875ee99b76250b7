/*
 * Drives the hard-word receiver directly with the intents its alarm and notification buttons send,
 * over the app's real Room database. setUp stores one word (id 5, paket 7) flagged hard, plus a
 * matching hard-word row. Each test calls onReceive and then waits, because the receiver's work
 * finishes on background threads and the main looper. Results are checked in the notification
 * shadow, the database and the saved preferences.
 */
package com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepositoryFactory;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.quiz.QuizActivity;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;

import app.raltarix.HardWordRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hard-word reminders as the alarm and the notification's buttons deliver them to the receiver. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

    private App app;
    private WordRepository words;
    private HardWordRepository hardWords;
    private Word word;

    /**
     * Subscribes on the io scheduler and blocks for the first emission, so database calls run off
     * the test thread.
     */
    private static <T> T get(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * Up to 300 rounds of draining the main looper and sleeping 10 ms, about three seconds in all;
     * on timeout it returns quietly, and the asserts that follow report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        AppDatabase db = app.getDatabase();
        words = new WordRepository(db.getWordDao());
        hardWords = new HardWordRepository(db.getHardWordDao());
        word = new Word();
        // Ids 5 and 7 are what the hard-word row below and the LEARNED action in the last test
        // point at.
        word.setKelimeId(5);
        word.setPaketId(7);
        word.setEng("sturdy");
        word.setTr("sağlam");
        word.setHardWord(true);
        get(words.insertWordsAsync(Collections.singletonList(word)));
        HardWord hard = new HardWord();
        hard.setWordId(5);
        hard.setPaketId(7);
        get(hardWords.insert(hard));
    }

    @Test
    public void theReminderAlarmShowsAHardWord() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new NotificationBroadcastReceiver().onReceive(app,
                new Intent(app, NotificationBroadcastReceiver.class).setAction("com.valvidor.vocabbuilder.SHOW_HARD_WORD"));
        // Waits for both the posted notification and the shown count reaching 1, since these may
        // land at different times.
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty()
                && get(hardWords.getLeastRecentlyShown()).getShownCount() == 1);

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The notification title is the word's English text.
        assertEquals("sturdy", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
        assertEquals(1, get(hardWords.getLeastRecentlyShown()).getShownCount());
    }

    @Test
    public void theStudyReminderOpensTheSessionsNextStage() throws Exception {
        Paket paket = new Paket();
        // Paket 7 matches the word's paket id from setUp.
        paket.setPaketId(7);
        get(PaketRepositoryFactory.newInstance(app.getDatabase().getPaketDao()).observeInsertPaket(paket));
        AppPreferencesHelper prefs = new AppPreferencesHelper(app, "vocab_builder_pref");
        StudySession session = new StudySession();
        // Start time 7 is the value the notification's quiz intent must carry back.
        session.setStartTime(7);
        session.setWordCount(2);
        session.setCorrectCount(1);
        prefs.saveStudySession(session);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        new NotificationBroadcastReceiver().onReceive(app,
                new Intent(app, NotificationBroadcastReceiver.class).setAction("com.valvidor.vocabbuilder.STUDY_REMINDER"));
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(QuizActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7L, ((StudySession) open.getParcelableExtra("study_session")).getStartTime());
        // After one reminder, the saved status read through getAuthInfo is SHOWN_ONCE.
        assertEquals(AppPreferencesHelper.StudyReminderStatus.SHOWN_ONCE, prefs.getAuthInfo());
    }

    @Test
    public void learnedOnTheNotificationRemovesTheHardWord() throws Exception {
        HardWord hard = get(hardWords.getLeastRecentlyShown());
        // Attaches the word itself to the row before the row travels as the hard_word extra.
        hard.setWord(word);
        // The action ends with 7|5, the paket and word ids from setUp; the receiver must both
        // delete the hard-word row and clear the word's hard flag.
        new NotificationBroadcastReceiver().onReceive(app, new Intent(app, NotificationBroadcastReceiver.class)
                .setAction("com.valvidor.vocabbuilder.LEARNED7|5").putExtra("notificationID", 3).putExtra("hard_word", hard));
        await(() -> get(hardWords.countAll()) == 0 && !get(words.getWordAsync(5, 7)).isHardWord());

        assertEquals(0, (int) get(hardWords.countAll()));
        assertFalse(get(words.getWordAsync(5, 7)).isHardWord());
    }
}
