/*
 * Checks that creating a user package through AddPackagePresenter both reports it to the view and
 * writes it to the Room store that TestData provides. The presenter runs on the app's real
 * schedulers, so the test waits on the fake view's callback before checking anything.
 */
package addpackage;

import static app.mvp.TestData.get;
import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The add-package screen's presenter on its interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class AddPackagePresenterTest {

    /**
     * Keeps the package passed to onPackageCreated so the test can wait on it and then inspect it.
     */
    static class View extends FakeView implements AddPackageMvpView {
        Paket created;

        @Override public void onPackageCreated(Paket paket) { created = paket; }
    }

    private final TestData data = new TestData();

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void aNewOwnPackageIsStoredBeforeTheScreenMovesOn() {
        View view = new View();
        AddPackagePresenter<AddPackageMvpView, AddPackageMvpInteractor> presenter = new AddPackagePresenter<>(
                new AddPackageDataManager(data.prefs, null, data.pakets), new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);
        Paket paket = new Paket();
        paket.setPaketId(1234);
        paket.setPaketTitle("Hayvanlar");
        paket.setPaketType("user");
        paket.setUnitCount(1);

        presenter.createPackage(paket);
        // The callback arrives asynchronously, so the field is polled until set rather than read
        // at once.
        FakeView.await(() -> view.created != null);

        assertEquals(1234, view.created.getPaketId());
        // Reading the package back by id through observePaketById shows it was stored, not merely
        // handed to the view.
        assertEquals("Hayvanlar", get(data.pakets.observePaketById(1234)).getPaketTitle());
    }
}
