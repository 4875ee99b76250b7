/*
 * Study presenter that runs data-source queries on the Rx io scheduler, delivers results on the
 * Android main thread, and adds each subscription to the shared composite disposable so all of
 * them can be disposed together. Loading a paket ends either in showPaket or in an error message
 * on the view. Saving a session first fetches a unit, writes that unit's id into the session, and
 * then stores the session in preferences.
 */
package ui.study;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

public class StudyPresenterImpl<V extends StudyView, I extends StudyDataSource> extends BasePresenter<V, I> implements StudyPresenter<V, I> {

    @Inject
    StudyPresenterImpl(I model,
                       SchedulerProvider schedulerProvider,
                       CompositeDisposable compositeDisposable) {

        super(model, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadPaket(long paketId) {

        getCompositeDisposable().add(getDataManager()
                .getPaket(paketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePaket, this::handlePaketError)
        );
    }

    @Override
    public void saveStudySession(StudySession studySession) {
        // The session's start time is passed as the unit id and getWordCount2 as the paket id. If
        // the stream completes without emitting a unit, nothing is saved and nothing is logged.
        getCompositeDisposable().add(getDataManager().getUnit(studySession.getStartTime(), studySession.getWordCount2())
                .flatMap(StudyPresenterImpl::toUnitOrEmpty)
                .cast(Unit.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> applyUnitToSession(studySession, unit), StudyPresenterImpl::logSessionSaveError));
    }

    private void handlePaket(Paket paket) throws Exception {
        ((StudyView) getView()).showPaket(paket);
    }

    private void handlePaketError(Throwable throwable) throws Exception {
        ((StudyView) getView()).showMessage("Paket getirilemedi.");
    }

    /**
     * Turns a null unit into an empty stream, so applyUnitToSession is not called with null.
     */
    private static ObservableSource<Unit> toUnitOrEmpty(Unit unit) throws Exception {
        if (unit == null) {
            return Observable.empty();
        }
        return Observable.just(unit);
    }

    private void applyUnitToSession(StudySession studySession, Unit unit) throws Exception {
        // The session's word count ends up holding the unit id, and its correct count is reset to
        // 0, before the session is saved.
        studySession.setWordCount(0);
        // 2) Unit id'yi set et
        studySession.setWordCount(unit.getUnitId());
        studySession.setCorrectCount(0);
        Timber.d("newUnitId: %s", unit.getUnitId());
        // 3) Kullanıcının oturum bilgilerini kaydet
        getDataManager().getPrefsHelper().saveStudySession(studySession);
    }

    private static void logSessionSaveError(Throwable throwable) throws Exception {
        Timber.d("saveUserStudySessionInformation getirilemedi.");
    }
}
