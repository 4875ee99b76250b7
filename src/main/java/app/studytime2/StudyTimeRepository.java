/*
 * Storage contract for study time records: query between two long bounds, and insert returning a
 * long.
 */
package app.studytime2;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;

import java.util.List;

public interface StudyTimeRepository {
    List<StudyTimeRecord> findRecordsBetween(long start, long end);

    long insertRecord(StudyTimeRecord record);
}
