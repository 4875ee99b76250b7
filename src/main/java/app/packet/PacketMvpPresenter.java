/*
 * Presenter contract for showing one packet, loaded by its numeric id.
 */
package app.packet;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface PacketMvpPresenter<V extends PacketMvpView, I extends DataAccessor> extends PresenterContract<V, I> {

    void loadPacket(long id);
}
