/*
 * What the hard-words screen may ask of its presenter: start a session for a given study session
 * and action type.
 */
package app.privafen;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface HardWordsPresenterContract<V extends HardWordsView, I extends DataAccessor>
    extends PresenterContract<V, I> {
  void startSession(StudySession session, ActionType actionType);
}
