/*
 * Builds and posts the app's local notifications through the wrapped context. Construction
 * registers three channels, and each build method returns a NotificationCompat.Builder that
 * callers pass with an id to showNotification. Hard-word notifications carry buttons and a dismiss
 * handler that broadcast to NotificationBroadcastReceiver. Session reminders take their text from
 * the reminder status, user name and learned-word count, and their tap target from the session's
 * progress. The system NotificationManager is looked up once and cached for all these calls.
 */
package ads;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import app.alarm.AppUtils;
import helpers.Engagement;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.infrastructure.firebase.NotificationUtils;
import com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify.NotificationBroadcastReceiver;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog.HardWordNotificationActivity;
import com.valvidor.vocabbuilder.ui.quiz.QuizActivity;
import com.valvidor.vocabbuilder.ui.study.StudyActivity;
import com.valvidor.vocabbuilder.ui.synonym.SynonymActivity;
import com.valvidor.vocabbuilder.ui.test.TestActivity;
import com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity;

import java.text.MessageFormat;
import java.util.Random;

public class AppNotificationManager extends ContextWrapper {

    /**
     * Filled lazily by getNotificationManager and read only through that method, so no caller sees
     * it while it is still null.
     */
    private NotificationManager notificationManager;

    /**
     * Registers notification channels, which can be used later by individual notifications.
     *
     * @param ctx The context to wrap
     */
    public AppNotificationManager(Context ctx) {
        super(ctx);

        // Create android channels
        createChannels();
    }

    /**
     * Lowercases only the first character and keeps the rest, returning an empty string for null
     * or empty input; for example "Kelime hazneni" becomes "kelime hazneni".
     */
    public static String decapitalize(String string) {
        return string == null || string.isEmpty() ? "" : Character.toLowerCase(string.charAt(0)) + string.substring(1);
    }

    /**
     * Starts from a default text and replaces it by reminder status. A name that is given and not
     * empty is cut to its first word and put in front, with the message's first letter lowercased.
     * Any status outside the three cases returns the default text with no name prefix.
     */
    private String buildMessage(Engagement eng, AppPreferencesHelper.StudyReminderStatus reminderStatus, String userName) {
        String msg = "Çok iyi başlangıç yaptın, hedefine ulaşmak için çalışmaya devam et.";
        switch (reminderStatus) {
            case SHOWN_ONCE:
                // The test is strictly more than ten: a count of 10 keeps the default text, while
                // 11 gives the counting message. The count is passed as a string, so MessageFormat
                // inserts it as-is rather than formatting it as a number with locale grouping;
                // 1500 stays "1500".
                if (eng.getLearnedWordCount() > 10) {
                    msg = MessageFormat.format("Şuana kadar {0} kelime öğrendin. Hedefine ulaşmak için şimdi çalışma zamanı.",
                            String.valueOf(eng.getLearnedWordCount()));
                }
                // Example: userName "first second" with the counting message gives "first, "
                // followed by that message starting with a lowercase letter.
                if (userName != null && !userName.equals("")) {
                    msg = firstWord(userName) + ", " + decapitalize(msg);
                }
                break;
            case SHOWN_TWO_TIMES:
                msg = "Kelime hazneni genişletmek için düzenli çalışman gerekir. Şimdi çalışmaya devam et.";
                if (userName != null && !userName.equals("")) {
                    // Same text as the line above, only with its first letter lowercased after the
                    // name.
                    msg = firstWord(userName) + ", " + decapitalize("Kelime hazneni genişletmek için düzenli çalışman gerekir. Şimdi çalışmaya devam et.");
                }
                break;
            // This status has its own wording, with the name written in directly when present, so
            // decapitalize is not used.
            case COMPLETED:
                if (userName != null && !userName.equals("")) {
                    msg = firstWord(userName) + ", öyle görünüyor ki şu sıralar çalışmak istemiyorsun. Bir süre bildirim almayacaksın.";
                } else {
                    msg = "Öyle görünüyor ki şu sıralar çalışmak istemiyorsun. Bir süre bildirim almayacaksın.";
                }

                break;
            default:
                break;
        }
        return msg;
    }

    /**
     * Returns everything before the first space, or the whole string when there is none; "first
     * second" gives "first", and a string starting with a space gives an empty string. The
     * argument must not be null, which buildMessage checks before each call.
     */
    private String firstWord(String string) {
        if (string.indexOf(' ') > -1) {
            return string.substring(0, string.indexOf(' '));
        }
        return string;
    }

