/*
 * Holds one study time record as a mutable bean with an int id, a session length in milliseconds
 * and a Date, filled through the no-argument constructor and the setters.
 */
package com.valvidor.vocabbuilder.data.persistence.room.study_record;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class StudyTimeRecord {
    private int recordId;
    /**
     * Length as a millisecond count, so a 90-second session is stored as 90000.
     */
    private long sessionDurationInMillis;
    private Date recordDate;

    public StudyTimeRecord() {
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public int getRecordId() {
        return recordId;
    }

    public long getSessionDurationInMillis() {
        return sessionDurationInMillis;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setSessionDurationInMillis(long sessionDurationInMillis) {
        this.sessionDurationInMillis = sessionDurationInMillis;
    }
}
