package app.packet;

import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import disposables.DisposableManager;
import scheduling.AppSchedulerProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quiz result screen's presenter on its real repository and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class PacketPresenterTest {

    static class View extends FakeView implements PacketMvpView {
        Paket paket;

        @Override public void showPacket(Paket data) { this.paket = data; }
    }

    private final TestData data = new TestData();

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void theQuizResultGetsTheSessionsPackage() {
        View view = new View();
        PacketPresenter<PacketMvpView, PacketDataManager> presenter = new PacketPresenter<>(
                new PacketRepository(data.prefs, null, data.words, data.units, data.pakets, data.hardWords),
                new AppSchedulerProvider(), new DisposableManager());
        presenter.attachView(view);

        presenter.loadPacket(7);
        FakeView.await(() -> view.paket != null);

        assertEquals("Verbs", view.paket.getPaketTitle());
    }
}
