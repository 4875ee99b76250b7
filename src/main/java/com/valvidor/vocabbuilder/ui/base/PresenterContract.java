package com.valvidor.vocabbuilder.ui.base;

import android.os.Bundle;

import ads.AdSettings;

import app.alarm.AlarmTime;
import app.alarm.WordCallback;
import app.alarm.WordListCallback;
import app.mvp.BaseView;
import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import helpers.Engagement;

import settings.AppSettings;

public interface PresenterContract<V extends BaseView, I extends DataAccessor> {
    /**
     * Must be called before any method that goes through getView(), such as fetchWordDetails.
     */
    void attachView(V mvpView);

    void detachView();

    V getView();

    I getDataManager();


    void setStudyListener(Engagement word);

    Engagement getStats();

    boolean hasFeature(String key);

    boolean isUserPremium();

    boolean isWordSaved(String word);

    boolean isDictionaryEnabled();

    void setActivityCallback(BaseActivity.WarningType type);

    User getUser();

    void setAppConfig(AppSettings settings);

    /**
     * speaker is used only when the stored gender is "random"; otherwise it is ignored.
     */
    void submitWordSuggestion(String word, String wordSetName, String speaker);

    void setPreferredDictionary(String provider);

    AdSettings getRemoteConfig();

    AppSettings getVoicePreferences();

    AlarmTime getLocalPrefs();

    void fetchWordDetails(String word, WordCallback wordCallback);

    void fetchSynonyms(String word, WordListCallback wordListCallback);

    /**
     * Both callbacks run on the main thread.
     */
    void fetchWordInfo(Word word, BasePresenter.ResultCallback callback);

    /**
     * Analitik için bir Bundle döner
     */
    Bundle getAnalyticsBundle();
}
