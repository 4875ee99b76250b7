/*
 * Commands a study-time view can issue; each starts an asynchronous query whose result reaches the
 * view later through StudyTimeViewContract.
 */
package app.studytime;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface StudyTimePresenterContract<V extends StudyTimeViewContract, I extends DataAccessor> extends PresenterContract<V, I> {
    void loadStudyTimeRecords(long startTime, long endTime);

    void loadMasteredCount();

    void updateLastStudyTime();
}
