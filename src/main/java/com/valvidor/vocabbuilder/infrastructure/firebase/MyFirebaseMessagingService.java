/*
 * Turns incoming push messages into notifications. onMessageReceived builds a fresh
 * AppPreferencesHelper, stores its AppSettings in appConfig, and routes by payload: data with a
 * notification part goes to handleDataMessage, data alone is wrapped as JSON for
 * handleJsonMessage, and a notification part alone goes to handleNotificationMessage. Only the
 * JSON path stores a NotificationEntity, through an asynchronous insert. Each handler shows its
 * notification only when appConfig reports notifications enabled, so appConfig must be set before
 * any handler runs.
 */
package com.valvidor.vocabbuilder.infrastructure.firebase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import ads.NotificationHelper;

import app.alarm.DateUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import app.notifications.NotificationEntity;
import app.notifications.NotificationRepository;

import org.json.JSONException;
import org.json.JSONObject;

import settings.AppSettings;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Marked for injection, but onMessageReceived replaces it with a new helper on every message,
     * so the replacement is what gets read.
     */
    @Inject
    AppPreferences preferences;
    private AppSettings appConfig;
    NotificationRepository repository;

    /**
     * Reads seven keys from the nested data object. getString, getLong and getInt throw
     * JSONException when a key is missing or cannot be coerced; the string "42" is still accepted
     * for notification_id. One bad field therefore stops the method before anything is saved or
     * shown.
     */
    @SuppressLint("CheckResult")
    private void handleJsonMessage(JSONObject notification) throws JSONException {

        JSONObject data = notification.getJSONObject("data");
        String title = data.getString("title");
        String text = data.getString("message");
        String image = data.getString("image");
        long notId = data.getLong("notification_id");
        int targetId = data.getInt("targetId");
        String extras = data.getString("extras");

        String expire_date = data.getString("expire_date");


        NotificationEntity notification2 = new NotificationEntity();
        notification2.setNotificationId(notId);
        notification2.setNotificationTitle(title);
        notification2.setNotificationText(text);
        notification2.setTargetId(targetId);
        notification2.setExtras(extras);
        // The stored date is the receipt time in milliseconds, not a time sent with the message.
        notification2.setDate(new Date().getTime());
        notification2.setSeen(false);
        notification2.setLink(image);

        notification2.setExpireDate(DateUtils.parseDate(expire_date));

        // Saving comes before the enabled check, so the entry is stored even when notifications
        // are switched off; the insert is asynchronous and the display below does not wait for it.
        saveNotification(notification2);

        if (appConfig.isNotificationEnabled()){

            Intent intent = notification2.toIntent();
            NotificationHelper helper = new NotificationHelper(getApplicationContext());
            helper.showNotification(notification2,intent);
            helper.playDefaultRingtone();
        }


    }

    private void handleDataMessage(RemoteMessage remoteMessage) {
        // The default notification sound plays for every message routed here, before the enabled
        // setting or the foreground check is consulted.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        if (r != null) r.play();

        Map<String, String> data = remoteMessage.getData();
        timber.log.Timber.tag("##FIREBASE NOTF: ").e("Notification Target: %s", data.get("targetId"));
        String title = "";
        if (remoteMessage.getNotification() != null){
            title = remoteMessage.getNotification().getTitle();
        }
        // Fallback target: Integer.parseInt throws NumberFormatException for a missing (null)
        // value as well as a non-numeric one. So "7" yields 7, while "abc" or no key leaves 1.
        int targetId = 1;

        try {
            targetId = Integer.parseInt(data.get("targetId"));
        } catch(NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }

        // Data messages are displayed only while this app has a foreground process; in the
        // background nothing is shown from here.
        if (!NotificationUtils.isAppInBackground(getApplicationContext())) {


            Intent intent = NotificationEntity.createIntent(getApplicationContext(),
                    targetId,data.get("extras"));
            NotificationHelper mNotificationHelper = new NotificationHelper(getApplicationContext());

            NotificationEntity notification2 = new NotificationEntity();
            // getNotification is non-null here because onMessageReceived sends only such messages
            // to this method.
            notification2.setNotificationTitle(remoteMessage.getNotification().getTitle());
            notification2.setNotificationText(remoteMessage.getNotification().getBody());

            if (appConfig.isNotificationEnabled()) {
                mNotificationHelper.showNotification(notification2, intent);
            }


        }

    }

    private void handleNotificationMessage(RemoteMessage.Notification messageBody) {
        timber.log.Timber.tag("##FIREBASE NOTF: ").d("Message Notification Body: %s", messageBody.getBody());

        String body = messageBody.getBody();
        String title = messageBody.getTitle();
        // Notification-only messages always open HomeActivity, with no target or extras.
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);

        NotificationEntity notification = new NotificationEntity();
        notification.setNotificationTitle(title);
        notification.setNotificationText(body);

        if (appConfig.isNotificationEnabled()) {


            NotificationHelper mNotificationHelper = new NotificationHelper(getApplicationContext());
            mNotificationHelper.showNotification(notification, intent);
        }

    }

    private static void onSaveSuccess(Long item) throws Exception {
        // Nothing to do once the notification is stored
    }

    /**
     * Supplying an error consumer keeps RxJava from handing a failed insert to its global error
     * handler; both callbacks declare Exception to fit RxJava's Consumer.
     */
    private static void onSaveError(Throwable throwable) throws Exception {
        // Storage failures are ignored
    }

    private void saveNotification(NotificationEntity notification) {

        repository = new NotificationRepository(App.getInstance().getDatabase().getNotificationDao());
        // The insert runs on the io scheduler and the subscription is not kept, so this returns at
        // once.
        repository.observeInsert(notification)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(item -> onSaveSuccess(item), throwable -> onSaveError(throwable));

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Rebuilt for each message, so settings changed since the previous push are seen.
        preferences = new AppPreferencesHelper(getApplicationContext(), "vocab_builder_pref");
        appConfig = preferences.getAppConfig();
        timber.log.Timber.tag("##FIREBASE NOTF: ").d("remote getMessageType: %s",remoteMessage.getMessageType());
        timber.log.Timber.tag("##FIREBASE NOTF: ").e("notification_id: %s",remoteMessage.getData().get("notification_id"));
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            timber.log.Timber.tag("##FIREBASE NOTF: ").d("Message data payload: %s", remoteMessage.getData());
            timber.log.Timber.tag("##FIREBASE NOTF: ").e("%s",remoteMessage.getData().get("targetId"));

            if (remoteMessage.getNotification() != null) {
                handleDataMessage(remoteMessage);
            }else {
                try {
                    // Builds the object from the map entries directly; a "data" entry holding
                    // JSON text is parsed into a nested object.
                    Map<String, String> payload = remoteMessage.getData();
                    JSONObject json = new JSONObject(payload);
                    String nested = payload.get("data");
                    // JSONObject(Map) keeps "data" as a String, and getJSONObject would throw on
                    // it. If the key is absent, handleJsonMessage throws instead and the catch
                    // below logs it.
                    if (nested != null) json.put("data", new JSONObject(nested));
                    handleJsonMessage(json);

                } catch (JSONException e) {
                    timber.log.Timber.tag("##FIREBASE NOTF: ").e("Json Exception: %s", e.getMessage());

                }
            }


        } else if (remoteMessage.getNotification() != null) {

            handleNotificationMessage(remoteMessage.getNotification());
        }

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNewToken(String token) {
        timber.log.Timber.tag("##FIREBASE NOTF: ").e("Refreshed token received");
    }
}
