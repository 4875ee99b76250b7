/*
 * Data contract for the packet screen, built on StudyRepository. PacketPresenter reaches its
 * getPaket lookup by id through this interface.
 */
package app.packet;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.StudyRepository;

public interface PacketDataManager extends StudyRepository {

    @Override
    io.reactivex.Observable<Paket> getPaket(long id);
}
