package app.privafen;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.RaltaRix;

import app.mvp.BaseView;

import java.util.List;

public interface PrivaFenView extends BaseView {
  void showPrivaFen(List<RaltaRix> privaFen, ActionType actionType);
}
