/*
 * Robolectric tests that open one screen at a time from an intent they build and check what it
 * shows, the activity it starts next, or the class held in its presenter field. A fresh
 * LocalApiServer is started for each test, and the preferences from App's component are shared
 * with every screen the test opens. open() builds an activity through its whole start-up, and
 * settle() then drains the main looper, so results from background work reach the views before
 * anything is asserted. Tests that need words first call downloadPaket() or firstUnit(), which go
 * through the market so the package is stored before any study screen reads it.
 */
package com.valvidor.vocabbuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.tools.RunApp;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;
import com.valvidor.vocabbuilder.ui.other.share.ShareInstagramActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.settings.SettingsActivity;
import com.valvidor.vocabbuilder.ui.study.StudyActivity;
import com.valvidor.vocabbuilder.ui.study_combined.CombinedStudyActivity;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz.QuizFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse.QuizReverseFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.write.WriteFragment;
import com.valvidor.vocabbuilder.ui.test.TestActivity;
import com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity;
import com.valvidor.vocabbuilder.ui.user.edit_profile.EditProfileActivity;
import com.valvidor.vocabbuilder.ui.write.LetterLayout;
import com.valvidor.vocabbuilder.ui.write.WriteActivity;
import com.valvidor.vocabbuilder.ui.write.write_result.WriteResultActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import settings.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One screen of each feature opens from the intent its real starter builds, with the
 * real presenter AppComponent2 wires, and shows what that presenter loaded. The word package comes
 * from the local server through the market.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server and gets none
     * of the accounts or data another test made there.
     */
    private LocalApiServer server;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = RunApp.startServer();
        // These are the preferences the app's screens read, so whatever a test stores here before
        // calling open() is what the screen finds.
        prefs = App.getInstance().getAppComponent().getPreferencesHelper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsDownloadedPaket() throws Exception {
        // Downloading first puts the package in the database. Marking the login skipped keeps Home
        // on screen; a user who is neither logged in nor skipping is sent on to Register.
        downloadPaket();
        prefs.setLoginSkipped(true);
        Activity home = open(HomeActivity.class, new Intent());
        assertTrue(shows(home, "Temel Fiiller"));
        assertPresenter(home, "presenter", app.presenter.HomePresenter.class);
    }

    @Test
    public void unitsShowUnitsOfPaketFromMarket() throws Exception {
        // The intent the market itself started opens Units, so the screen gets exactly the extras
        // the market sets after a download.
        Activity units = open(UnitsActivity.class, downloadPaket());
        assertTrue(shows(units, "Günlük İşler"));
        // Its lock image must be GONE before the tap is made, so the click below is on a row that
        // can be opened.
        View second = ((RecyclerView) units.findViewById(R.id.recyclerView)).getChildAt(2);    // both demo units
        assertEquals(View.GONE, second.findViewById(R.id.lockedImg).getVisibility());
        second.findViewById(R.id.levelSecLayout).performClick();
        // Robolectric records started activities instead of running them, so the tap is checked
        // through the component of the recorded intent.
        assertEquals(PreStudyActivity.class.getName(), shadowOf(units).getNextStartedActivity().getComponent().getClassName());
        assertPresenter(units, "presenter", app.paket.presenter.PaketPresenterImpl.class);
    }

    @Test
    public void studyShowsUnitWords() throws Exception {
        // Tapping the "kelime_calismasi" view on the unit's PreStudy screen must lead to
        // StudyActivity.
        Activity study = RunApp.tap(firstUnit(), "kelime_calismasi");
        assertEquals(StudyActivity.class, study.getClass());
        assertTrue(shows(study, "1/6"));
        // Only one of the unit's six words needs to be on screen, so the check passes whichever
        // word is shown first.
        assertTrue(Stream.of("wake up", "cook", "clean", "leave", "wash", "buy").anyMatch(w -> shows(study, w)));
        assertNoDialogShowing();
        // The study screen holds its presenter in a field named "presenter4", not "presenter".
        assertPresenter(study, "presenter4", com.valvidor.vocabbuilder.ui.study.StudyPresenter.class);
    }

    @Test
    public void studyPagesShowNoDebugMessage() throws Exception {
        RunApp.tap(firstUnit(), "kelime_calismasi");
        // getTextOfLatestToast gives null when no toast was shown. The check passes either then or
        // when the toast does not contain "posId", and the toast text is the failure message.
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast == null || !toast.contains("posId"));
    }

    @Test
    public void writeShowsUnitWords() throws Exception {
        Activity write = RunApp.tap(firstUnit(), "write");
        assertEquals(WriteActivity.class, write.getClass());
        assertTrue(shows(write, "1/6"));
        assertNoDialogShowing();
        // Letter tiles of the first word; tapping tile 0 and settling makes the grid change before
        // its layout is measured.
        ViewGroup tiles = write.findViewById(R.id.lay_grid_letters);
        tiles.getChildAt(0).performClick();                                 // the reset tile shows too
        settle();
        int[] at = new int[2];
        // Each tile must have a width and lie fully inside the window horizontally, with its left
        // edge at 0 or more and its right edge at most the decor view's width. The message gives
        // the tile's index and x position.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            tile.getLocationInWindow(at);
            assertTrue("tile " + i + " at " + at[0], tile.getWidth() > 0 && at[0] >= 0
                    && at[0] + tile.getWidth() <= write.getWindow().getDecorView().getWidth());
        }
        assertPresenter(write, "presenter", app.write.WritePresenter.class);
    }

    @Test
    public void aHardWordsWriteResultGoesOnToTheTest() throws Exception {
        // Only the mode is set. The "start test" button of a HARD_WORDS result must start
        // TestActivity.
        StudySession session = new StudySession();
        session.setMode(StudySession.SessionType.HARD_WORDS);
        Activity result = open(WriteResultActivity.class, new Intent().putExtra("study_session", session));
        result.findViewById(R.id.layout_start_test).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marketListsServerPakets() throws Exception {
        // The market's list comes from the local server, which serves the word-packages file.
        Activity screen = open(MarketActivity.class, new Intent());
        assertTrue(shows(screen, "Temel Fiiller"));
        assertPresenter(screen, "presenter", market.MarketPresenterImpl.class);
    }

    @Test
    public void editProfileShowsStoredUser() throws Exception {
        // Stored with the EMAIL login type before the screen opens; the profile must show the name
        // and the email.
        User user = new User("7", "ada@example.com", "Ada", 0, 0, "free");
        user.setLoginType(AppPreferencesHelper.LoginType.EMAIL);
        prefs.setUser(user);
        Activity profile = open(EditProfileActivity.class, new Intent());
        assertTrue(shows(profile, "Ada"));
        assertTrue(shows(profile, "ada@example.com"));
        assertPresenter(profile, "presenter", app.profile.ProfilePresenter.class);
    }

    @Test
    public void settingsShowStoredSettings() throws Exception {
        AppSettings stored = prefs.getAppConfig();
        // The stored value is flipped, so the switch can only match it by reading the stored
        // settings and not a default.
        boolean notifications = !stored.isNotificationsEnabled();
        stored.setNotificationsEnabled(notifications);
        stored.setFontSizeLarge(true);
        prefs.setAppConfig(stored);
        Activity screen = open(SettingsActivity.class, new Intent());
        SwitchCompat sw = screen.findViewById(R.id.bildirimleriAlSwitch);
        assertEquals(notifications, sw.isChecked());
        // With large font on, the switch text must be 20 scaled pixels: 20 times scaledDensity,
        // for example 20 px at a scaledDensity of 1.0, within 0.01.
        assertEquals(20 * screen.getResources().getDisplayMetrics().scaledDensity, sw.getTextSize(), 0.01f);
        assertPresenter(screen, "presenter", settings.SettingsPresenterImpl.class);
    }

    @Test
    public void sharingAWordPageWritesItsPicture() throws Exception {
        // A word built in memory and passed as the "word" extra. Nothing from the server or
        // database is needed.
        Word word = new Word();
        word.setKelimeId(10105);
        word.setPaketId(1);
        word.setUnitId(101);
        word.setEng("wash");
        word.setTr("yıkamak");
        word.setSynonym("rinse");
        word.setExample("I wash my hands before lunch.");
        word.setExampleTr("Öğle yemeğinden önce ellerimi yıkarım.");
        Activity share = open(ShareInstagramActivity.class, new Intent().putExtra("word", word));
        share.findViewById(R.id.share_layout).performClick();
        // The picture is expected under external storage in VocabBuilder, named from the word's
        // English text "wash" followed by "_first.jpeg".
        assertTrue(new File(Environment.getExternalStorageDirectory(), "VocabBuilder/wash_first.jpeg").isFile());
    }

    @Test
    public void combinedStudyGoesOnFromItsWriteStep() throws Exception {
        downloadPaket();
        // Opened with the same session a unit's PreStudy would pass: package 1, unit 101, normal
        // mode.
        FragmentActivity study = (FragmentActivity) open(CombinedStudyActivity.class, preStudyIntent());
        // Each "go on" tap is followed by one second of looper time, so any delayed page change
        // has run before the next tap.
        for (int i = 0; i < 2; i++) {                                       // the pair's study cards
            study.findViewById(R.id.lay_btn_go_on).performClick();
            settleFor(1);
        }
        // lastPage fails unless the newest fragment is the quiz, which shows that both study cards
        // were passed.
        View quiz = lastPage(study, QuizFragment.class).getView();
        ((ViewGroup) quiz.findViewById(R.id.cumleQuizLayout)).getChildAt(0).performClick();
        settleFor(1);
        // After the quiz answer the write step must be on top. The English text of its "word"
        // argument is the answer typed below.
        Fragment write = lastPage(study, WriteFragment.class);
        String eng = write.requireArguments().<Word>getParcelable("word").getEng();
        ViewGroup tiles = write.getView().findViewById(R.id.lay_grid_letters);
        // For each letter, the first enabled LetterLayout tile with that letter is tapped. If no
        // such tile exists, findFirst().get() throws and the test fails.
        for (char c : eng.toCharArray()) {
            Stream.iterate(0, i -> i + 1).limit(tiles.getChildCount()).map(tiles::getChildAt)
                    .filter(t -> t instanceof LetterLayout && t.isEnabled()
                            && ((LetterLayout) t).getTextView().getText().toString().equals(String.valueOf(c)))
                    .findFirst().get().performClick();
        }
        assertTrue(shows(write.getView(), eng));
        // Two seconds of looper time let the completed write step move on, and the reverse quiz
        // must then be the last page.
        settleFor(2);
        lastPage(study, QuizReverseFragment.class);
    }

    @Test
    public void aWordTappedInACombinedStudySentenceIsLookedUp() throws Exception {
        downloadPaket();
        CombinedStudyActivity study = (CombinedStudyActivity) open(CombinedStudyActivity.class, preStudyIntent());
        TextView label = new TextView(study);
        study.bindWordLabel(label, "I wash my hands before lunch.");
        ((Spanned) label.getText()).getSpans(2, 3, ClickableSpan.class)[0].onClick(label);
        settle();
        // The lookup fills the dictionary sheet with the Turkish meaning of "wash" from the
        // downloaded package.
        assertEquals("yıkamak", ((TextView) study.findViewById(R.id.sozlukTr)).getText().toString());
    }

    @Test
    public void aWordLookedUpInTheStudyClosesAfterTheScreenTurns() throws Exception {
        downloadPaket();
        // Built through a controller, not open(), so the activity can be recreated as on a screen
        // turn. controller.get() then returns the new instance.
        Intent intent = preStudyIntent().setClassName(RuntimeEnvironment.getApplication(), StudyActivity.class.getName());
        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class, intent).setup();
        settle();
        controller.get().lookUpWord("wash", "I wash my hands before lunch.");
        settle();
        controller.recreate();
        settle();
        View sheet = controller.get().findViewById(R.id.sozluk_layout);
        sheet.findViewById(R.id.img_close).performClick();
        settle();
        // After the recreate, the close button of the new instance's sheet must still hide it.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).getState());
    }

    /**
     * Returns the fragment added last to the activity's support fragment manager and asserts its
     * class, so callers both check and reach the current page.
     */
    private static Fragment lastPage(FragmentActivity activity, Class<? extends Fragment> type) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(type, pages.get(pages.size() - 1).getClass());
        return pages.get(pages.size() - 1);
    }

    /**
     * idleMainLooper with a duration moves the looper's clock forward and runs tasks posted with
     * delays up to that time; settle() then lets any work they start finish.
     */
    private static void settleFor(int seconds) throws InterruptedException {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        settle();
    }

    /** Chooses the first market paket; returns the UnitsActivity intent the market starts after the download. */
    private Intent downloadPaket() throws Exception {
        // The market fetches its list from the local server on open.
        Activity market = open(MarketActivity.class, new Intent());
        RecyclerView list = market.findViewById(R.id.recyclerView);
        // The buy button of the first row starts the download; settle() waits until the market has
        // started Units.
        list.getChildAt(0).findViewById(R.id.paketAl).performClick();
        settle();
        Intent units = shadowOf(market).getNextStartedActivity();
        assertEquals(UnitsActivity.class.getName(), units.getComponent().getClassName());
        return units;
    }

    /** The session a unit's study is opened with: package 1, unit 101, normal mode. */
    private static Intent preStudyIntent() {
        // startTime carries the package id and wordCount the unit id here, the same use
        // AppDatabaseTest's session() helper makes of them in NORMAL mode.
        StudySession session = new StudySession();
        session.setStartTime(1);
        session.setWordCount(101);
        session.setMode(StudySession.SessionType.NORMAL);
        return new Intent().putExtra("study_session", session);
    }

    /** The downloaded paket's units, its first unit tapped: that unit's PreStudy screen. */
    private Activity firstUnit() throws Exception {
        // The first "levelSecLayout" view found on the Units screen is tapped, and the activity
        // started from it must be PreStudy.
        Activity preStudy = RunApp.tap(open(UnitsActivity.class, downloadPaket()), "levelSecLayout");
        assertEquals(PreStudyActivity.class, preStudy.getClass());
        return preStudy;
    }

    private static Activity open(Class<? extends Activity> cls, Intent intent) throws Exception {
        // The component is set on the caller's intent, so the started activity sees an intent like
        // one sent by a real start.
        intent.setClassName(RuntimeEnvironment.getApplication(), cls.getName());
        // setup() runs create, start, resume and makes the window visible, so the views exist and
        // are laid out before settle().
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of idling with 50 ms sleeps, about half a second, give background threads and
        // the local server time to post their results. The last idle runs whatever arrived during
        // the final sleep.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        // The text only has to be contained in the TextView's text. Views are searched depth
        // first, and hidden views count too, because visibility is not checked.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertNoDialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    private static void assertPresenter(Activity activity, String field, Class<?> expected) throws Exception {
        // getDeclaredField looks only in the activity's own class, so a presenter declared in a
        // superclass throws NoSuchFieldException.
        Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        assertNotNull(f.get(activity));
        // The failure message is the class name actually found.
        assertTrue(f.get(activity).getClass().getName(), expected.isInstance(f.get(activity)));
    }
}
