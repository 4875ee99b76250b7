/*
 * Widget provider for the hard-word widget. It schedules a repeating alarm per widget that starts
 * RaltaRixService with that widget's id, cancels the alarm when the widget is deleted, and stops
 * the service when the last widget goes. createActionIntent builds the service PendingIntent used
 * by the alarm, the configuration screen and the refresh button. Resizing shows the examples block
 * only on tall widgets.
 */
package com.valvidor.vocabbuilder.ui.widget.widget_hard_word;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.valvidor.vocabbuilder.R;

import java.util.Locale;

public class RaltaRixWidget  extends AppWidgetProvider {

    public static PendingIntent createActionIntent(Context context, String action, int widgetId) {
        Intent intent = new Intent(context, RaltaRixService.class);
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The data URI embeds action and widget id. PendingIntent matching ignores extras, so
        // without it every widget and action would resolve to one PendingIntent with request code
        // 0 carrying the first widget's id.
        intent.setData(Uri.withAppendedPath(Uri.parse("widget_hard_word" + "://widget/id/#" + action + widgetId), String.valueOf(widgetId)));
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_hard_word);

        String message = String.format(Locale.getDefault(),
                "[%d-%d] x [%d-%d]",
                newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
                newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH),
                newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT),
                newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT));

        // Option sizes are in dp; a maximum height above 240 shows the examples, anything lower
        // hides them.
        if (newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) > 240) {
            remoteViews.setViewVisibility(R.id.lay_examples, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.lay_examples, View.GONE);
        }

        Log.w("WidgetExample", message);
        // A partial update changes only this visibility and keeps the rest of the widget's current
        // views.
        appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
    }

    // A negative value cancels the alarm; otherwise the widget is refreshed every 15 minutes
    public static void scheduleUpdate(Context context, int widgetId, int updateInterval) {
        PendingIntent intent = createActionIntent(context, "update", widgetId);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only the sign of updateInterval matters; the period is fixed. The first alarm is due
        // immediately, and the elapsed-realtime type does not wake the device.
        if (updateInterval >= 0) {
            alarmManager.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    900000L,
                    intent);

        } else {
            // createActionIntent returns an equal PendingIntent for the same widget and action, so
            // this cancels the alarm set above.
            alarmManager.cancel(intent);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            scheduleUpdate(context, widgetId, -1);
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        Intent intent = new Intent(context, RaltaRixService.class);
        context.stopService(intent);
        super.onDisabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Any non-negative value schedules the alarm; this number is never used as an interval.
        final int updateInterval = 1000;
        for (int widgetId : appWidgetIds) {
            scheduleUpdate(context, widgetId, updateInterval);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
