/*
 * View callbacks the paket presenter uses beyond BaseView: hiding progress, receiving the loaded
 * list with its action type, and removing a paket.
 */
package app.paket.mvp;

import app.alarm.FetchDefaults;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.BaseView;

import java.util.List;

public interface PaketView extends BaseView
{
    void hideProgress3();

    void onPaketsLoaded(List<Paket> list, FetchDefaults.ActionType actionType);

    void removePaket(Paket paket);
}
