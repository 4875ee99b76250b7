package mvp;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface MvpPresenter<V extends MvpView, I extends MvpInteractor> extends PresenterContract<V, I> {

    void onAttach(V view);

    void onDetach();

    /**
     * Loads every hard word with its word; the action type goes back to the view with the list.
     */
    void loadHardWords(StudySession studySession, ActionType actionType);

    /**
     * Removes the hard word and clears the word's hard-word mark. Removing one twice is harmless.
     */
    void deleteHardWord(HardWord hardWord);
}