    /**
     * Get a notification manager to send and manage notifications
     *
     * @return A notification manager
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        return notificationManager;
    }

    /**
     * Picks the tap target in three steps, each later one overriding the earlier. The correct
     * count maps 0 to 3 to the study, quiz, test and synonym screens. A word count of zero
     * switches to the units screen, passing the start time as "paketID". A start time of zero
     * switches to the home screen. For example, correct count 2, word count 5 and start time 0 end
     * at HomeActivity.
     */
    private Intent buildSessionIntent(StudySession session) {
        Intent resultIntent = null;
        int state = session.getCorrectCount();
        switch (state) {
            case 0: //next stage will be study
                resultIntent = new Intent(getApplicationContext(), StudyActivity.class);
                break;
            case 1: //next stage will be quiz
                resultIntent = new Intent(getApplicationContext(), QuizActivity.class);
                break;
            case 2: //next stage will be test
                resultIntent = new Intent(getApplicationContext(), TestActivity.class);
                break;
            case 3: //already completed and can go to synonym activity
                resultIntent = new Intent(getApplicationContext(), SynonymActivity.class);
                break;
        }

        if (session.getWordCount2() == 0) {
            resultIntent = new Intent(getApplicationContext(), UnitsActivity.class)
                    .putExtra("paketID", session.getStartTime());
        }

        //if this is fake session.
        if (session.getStartTime() == 0) {
            resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
        }

        // The session is marked reviewed before it is attached, so the activity receives it with
        // that flag set; this also changes the caller's session object.
        session.setReviewed(true);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("study_session", session);
        return resultIntent;
    }

    /**
     * Register the notification channels with the NotificationManager.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels() {
        // Channels exist only from API 26 on; on older versions nothing is registered, and
        // NotificationCompat ignores the channel ids given to builders.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // High-importance channel with a red light, a badge and full content shown on the lock
        // screen.
        NotificationChannel channel = new NotificationChannel("com.valvidor.vocabbuilder.ONE", "Zor kelime hatırlatmaları", NotificationManager.IMPORTANCE_HIGH);

        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getNotificationManager().createNotificationChannel(channel);

        // Default-importance channel with vibration but no light or badge; the light color is set
        // even though lights are off.
        NotificationChannel channel2 = new NotificationChannel("com.valvidor.vocabbuilder.TWO", "Çalışma hatırlatması ve diğer bilgi mesajları", NotificationManager.IMPORTANCE_DEFAULT);
        channel2.enableLights(false);
        channel2.enableVibration(true);
        channel2.setLightColor(Color.RED);
        channel2.setShowBadge(false);
        getNotificationManager().createNotificationChannel(channel2);

        // The variable is reused for the third channel, which has the same settings; this works
        // because the second channel was already registered.
        channel2 = new NotificationChannel("com.valvidor.vocabbuilder.channel.CAMPAIGN", "İndirim ve benzer bilgi mesajları", NotificationManager.IMPORTANCE_DEFAULT);

        channel2.enableLights(false);
        channel2.enableVibration(true);
        channel2.setLightColor(Color.RED);
        channel2.setShowBadge(false);
        getNotificationManager().createNotificationChannel(channel2);
    }

    /**
     * Posting with an id already on screen replaces that notification rather than adding another.
     */
    public void showNotification(int notificationId, NotificationCompat.Builder builder) {
        getNotificationManager().notify(notificationId, builder.build());
    }

