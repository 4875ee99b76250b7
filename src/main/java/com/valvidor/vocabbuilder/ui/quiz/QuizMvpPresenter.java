/*
 * Declares the operations the quiz screen asks of its presenter: starting a session's quiz,
 * storing study time, marking words hard or suggested, saving word changes, handling a finished
 * unit and resetting a few preferences. QuizPresenterImpl implements every one of them.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;
import quiz2.QuizView;

public interface QuizMvpPresenter<V extends QuizView, I extends DataAccessor> extends PresenterContract<V, I> {

    void addBonusScore();

    void onUnitCompleted(Unit unit, StudySession.SessionType sessionType);

    void startSession(StudySession session);

    void resetSessionFlag();

    /**
     * In QuizPresenterImpl the listener is called on the main thread once the record is saved; if
     * saving fails, the error is only logged and the listener is never called.
     */
    void saveStudyTime(StudyTimeRecord studyTimeRecord, QuizPresenterImpl.OnRecordSavedListener onRecordSavedListener);

    void addHardWord(Word word);

    boolean checkConnection();

    void updateWord(Word word);

    void toggleHardWord(Word word);

    void resetHintState();

    void markSuggested(Word word);

}
