/*
 * View contract for the Paket screen: shows a loaded paket for an action type and reacts to
 * follow-up actions such as RELOAD.
 */
package app.paket.presenter;

import app.alarm.FetchDefaults;
import app.mvp.BaseView;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

public interface PaketView extends BaseView {

    void showPaket(Paket paket,  FetchDefaults.ActionType action);

    void showAction(FetchDefaults.ActionType actionType);

}
