package addpackage;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

/**
 * Storage of the user's own packages.
 */
public interface AddPackageMvpInteractor extends DataAccessor {

    /**
     * Emits the row id of the inserted package.
     */
    Observable<Long> insertPaket(Paket paket);
}
