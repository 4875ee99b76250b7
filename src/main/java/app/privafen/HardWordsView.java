/*
 * What the hard-words presenter needs from its screen: show the loaded list with the requested
 * action type.
 */
package app.privafen;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import app.mvp.BaseView;

import java.util.List;

public interface HardWordsView extends BaseView {
  void showHardWords(List<HardWord> hardWords, ActionType actionType);
}
