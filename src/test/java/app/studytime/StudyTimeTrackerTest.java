/*
 * Checks that the study-time tracker adds up the durations of the records it is given and reports
 * having study time only once it holds some.
 */
package app.studytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;

import org.junit.Test;

public class StudyTimeTrackerTest {

    /**
     * Builds a record with only its duration set, the one field the tracker sums.
     */
    private static StudyTimeRecord record(long millis) {
        StudyTimeRecord record = new StudyTimeRecord();
        record.setSessionDurationInMillis(millis);
        return record;
    }

    @Test
    public void addRecordSumsTheSessionDurations() {
        StudyTimeTracker tracker = new StudyTimeTracker();
        // A new tracker reports no study time before any record is added.
        assertFalse(tracker.hasStudyTime());
        tracker.addRecord(record(60_000));
        tracker.addRecord(record(30_000));
        // The two records give 60_000 + 30_000 = 90_000 ms.
        assertEquals(90_000, tracker.getTotalDuration());
        assertTrue(tracker.hasStudyTime());
    }
}
