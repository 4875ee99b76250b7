/*
 * Presenter contract for the synonym screen: save the session's next unit, load the quiz
 * questions, reset the reminder preference, and store a study-time record.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

import mvp.SynonymMvpView;

public interface SynonymContract<V extends SynonymMvpView, I extends DataAccessor> extends PresenterContract<V, I> {

    void saveSessionUnit(StudySession userStudySessionInformation);

    void loadSynonymQuestions(StudySession userStudySessionInformation);

    void resetHintPreference();

    /**
     * The callback lets the caller continue once the record has been stored.
     */
    void saveStudyTimeRecord(StudyTimeRecord userStudyTimeRecord, SynonymPresenter.RecordCallback recordCallback);
}
