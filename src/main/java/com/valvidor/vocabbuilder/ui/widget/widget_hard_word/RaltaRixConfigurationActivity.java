/*
 * Lets the user pick a selection criterion (1, 2 or 3) for one placed hard-word widget and stores
 * it under that widget's id. onCreate records the widget id and a cancelled result, then wires the
 * radio group and two buttons. The radio listener updates criteria. Save persists it, triggers an
 * immediate service update for that widget and returns an OK result.
 */
package com.valvidor.vocabbuilder.ui.widget.widget_hard_word;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

public class RaltaRixConfigurationActivity extends BaseActivity {

    private Context context = this;
    private int widgetId;
    /**
     * Starts at 1, the same value the service falls back to when nothing is stored, so saving
     * without touching the radios stores 1.
     */
    private int criteria = 1;

    private void onCriteriaChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio1) {
            criteria = 1;
        } else if (checkedId == R.id.radio2) {
            criteria = 2;
        } else {
            // Any checked id other than the first two radio buttons maps to 3, including a cleared
            // group, whose checked id is -1.
            criteria = 3;
        }
    }

    private void onSaveClicked(View view) {
        final SharedPreferences preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // The key carries the widget id so each placed widget keeps its own criteria;
        // RaltaRixService reads the same "criteriaFor_" key, falling back to 1.
        edit.putInt("criteriaFor_" + widgetId, criteria);
        // commit writes synchronously, so the value is stored before the update request below
        // starts the service that reads it.
        edit.commit();

        PendingIntent pendingIntent = RaltaRixWidget.createActionIntent(context, "update", widgetId);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, resultValue);


        finish();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Setting a cancelled result first means leaving through back or cancel reports failure to
        // the host for this widget id; only save replaces it with RESULT_OK.
        setResult(RESULT_CANCELED, resultValue);
        setContentView(R.layout.configuration_activity);

        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener((group, checkedId) -> {
            onCriteriaChanged(group, checkedId);
        });

        findViewById(R.id.lay_generate_study).setOnClickListener((view) -> {
            onSaveClicked(view);
        });

        findViewById(R.id.btnCancel).setOnClickListener((view) -> {
            onCancelClicked(view);
        });

    }
}
