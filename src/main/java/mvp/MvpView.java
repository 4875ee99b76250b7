/*
 * Callback contract for the hard-words screen: on top of BaseView it receives a loaded HardWord
 * list paired with an ActionType.
 */
package mvp;

import app.alarm.FetchDefaults.ActionType;
import app.mvp.BaseView;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;

import java.util.List;

/**
 * The hard-words list screen.
 */
public interface MvpView extends BaseView {

    void onHardWordsLoaded(List<HardWord> hardWords, ActionType actionType);
}
