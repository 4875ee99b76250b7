/*
 * Contract for the test screen's presenter. It extends PresenterContract with the operations
 * TestPresenter carries out: updating and flagging words, starting a test from a session, awarding
 * points, unlocking levels and saving study time.
 */
package com.valvidor.vocabbuilder.ui.test;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

import testmvp.DictionaryKey;

public interface TestView<V extends DictionaryKey, I extends DataAccessor> extends PresenterContract<V, I> {
    void updateWord(Word kelime);
    void startTest(StudySession session);
    void toggleHardWord(Word word);

    void disableHint();

    void suggestStudy(Word word);

    /**
     * In TestPresenter, a false result comes only after a warning screen has been opened.
     */
    boolean canStartTest();

    void resetDialogPreference();

    void awardPoints();

    void unlockNextLevel(Unit unit, StudySession.SessionType sessionType);

    void saveStudyTime(StudyTimeRecord record,
                       TestPresenter.RecordSavedCallback callback);
}
