package app.privafen;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import app.mvp.BaseView;

import java.util.List;

public interface PrivaFenView extends BaseView {
  void showPrivaFen(List<HardWord> privaFen, ActionType actionType);
}
