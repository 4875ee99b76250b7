package app.studytime;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

import java.util.List;

/**
 * Queries the study-time presenter relies on. Each returns an l_2 rather than a plain value.
 */
public interface StudyTimeDataSource extends DataAccessor {
    l_2<List<StudyTimeRecord>> getStudyTimeRecords(long start, long end);

    l_2<Integer> getMasteredCount();

    l_2<Integer> getStudyCountSince(long time);
}
