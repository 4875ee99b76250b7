package market;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface MarketPresenter<V extends MarketView, I extends ProcessValue> extends PresenterContract<V, I> {

    /**
     * Asks the server for all market packages; the view gets them through showPakets.
     */
    void loadPakets();

    /**
     * Opens a package the device already has; any other is downloaded and stored first.
     */
    void selectPaket(Paket paket);
}
