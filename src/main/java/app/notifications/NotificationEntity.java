/*
 * Holds one stored notification and turns a target id plus a query string of extras into an
 * Android Intent. parseQuery splits the extras into a key map, and putQueryExtras copies that map
 * onto an Intent as String extras. createIntent picks the destination by targetId, and for some
 * targets it reads specific keys such as paketID, unitID, appId or url. toIntent applies
 * createIntent to this entity's own fields and to the Context captured in the constructor; because
 * the DAO builds instances with that constructor, each row it reads also fetches a Context.
 */
package app.notifications;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;
import com.valvidor.vocabbuilder.ui.notifications.NotificationsActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;
import com.valvidor.vocabbuilder.ui.quiz.QuizActivity;
import com.valvidor.vocabbuilder.ui.settings.SettingsActivity;
import com.valvidor.vocabbuilder.ui.study.StudyActivity;
import com.valvidor.vocabbuilder.ui.test.TestActivity;
import com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity;
import com.valvidor.vocabbuilder.ui.weekly_quiz.WeeklyQuizActivity;

import java.util.HashMap;
import java.util.Map;

public class NotificationEntity {
    //1 => Anasayfa 2=> Market 4=>Premium 5=>Calisma Ekrani 6=>Qiuz Ekrani 7 => Test Ekrani 10=> Notifications 11 => Settings 100 = feedback, 200 appstore, 300 link
    private long notificationId;
    private String notificationText;
    private String notificationSecondaryText;
    private String notificationTitle;
    /**
     * Captured at construction and passed to createIntent by toIntent; it is not a stored column.
     */
    private Context context;
    private boolean isSeen;
    private int targetId;
    private String extras;
    private long date;
    private long expireDate;
    private String link;

    public NotificationEntity() {
        context = App.e().getApplicationContext();
    }

