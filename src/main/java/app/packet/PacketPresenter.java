/*
 * Loads one Paket by id and hands it to the view. loadPacket subscribes to the data manager's
 * getPaket stream on the io scheduler and delivers results on the main thread. The subscription is
 * kept in the shared CompositeDisposable, so disposing that composite stops delivery.
 */
package app.packet;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import javax.inject.Inject;

public class PacketPresenter<V extends PacketMvpView, I extends PacketDataManager> extends BasePresenter<V, I>
        implements PacketMvpPresenter<V, I> {

    @Inject
    PacketPresenter(I dataManager,
                    SchedulerProvider schedulerProvider,
                    CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }


    private void onPacketLoaded(Paket data) throws Exception {
        getView().showPacket(data);
    }

    private void onPacketLoadError(Throwable e) throws Exception {
        getView().showMessage("Paket getirilemedi.");
    }

    /**
     * Every item the stream emits is passed to showPacket, so a stream that emits again updates
     * the view again. An error shows one fixed message and ends the subscription.
     */
    @Override
    public void loadPacket(long id) {
        getCompositeDisposable().add
                (getDataManager().getPaket(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPacketLoaded, this::onPacketLoadError));
    }
}
