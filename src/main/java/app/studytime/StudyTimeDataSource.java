package app.studytime;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.List;

/**
 * Queries the study-time presenter relies on. Each returns an Observable rather than a plain value.
 */
public interface StudyTimeDataSource extends DataAccessor {
    Observable<List<StudyTimeRecord>> getStudyTimeRecords(long start, long end);

    Observable<Integer> getMasteredCount();

    Observable<Integer> getStudyCountSince(long time);
}
