/*
 * View side of the packet screen; it receives a loaded Paket to display.
 */
package app.packet;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

public interface PacketMvpView extends BaseView {


    void showPacket(Paket data);
}
