/*
 * Stores a word and its hard-word row in the app's Room database, creates a widget for
 * RaltaRixWidget through Robolectric's shadow AppWidgetManager, starts RaltaRixService with an
 * "update" intent naming that widget, then polls the widget's rendered views until the English
 * text shows. The resize test first runs the whole show test to get a filled widget. It then turns
 * on view recreation and fires an options change, checking that the text is still there.
 */
package com.valvidor.vocabbuilder.ui.widget.widget_hard_word;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;

import app.raltarix.HardWordRepository;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home-screen widget shows a stored hard word. */
@RunWith(RobolectricTestRunner.class)
public class RaltaRixServiceTest {

    @Test
    public void theWidgetShowsAHardWord() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppDatabase db = app.getDatabase();
        Word word = new Word();
        word.setKelimeId(5);
        word.setPaketId(7);
        word.setEng("sturdy");
        word.setTr("sağlam");
        word.setHardWord(true);
        // blockingFirst waits for the insert to finish before the hard-word row is written. The
        // row's word id 5 and package id 7 match the kelimeId and paketId set above.
        new WordRepository(db.getWordDao()).insertWordsAsync(Collections.singletonList(word)).subscribeOn(Schedulers.io()).blockingFirst();
        HardWord hard = new HardWord();
        hard.setWordId(5);
        hard.setPaketId(7);
        new HardWordRepository(db.getHardWordDao()).insert(hard).subscribeOn(Schedulers.io()).blockingFirst();

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The returned id identifies this widget both in the service intent's EXTRA_APPWIDGET_ID
        // and in every later getViewFor lookup.
        int widgetId = shadowOf(manager).createWidget(RaltaRixWidget.class, R.layout.widget_hard_word);
        // startCommand(0, 1) passes no flags and start id 1, as the system would for a first
        // start.
        Robolectric.buildService(RaltaRixService.class,
                new Intent(app, RaltaRixService.class).setAction("update").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
                .create().startCommand(0, 1);

        TextView eng = null;
        // The widget update can land after startCommand returns. Each pass runs the main looper's
        // queued tasks, sleeps 10 ms and re-reads the view, giving up after 300 passes, about
        // three seconds of sleeping. The assert below then reports whatever text was last seen.
        for (int i = 0; i < 300 && (eng == null || !"sturdy".contentEquals(eng.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            eng = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.txtEng);
        }
        assertEquals("sturdy", eng.getText().toString());
    }

    @Test
    public void resizingTheWidgetKeepsItsWord() throws Exception {
        theWidgetShowsAHardWord();
        App app = (App) RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Robolectric gives each test a fresh environment, so the only widget registered for this
        // provider is the one the show test created.
        int widgetId = manager.getAppWidgetIds(new ComponentName(app, RaltaRixWidget.class))[0];
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);    // as a launcher does on a full update

        // With views always recreated, the options change leaves the word on screen only if the
        // provider's update carries the text itself rather than relying on views left over from
        // the service.
        new RaltaRixWidget().onAppWidgetOptionsChanged(app, manager, widgetId, new Bundle());

        TextView eng = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.txtEng);
        assertEquals("sturdy", eng.getText().toString());
    }
}
