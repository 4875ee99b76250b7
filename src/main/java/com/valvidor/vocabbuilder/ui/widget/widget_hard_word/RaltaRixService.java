/*
 * Fills a hard-word widget. Each start reads the widget id and its stored criterion, loads hard
 * words paired with their words on an IO thread, and renders the first one on the main thread. The
 * criterion picks the source: 1 maps the words of a 50-word study session to hard words, 2 queries
 * hard words directly, and any other value queries, shuffles and caps them. Every branch sorts
 * ascending by a last-shown time kept in shared preferences per word and package id. Rendering
 * stamps the shown word with the current time, so repeated refreshes rotate through the list.
 */
package com.valvidor.vocabbuilder.ui.widget.widget_hard_word;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.room.Room;

import app.alarm.AppUtils;
import app.alarm.AlarmTime;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import app.raltarix.HardWordRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class RaltaRixService extends Service {
    Context context = this;
    HardWordRepository hardWordRepository;
    WordRepository wordRepository;
    private AppDatabase appDatabase;
    private SharedPreferences preferences;

    /**
     * Replaced wholesale by each finished load; renderWidget reads only its first element.
     */
    List<HardWord> hardWords = new ArrayList<>();
    /**
     * Reread from preferences at each start and load, so this initial value never reaches the
     * query.
     */
    int criteria = 0;
    /**
     * Holds the Picasso target of the latest remote image load, keeping it reachable after
     * renderWidget returns while the download is pending.
     */
    private Target imageTarget;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Without extras the id stays 0, so the criterion comes from the criteriaFor_0 key and the
        // update targets widget id 0.
        int widgetId = 0;
        if (intent != null && intent.getExtras() != null) {
            widgetId = intent.getExtras().getInt("appWidgetId");
        }
        final RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_hard_word);
        final AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
        preferences = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        criteria = preferences.getInt("criteriaFor_"+widgetId, 1);

        setupAndLoad(remoteViews, manager, widgetId);
        // The load result is delivered on the main thread, so it cannot run before onStart
        // returns; this click intent is therefore already in remoteViews when renderWidget pushes
        // the update.
        remoteViews.setOnClickPendingIntent(R.id.img_refresh, RaltaRixWidget.createActionIntent(getApplicationContext(), "refresh", widgetId));
        super.onStart(intent, startId);

    }

    private void setupAndLoad(RemoteViews remoteViews, AppWidgetManager manager, int widgetId) {
        if (preferences == null) {
            preferences = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }
        criteria = preferences.getInt("criteriaFor_"+widgetId, 1);
        // The database and both repositories are built once per service instance and reused by
        // later starts.
        if (appDatabase == null) {
            Log.w("WidgetExample", "raltaRixRepository null");
            appDatabase =
                    Room.databaseBuilder(App.getInstance(), AppDatabase.class, "Vocab.db")
                    .addMigrations(AppDatabase.MIGRATION_1_2).build();
            wordRepository = new WordRepository(appDatabase.getWordDao());
            hardWordRepository = new HardWordRepository(appDatabase.getHardWordDao());
            loadHardWords(remoteViews, manager, widgetId);
        } else {
            Log.w("WidgetExample", "raltaRixRepository null değil!");
            loadHardWords(remoteViews, manager, widgetId);
        }
    }

    public Observable<HardWord> findHardWord(long wordId, long dictionaryId) {
        return hardWordRepository.find(wordId, dictionaryId);
    }

    public Observable<Word> findWord(long wordId, long dictionaryId) {
        return wordRepository.getWordAsync(wordId, dictionaryId);
    }


    /**
     * Wraps the millisecond value saved by saveLatestShown under a key built from word id and
     * package id, or 0 when nothing is stored. If word A was stored at 1000 and B has no entry, B
     * gets 0 and sorts before A.
     */
    public AlarmTime readLatestShown(Word word, SharedPreferences preferences) {
        return new AlarmTime(preferences.getLong("widget_hard_word_latest_shown_date_wordId_" + word.getKelimeId()
                + "_paketId_" + word.getPaketId(), 0));
    }

    /**
     * apply writes asynchronously; the stored time is read back by readLatestShown on the next
     * load, placing this word after words with older or no stamps.
     */
    public void saveLatestShown(Word word, SharedPreferences preferences) {
        AlarmTime now = AlarmTime.now();

        preferences.edit().putLong("widget_hard_word_latest_shown_date_wordId_" + word.getKelimeId()
                + "_paketId_" + word.getPaketId(), now.toMillis()).apply();
    }

    @SuppressLint("CheckResult")
    public void loadHardWords(RemoteViews remoteViews, AppWidgetManager manager, int widgetId) {
        Log.w("WidgetExample", "loadPrivaFen çağrıldı");
        if (preferences == null) {
            preferences = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }

        criteria = preferences.getInt("criteriaFor_"+widgetId, 1);
        // The session carries the criterion in its skipped-count field, which
        // getHardWordsForSession branches on, and asks for 50 words.
        StudySession studySession = new StudySession();
        studySession.setMode(StudySession.SessionType.HARD_WORDS);
        studySession.setSkippedCount(criteria);
        studySession.setWordCount(50);



        // Query work runs on an IO thread and the result is rendered on the main thread; errors
        // are only logged, leaving the widget as it was.
        getHardWordsForSession(studySession).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((hardWords) -> {
            onHardWordsLoaded(remoteViews, manager, widgetId, hardWords);
        }, (throwable) -> {
            logError(throwable);
        });

    }


    public Observable<List<HardWord>> getHardWordsForSession(StudySession studySession) {
        // Criterion 1: each session word is paired in order with its hard-word entry. Failed
        // lookups become blank entries that the filter drops, and the rest are stamped with their
        // last-shown time and sorted.
        if (studySession.getSkippedCount() == 1) {
            return wordRepository.getSessionWordsAsync(studySession).concatMap(words -> Observable.fromIterable(words))

                    .concatMap((word) -> loadHardWordForWord(word)).onErrorReturnItem(new HardWord())
                    .filter((hardWord) -> hasWordData(hardWord))
                    .map((hardWord) -> updateLatestShownDate(hardWord))
                    .toSortedList((hardWord1, hardWord2) -> compareByShownDateForSession(hardWord1, hardWord2))
                    .toObservable();

        } else if (studySession.getSkippedCount() == 2) {
            // Criterion 2 returns the repository results after the pairing, filtering and sorting
            // done in queryHardWords.
            return queryHardWords(studySession.getWordCount(), studySession.getSkippedCount());
        } else {
            // Any other criterion shuffles the queried list, keeps at most wordCount entries and
            // sorts them by last-shown time. The shuffle therefore decides which entries survive
            // the cap and the order among equal times, such as never-shown words at 0.
            return queryHardWords(studySession.getWordCount(), studySession.getSkippedCount())
                    .map((hardWords) -> shuffleList(hardWords))
                    .concatMap(hardWords -> Observable.fromIterable(hardWords))
                    .take(studySession.getWordCount())
                    .toSortedList((hardWord1, hardWord2) -> compareByShownDateAfterShuffle(hardWord1, hardWord2)).toObservable();
        }
    }

    /**
     * A failed word lookup gives a blank HardWord for that entry alone. The word filter drops
     * entries without a word.
     */
    private Observable<List<HardWord>> queryHardWords(int count, int criteria) {
        // Zor kelimelere kelime bilgisini ekleyip widget'ta son gösterilme tarihine göre sıralar
        return hardWordRepository.getRecentOrAll(count, criteria)
                .concatMap((hardWords) -> toObservable(hardWords))
                .concatMap((hardWord) -> loadWordForHardWord(hardWord))
                .onErrorReturnItem(new HardWord())
                .filter((hardWord) -> hasWordValue(hardWord))
                .map((hardWord) -> stampLatestShown(hardWord))
                .toSortedList((hardWord1, hardWord2) -> compareByShownDate(hardWord1, hardWord2))
                .toObservable();
    }

    /**
     * Drops the blank HardWord values produced on errors, which carry no word.
     */
    private static boolean hasWordValue(HardWord hardWord) throws Exception {
        return hardWord.getWord() != null;
    }

    /**
     * Zips the single hard word with the first Word the lookup emits, so the result has one
     * element, or none if the lookup completes empty.
     */
    private ObservableSource<HardWord> loadWordForHardWord(HardWord hardWord) throws Exception {
        return Observable.just(hardWord)
                .zipWith(findWord(hardWord.getWordId(), hardWord.getPaketId()).subscribeOn(Schedulers.io()),
                        (hardWord1, word) -> attachWordEntry(hardWord1, word))
                .onErrorReturnItem(new HardWord());
    }


    private static HardWord attachWordEntry(HardWord hardWord, Word word) throws Exception {
        hardWord.setWord(word);
        return hardWord;
    }

    private static ObservableSource<HardWord> toObservable(List<HardWord> list) throws Exception {
        return Observable.fromIterable(list);
    }

    /**
     * Needs a non-null word, which the preceding filter guarantees.
     */
    private HardWord stampLatestShown(HardWord hardWord) throws Exception {
        AlarmTime alarmTime = readLatestShown(hardWord.getWord(), preferences);
        hardWord.setLatestShownDateAtWidget(alarmTime);
        return hardWord;
    }

    private static int compareByShownDate(HardWord hardWord1, HardWord hardWord2) {
        return Long.compare(hardWord1.getLatestShownDateAtWidget().getTime(), hardWord2.getLatestShownDateAtWidget().getTime());
    }

    /**
     * Pairs in the other direction from loadWordForHardWord: the HardWord found by the lookup
     * receives the session word.
     */
    private ObservableSource<HardWord> loadHardWordForWord(Word word) throws Exception {
        return Observable.just(word)
                .zipWith(findHardWord(word.getKelimeId(), word.getPaketId()).subscribeOn(Schedulers.io()),
                        (sessionWord, hardWord) -> attachHardWordEntry(sessionWord, hardWord))
                .onErrorReturnItem(new HardWord());
    }

    private static HardWord attachHardWordEntry(Word word, HardWord hardWord) throws Exception {
        hardWord.setWord(word);
        return hardWord;
    }

    private HardWord updateLatestShownDate(HardWord hardWord) throws Exception {
        AlarmTime alarmTime = readLatestShown(hardWord.getWord(), preferences);
        hardWord.setLatestShownDateAtWidget(alarmTime);
        return hardWord;
    }

    private static boolean hasWordData(HardWord hardWord) throws Exception {
        return hardWord.getWord() != null;
    }

    /**
     * Shuffles the list in place and returns the same instance.
     */
    private static List<HardWord> shuffleList(List<HardWord> hardWords) throws Exception {
        Collections.shuffle(hardWords);
        return hardWords;
    }

    private void renderWidget(RemoteViews remoteViews, AppWidgetManager manager, int widgetId) {
        if (hardWords.size() > 0) {
            remoteViews.setViewVisibility(R.id.lay_widget_content, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.no_words_layout,  View.GONE);
            new Random().nextInt(hardWords.size());
            // The loaded list is sorted by ascending last-shown time, so index 0 is the least
            // recently shown word.
            Word word = hardWords.get(0).getWord();


            // Stamping it now moves it toward the end of the next sorted load.
            saveLatestShown(word, this.preferences);

            Log.w("WidgetExample", word.getEng());

            SimpleDateFormat myFormatObj = new SimpleDateFormat("HH:mm");
            String formattedDate = myFormatObj.format(new Date());
            System.out.println(formattedDate);

            remoteViews.setTextViewText(R.id.txt_last_update, formattedDate);
            remoteViews.setTextViewText(R.id.txtEng, word.getEng());
            remoteViews.setTextViewText(R.id.txtTr, word.getTr());
            remoteViews.setTextViewText(R.id.txtExample, word.getSentenceForStudy());
            remoteViews.setTextViewText(R.id.txtExampleTr, word.getExampleTr());

            if (!isNotBlank(word.getSentenceForStudy())) {
                remoteViews.setViewVisibility(R.id.txtExample, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.txtExample, View.VISIBLE);
            }
            if (!isNotBlank(word.getExampleTr())) {
                remoteViews.setViewVisibility(R.id.txtExampleTr, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.txtExampleTr, View.VISIBLE);
            }
            // The examples block is hidden only when both sentences are blank.
            if (!isNotBlank(word.getSentenceForStudy()) && !isNotBlank(word.getExampleTr())) {
                remoteViews.setViewVisibility(R.id.lay_examples,  View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.lay_examples,  View.VISIBLE);
            }

            Intent launchActivity = new Intent(context, HomeActivity.class);
            // Tapping the widget body opens HomeActivity.
            remoteViews.setOnClickPendingIntent(R.id.widgetLayout, PendingIntent.getActivity(context, 0, launchActivity, PendingIntent.FLAG_IMMUTABLE));

            // A locally stored image for the word's package is decoded synchronously; otherwise
            // Picasso fetches it and applies it through the target below.
            if (AppUtils.hasWordImages(context, word.getPaketId())) {
                Bitmap bitmap =  BitmapFactory.decodeFile( new File(AppUtils.getWordImagePath(context, word)).getPath());
                remoteViews.setImageViewBitmap(R.id.imgWord, bitmap);

            } else {
                String imageUrl = "https://vocab-data.example/data/" + word.getPaketId() + "/" + word.getImage() + ".vocab";
                Picasso.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder2)
                        .error(R.drawable.placeholder2)
                        .into(imageTarget = new Target() {
                            @Override
                            public void onBitmapFailed(Drawable drawable) {
                                remoteViews.setImageViewResource(R.id.imgWord, R.drawable.placeholder2);

                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom source) {
                                // The remote load completes after the update at the end of this
                                // method, so it pushes the views again with the bitmap.
                                remoteViews.setImageViewBitmap(R.id.imgWord, bitmap);
                                manager.updateAppWidget(widgetId, remoteViews);
                            }

                            @Override
                            public void onPrepareLoad(Drawable drawable) {
                                remoteViews.setImageViewResource(R.id.imgWord, R.drawable.placeholder2);
                            }

                        });
            }
        } else {
            remoteViews.setViewVisibility(R.id.lay_widget_content, View.GONE);
            remoteViews.setViewVisibility(R.id.no_words_layout, View.VISIBLE);

        }
        // Pushes text, visibility and any local image at once; a remote image follows later
        // through onBitmapLoaded.
        manager.updateAppWidget(widgetId, remoteViews);

    }

    /**
     * Treats null, the empty string and strings of one or two spaces as blank; three spaces or a
     * tab count as text.
     */
    private boolean isNotBlank(String str) {
        return str != null && !str.equals("")
                && !str.equals(" ") && !str.equals("  ");
    }

    private void onHardWordsLoaded(RemoteViews remoteViews, AppWidgetManager manager, int widgetId, List<HardWord> hardWords) throws Exception {
        // Stores the new list before rendering because renderWidget reads the field.
        this.hardWords = hardWords;
        renderWidget(remoteViews, manager, widgetId);
        for (HardWord hardWord : this.hardWords) {
            Timber.tag("WidgetExample w: " + hardWord.getWord().getEng()).i(hardWord.getLatestShownDateAtWidget().toString());
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        Timber.e("xxxxx " + throwable.toString());
    }

    private static int compareByShownDateAfterShuffle(HardWord hardWord1, HardWord hardWord2) {
        return Long.compare(hardWord1.getLatestShownDateAtWidget().getTime(), hardWord2.getLatestShownDateAtWidget().getTime());
    }

    private static int compareByShownDateForSession(HardWord hardWord1, HardWord hardWord2) {
        return Long.compare(hardWord1.getLatestShownDateAtWidget().getTime(), hardWord2.getLatestShownDateAtWidget().getTime());
    }

}
