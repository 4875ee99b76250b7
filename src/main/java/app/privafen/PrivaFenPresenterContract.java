package app.privafen;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface PrivaFenPresenterContract<V extends PrivaFenView, I extends DataAccessor>
    extends PresenterContract<V, I> {
  void startSession(StudySession session, ActionType actionType);
}
