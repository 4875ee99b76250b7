/*
 * Declares the study presenter's operations, several of which the pager adapter calls: saving
 * words and unit progress, toggling hard words, storing translations, refreshing and managing the
 * session. Its type parameters are bounded by the callback-holder and data-accessor types and
 * passed on to PresenterContract.
 */
package com.valvidor.vocabbuilder.ui.study;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

import java.util.Map;

import wordfile.WordFileCallbackHolder;

public interface StudyView<V extends WordFileCallbackHolder, I extends DataAccessor> extends PresenterContract<V, I> {

    void saveWord(Word word);

    void saveProgress(Unit unit, StudySession.SessionType sessionType);

    /**
     * Overrides a declaration inherited from PresenterContract.
     */
    @Override
    boolean isWordSaved(String kelimeStr);

    void updateExample(Word word, String translatedText);


    /**
     * The callback is presenter-defined and receives the result of saving the record.
     */
    void recordStudyTime(StudyTimeRecord studyTimeRecord,
                         StudyPresenter.RecordSavedCallback studyRecordSaved);

    void toggleHardWord(Word currentWord);

    void setTranslations(Map<String, String> t);

    void showImagePicker(Word currentWord);

    void startSession();

    void refresh();


    void loadSession(StudySession session);

    boolean isSessionComplete();
}
