package market;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

/**
 * Interactor of the market: the server's package list and the download of one package.
 */
public interface ProcessValue extends DataAccessor {

    /**
     * All market packages, each marked as existing when the device already stores it.
     */
    Observable<List<Paket>> getMarketPakets();

    /**
     * Fetches the package with its units and words and stores all three; emits the stored package.
     */
    Observable<Paket> downloadPaket(Paket paket);
}
