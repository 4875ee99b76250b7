/*
 * Accumulates StudyTimeRecord objects in a list and keeps a running sum of their session durations
 * in milliseconds; hasStudyTime turns true once that sum is positive, for example after adding a
 * 1500 ms record to an empty tracker.
 */
package app.studytime;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;

import java.util.ArrayList;
import java.util.List;

public class StudyTimeTracker {
    private List<StudyTimeRecord> records = new ArrayList<>();
    private long totalDuration;

    public void addRecord(StudyTimeRecord record) {
        records.add(record);
        setTotalDuration(this.getTotalDuration() + record.getSessionDurationInMillis());
    }

    public long getTotalDuration() {
        return totalDuration;
    }
    public boolean hasStudyTime(){
        return totalDuration > 0;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }
}
