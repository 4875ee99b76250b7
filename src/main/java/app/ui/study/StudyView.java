/*
 * View callbacks the study presenter drives: removing a list row by index and showing a loaded
 * paket.
 */
package app.ui.study;

import app.alarm.FetchDefaults;
import app.mvp.BaseView;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

public interface StudyView extends BaseView {
    void onWordRemoved(int index);

    void showSession(Paket result,
                            FetchDefaults.ActionType actionType);

}
