/*
 * Declares the data-access contract for reading one paket by id as an RxJava stream.
 */
package app.paket;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

public interface PaketInteractor extends DataAccessor {


    Observable<Paket> loadPaket(long paketId);
}
