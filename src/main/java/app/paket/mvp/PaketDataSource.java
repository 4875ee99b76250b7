/*
 * Data-layer contract for the paket screen, extending StudyRepository: database reads and writes
 * return RxJava Observables, downloadPaketData reports through an ActionCallback, and
 * loadRatingDialogData returns its config synchronously.
 */
package app.paket.mvp;

import app.alarm.ActionCallback;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.StudyRepository;

import app.rating.RatingPromptConfig;

import io.reactivex.Observable;

import java.util.List;

public interface PaketDataSource extends StudyRepository {
    Observable<List<Long>> insertWordsOf(Paket paket);

    Observable<List<Paket>> loadPakets();

    RatingPromptConfig loadRatingDialogData();

    Observable<Long> insertPaket(Paket paket);

    Observable<Integer> getPaketWordCount(long count);

    void downloadPaketData(Paket paket, ActionCallback callback);

    Observable<List<Long>> insertUnitWords(Paket paket);

    Observable<Integer> deletePaketData(Paket paket);

    Observable<Integer> getPaketLearnedCount(long count);
}