    /**
     * A null or empty extras string adds only the int extra targetId=1. Otherwise every parsed
     * pair is added as a String extra; for example, "a=1&b=x" adds a="1" and b="x". A null intent
     * is tolerated, and then nothing is added.
     */
    public static void putQueryExtras(Intent intent, String extras) {
        if (TextUtils.isEmpty(extras) || extras == null) {
            if (intent != null) intent.putExtra("targetId", 1);
        } else {
            Map<String, String> parsed = parseQuery(extras);
            for (Map.Entry<String, String> entry : parsed.entrySet()) {
                if (intent != null) intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Splits on "&", then splits each piece on its first "=" only, so "url=x?y=z" keeps "x?y=z" as
     * the value. A piece with no "=" maps to an empty string, and a repeated key keeps its last
     * value. Null or empty input gives an empty map.
     */
    private static Map<String, String> parseQuery(String extras) {
        Map<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(extras)) {
            for (String query : extras.split("&")) {
                String[] keyValuePair = query.split("=", 2);
                hashMap.put(keyValuePair[0], keyValuePair.length > 1 ? keyValuePair[1] : ""); // key=value
            }
        }
        return hashMap;
    }

    private static void showNoUrlToast(Context context) {
        Toast.makeText(context, "URL yok", Toast.LENGTH_SHORT).show();
    }

    /**
     * parsedQuery is built before the switch so that cases 5 to 9, 200 and 300 can read single
     * keys, while most of the other screens get the raw extras copied through putQueryExtras. Any
     * targetId without its own case, including 0, opens the home screen with the extras.
     */
    public static Intent createIntent(Context context, int targetId, String extras) {

        Map<String, String> parsedQuery;
        parsedQuery = parseQuery(extras);
        Intent intent;
        switch (targetId) {
            case 1:
                intent = new Intent(context, HomeActivity.class);
                putQueryExtras(intent, extras);
                break;
            case 2:
                intent = new Intent(context, MarketActivity.class);
                putQueryExtras(intent, extras);
                break;
            case 4:
                intent = new Intent(context, PremiumActivityNew.class);

                putQueryExtras(intent, extras);
                // Added after the query extras, so a campaign_notification key in extras is
                // replaced by the boolean true.
                intent.putExtra("campaign_notification", true);
                break;
            case 5:
                StudySession studySession = new StudySession();
                studySession.setMode(StudySession.SessionType.NORMAL);
                // Both keys must be non-empty, or the session keeps its defaults; a non-numeric
                // value makes parseLong or parseInt throw NumberFormatException out of
                // createIntent. For "paketID=3&unitID=12", the session gets start time 3 and word
                // count 12.
                if (!TextUtils.isEmpty(parsedQuery.get("paketID")) && !TextUtils.isEmpty(parsedQuery.get("unitID"))) {
                    studySession.setStartTime(Long.parseLong(parsedQuery.get("paketID")));
                    studySession.setWordCount(Integer.parseInt(parsedQuery.get("unitID")));
                }
                intent = new Intent(context, StudyActivity.class);
                intent.putExtra("study_session", studySession);
                break;
            case 6:
                StudySession studySession2 = new StudySession();
                studySession2.setMode(StudySession.SessionType.NORMAL);
                if (!TextUtils.isEmpty(parsedQuery.get("paketID")) && !TextUtils.isEmpty(parsedQuery.get("unitID"))) {
                    studySession2.setStartTime(Long.parseLong(parsedQuery.get("paketID")));
                    studySession2.setWordCount(Integer.parseInt(parsedQuery.get("unitID")));
                }
                intent = new Intent(context, QuizActivity.class);
                intent.putExtra("study_session", studySession2);
                break;
            case 7:
                StudySession studySession3 = new StudySession();
                studySession3.setMode(StudySession.SessionType.NORMAL);
                if (!TextUtils.isEmpty(parsedQuery.get("paketID")) && !TextUtils.isEmpty(parsedQuery.get("unitID"))) {
                    studySession3.setStartTime(Long.parseLong(parsedQuery.get("paketID")));
                    studySession3.setWordCount(Integer.parseInt(parsedQuery.get("unitID")));
                }
                intent = new Intent(context, TestActivity.class);
                intent.putExtra("study_session", studySession3);
                break;
            case 8:
                StudySession studySession4 = new StudySession();
                // Unlike cases 5 to 7, this case sets the NORMAL mode only when both keys are
                // present.
                if (!TextUtils.isEmpty(parsedQuery.get("paketID")) && !TextUtils.isEmpty(parsedQuery.get("unitID"))) {
                    studySession4.setStartTime(Long.parseLong(parsedQuery.get("paketID")));
                    studySession4.setWordCount(Integer.parseInt(parsedQuery.get("unitID")));
                    studySession4.setMode(StudySession.SessionType.NORMAL);
                }
                intent = new Intent(context, PreStudyActivity.class);
                intent.putExtra("study_session", studySession4);
                break;
            case 10:
                intent = new Intent(context, NotificationsActivity.class);
                putQueryExtras(intent, extras);
                break;
            case 3:
                intent = new Intent(context, WeeklyQuizActivity.class);

                putQueryExtras(intent, extras);
                break;
            case 200:
                String packageName = context.getPackageName();
                if (!TextUtils.isEmpty(parsedQuery.get("appId"))) {
                    packageName = parsedQuery.get("appId");
                }
                try {
                    // A null from resolveActivity is turned into ActivityNotFoundException, so the
                    // catch builds the web store page instead. The package defaults to this app's
                    // own unless appId is given.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    if (intent.resolveActivity(context.getPackageManager()) == null) throw new ActivityNotFoundException();
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                }
                // Set on whichever of the two intents was built.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case 300:
                // Without a url key, the intent falls back to the home screen, and the toast is
                // posted to the main looper so it can show even when createIntent runs off the
                // main thread.
                if (!TextUtils.isEmpty(parsedQuery.get("url"))) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parsedQuery.get("url")));
                } else {
                    // URL yoksa Anasayfa'ya git / Home Activity'ye gönder
                    intent = new Intent(context, HomeActivity.class);
                    new android.os.Handler(Looper.getMainLooper()).post(() -> showNoUrlToast(context));
                }
                break;
            case 9:
                intent = new Intent(context, UnitsActivity.class);
                if (!TextUtils.isEmpty(parsedQuery.get("paketID"))) {
                    // Stored as a boxed Long extra, and a non-numeric paketID throws
                    // NumberFormatException; no other keys are copied.
                    intent.putExtra("paketID", Long.valueOf(parsedQuery.get("paketID")));
                }
                break;
            case 11:
                intent = new Intent(context, SettingsActivity.class);
                putQueryExtras(intent, extras);
                break;

            case 100:
                // ACTION_SENDTO with a mailto URI targets an email app, with a fixed subject and
                // an empty body; extras are ignored.
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Geribildirim");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                break;
            default:
                intent = new Intent(context, HomeActivity.class);
                putQueryExtras(intent, extras);
                break;

        }

        return intent;
    }

    public long getDate() {
        return date;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getExtras() {
        return extras;
    }

    public String getLink() {
        return link;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public Intent toIntent() {
        // Uses the current targetId and extras, so changing either through its setter changes the
        // next intent built.
        return createIntent(context, targetId, extras);
    }

    public String getNotificationSecondaryText() {
        return notificationSecondaryText;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public int getTargetId() {
        return targetId;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationSecondaryText(String notificationSecondaryText) {
        this.notificationSecondaryText = notificationSecondaryText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
