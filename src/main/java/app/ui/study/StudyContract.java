/*
 * Presenter contract for the study screen. It adds word deletion by list position, session start
 * with an action type, and unit update to the base presenter contract.
 */
package app.ui.study;

import app.alarm.FetchDefaults;
import app.mvp.DataAccessor;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface StudyContract<V extends StudyView, I extends DataAccessor> extends PresenterContract<V, I> {
    void deleteWord(Word word, int pos);

    void startStudySession(StudySession plan,
                                  FetchDefaults.ActionType actionType);
    void updateUnit(Unit unit);
}