    /**
     * Builds a notification titled with the English word in bold and showing the translation as
     * HTML text and the word's picture. It has two broadcast buttons, "learned" and "remind
     * again". A tap opens HardWordNotificationActivity, and swiping it away broadcasts a dismiss
     * action.
     */
    public NotificationCompat.Builder buildHardWordNotification(int notificationId, HardWord hardWord, String channelCode) {
        final Word word = hardWord.getWord();
        // The per-word action, e.g. getPaketId 4 and getKelimeId 17 giving "...LEARNED4|17", makes
        // intents for different words differ under Intent.filterEquals, so their PendingIntents
        // are not merged.
        final Intent aleardy_known_intent = new Intent(getApplicationContext(),
                HardWordNotificationActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("hard_word", hardWord)
                .setAction("com.valvidor.vocabbuilder.LEARNED" + word.getPaketId() + "|" + word.getKelimeId());

        // Broadcast behind the first button, carrying the notification id and the hard word along
        // with the per-word action.
        final Intent alreadyKnownIntent = new Intent(getApplicationContext(), NotificationBroadcastReceiver.class);
        alreadyKnownIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        alreadyKnownIntent.putExtra("notificationID", notificationId);
        alreadyKnownIntent.putExtra("hard_word", hardWord);
        alreadyKnownIntent.setAction("com.valvidor.vocabbuilder.LEARNED" + word.getPaketId() + "|" + word.getKelimeId());

        final Intent repeatIntent = new Intent(getApplicationContext(), NotificationBroadcastReceiver.class);
        repeatIntent.putExtra("notificationID", notificationId);
        repeatIntent.putExtra("hard_word", hardWord);
        repeatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Broadcast behind the second button; its REPEAT action keeps it apart from the learned
        // broadcast for the same word.
        repeatIntent.setAction("com.valvidor.vocabbuilder.REPEAT" + word.getPaketId() + "|" + word.getKelimeId());

        // The delete intent has a fixed action and request code 0, so every hard-word notification
        // shares one dismiss PendingIntent with no extras.
        Intent cancelIntent = new Intent(this, NotificationBroadcastReceiver.class);
        cancelIntent.setAction("com.valvidor.vocabbuilder.DISMISS_HARD_WORD");

        //fired when the notification is dismissed
        PendingIntent pendingNotificationDismissed = PendingIntent.getBroadcast(getApplicationContext(), 0, cancelIntent,
                PendingIntent.FLAG_IMMUTABLE);


        // Button PendingIntents take random request codes from 0 to 543253; the per-word action
        // already keeps different words apart.
        final PendingIntent pendingNotificationBroadcastReceiver = PendingIntent.getBroadcast(getApplicationContext(),
                new Random().nextInt(543254),
                alreadyKnownIntent,
                PendingIntent.FLAG_IMMUTABLE);


        final PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(),
                notificationId,
                aleardy_known_intent,
                PendingIntent.FLAG_IMMUTABLE);


        //used when you dont know yet this word.
        PendingIntent pendingNotificationBar = PendingIntent.getBroadcast(getApplicationContext(),
                new Random().nextInt(543254),
                repeatIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

        if (word.getExample() != null) {
            style.addLine("EN: " + word.getExample());
        }
        if (word.getExampleTr() != null) {
            style.addLine("TR: " + word.getExampleTr());
        }

        // The picture is read from the package's image folder on external storage when AppUtils
        // reports images for it, and downloaded otherwise. Both paths are built from the package
        // id and the word's image name with a .vocab extension.
        Bitmap bitmap = null;
        if (AppUtils.hasWordImages(getApplicationContext(), word.getPaketId())) {
            String url = Environment.getExternalStorageDirectory() + "/VocabBuilder/Images/" + word.getPaketId() + "/" + word.getImage() + ".vocab";
            bitmap = AppUtils.decodeBitmapFile(url);
        } else {
            String path = "https://media.example/data/" + word.getPaketId() + "/" + word.getImage() + ".vocab";
            bitmap = NotificationUtils.downloadBitmap(path);
        }

        // The translation is parsed as HTML for both the collapsed text and the expanded big text;
        // a null bitmap leaves the large icon empty.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(),
                channelCode)
                .setContentTitle(android.text.Html.fromHtml("<b>" + word.getEng() + "</b>"))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setLights(255, 3000, 2000)
                .addAction(R.drawable.dogrutoolbar, "ÖĞRENDİM", pendingNotificationBroadcastReceiver)
                .addAction(R.drawable.ic_sync_black_24dp, "YİNE HATIRLAT", pendingNotificationBar)
                .setDeleteIntent(pendingNotificationDismissed)
                .setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(android.text.Html.fromHtml(word.getTr())))
                .setColor(getApplicationContext().getResources().getColor(R.color.colorPrimary))
                .setContentText(android.text.Html.fromHtml(word.getTr()))
                .setContentIntent(pendingNotificationIntent);

        notificationBuilder.setSmallIcon(R.drawable.ic_hard_words_bolt_image_white);

        return notificationBuilder;
    }

    public NotificationCompat.Builder buildSimpleNotification(String channelId,
                                                          String title,
                                                          String msg) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId).setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setSmallIcon(R.drawable.ic_logo_outline_optimized);
        return notificationBuilder;
    }

    /**
     * Wraps the given intent as an activity PendingIntent keyed by notificationId, so equal
     * intents posted under different ids keep separate PendingIntents. cancel is used as the
     * delete intent as given.
     */
    public NotificationCompat.Builder buildActivityNotification(
            int notificationId,
            String channelId,
            String title,
            String msg,
            Intent intent, PendingIntent cancel) {
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(),
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId).setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(pendingNotificationIntent)
                .setDeleteIntent(cancel)
                .setSmallIcon(R.drawable.ic_logo_outline_optimized);
        return notificationBuilder;
    }

    /**
     * Combines buildMessage and buildSessionIntent, so building the notification also marks the
     * session reviewed; id serves as the request code of the tap PendingIntent.
     */
    public NotificationCompat.Builder buildSessionNotification(int id,
                                                           AppPreferencesHelper.StudyReminderStatus reminderStatus,
                                                           StudySession session, String userName, String channelCode, Engagement engagement) {
        String msg = buildMessage(engagement, reminderStatus, userName);
        Intent resultIntent = buildSessionIntent(session);
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(),
                id,
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE);


        BitmapFactory.decodeResource(getApplicationContext()
                .getResources(), R.drawable.ic_logo_outline_blue);

        // Reminder dismissals share one PendingIntent with request code 0. The DISMISS_REMINDER
        // action keeps it apart from the hard-word dismiss intent, which uses the same code.
        Intent cancel = new Intent(this, NotificationBroadcastReceiver.class);
        cancel.setAction("com.valvidor.vocabbuilder.DISMISS_REMINDER");
        PendingIntent cancelled = PendingIntent.getBroadcast(getApplicationContext(), 0, cancel, PendingIntent.FLAG_IMMUTABLE);

        // The title is always the fixed app name; the chosen message fills both the collapsed and
        // the expanded text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelCode)
                .setContentTitle("Vocab Builder")
                .setContentText(msg)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(pendingNotificationIntent)
                .setDeleteIntent(cancelled)
                .setSmallIcon(R.drawable.ic_logo_outline_optimized);

        return notificationBuilder;
    }
}
