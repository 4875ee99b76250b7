/*
 * Builds PaketPresenterImpl over PaketInteractorImpl with the TestData context, preferences and
 * repositories and no API, then checks that loadPaket delivers package 7, titled "Verbs", to the
 * view.
 */
package app.paket;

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

/** The write result screen's presenter on its real interactor and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class PaketPresenterImplTest {

    /**
     * Stores the package given to showPaket, and the test waits until it is set.
     */
    static class View extends FakeView implements PaketView {
        Paket paket;

        @Override public void showPaket(Paket paket) { this.paket = paket; }
    }

    /**
     * Each test method gets a new TestData from this initialiser, and tearDown closes it.
     */
    private final TestData data = new TestData();

    @After
    public void tearDown() {
        data.close();
    }

    @Test
    public void theResultScreenGetsTheSessionsPackage() {
        View view = new View();
        PaketPresenterImpl<PaketView, PaketInteractor> presenter = new PaketPresenterImpl<>(
                new PaketInteractorImpl(data.app, data.prefs, null, data.words, data.pakets, data.units),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);

        // 7 is the package id that TestData inserts, so the interactor has to read it back from
        // the database.
        presenter.loadPaket(7);
        FakeView.await(() -> view.paket != null);

        assertEquals("Verbs", view.paket.getPaketTitle());
    }
}
