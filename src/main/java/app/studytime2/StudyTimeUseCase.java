/*
 * Wraps the repository's blocking calls in Observables so callers pick the thread with their own
 * schedulers.
 */
package app.studytime2;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class StudyTimeUseCase {
    private final StudyTimeRepository repository;

    @Inject
    public StudyTimeUseCase(StudyTimeRepository repository) {
        this.repository = repository;
    }

    private List loadRecords(long start, long end) throws Exception {
        return repository.findRecordsBetween(start, end);
    }

    private Long saveRecord(StudyTimeRecord record) throws Exception {
        return repository.insertRecord(record);
    }

    public Observable<List<StudyTimeRecord>> getRecordsInRange(long start, long end) {
        // fromCallable defers the query until subscription and reruns it for each subscriber; it
        // emits one list then completes, or routes a thrown exception to onError.
        return Observable.fromCallable(() -> loadRecords(start, end));
    }


    public Observable<Long> addRecord(StudyTimeRecord record) {
        // Emits the id returned by insertRecord; nothing is written until something subscribes.
        return Observable.fromCallable(() -> saveRecord(record));
    }
}
