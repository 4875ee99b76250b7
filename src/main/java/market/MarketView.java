package market;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.BaseView;

import java.util.List;

/**
 * The market screen: the server's package list, the refresh indicator and the chosen package.
 */
public interface MarketView extends BaseView {

    void showPakets(List<Paket> pakets);

    void openPaketUnits(Paket paket);

    void showRefreshing();

    void hideRefreshing();

    void showConnectionError();
}
