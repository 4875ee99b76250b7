/*
 * Holds one study session's counts, start time, mode and finished and reviewed flags, and carries
 * them between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor handle the eight fields in the same order, so a field added to one must be added at
 * the same position in the other. setStudyMode shares storage with skippedCount, and getWordCount2
 * with wordCount, so each pair reads and overwrites the same value.
 */
package com.valvidor.vocabbuilder.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudySession implements Parcelable {

    /**
     * The mode is parcelled by ordinal, so the writer and reader rely on this constant order;
     * moving or inserting a constant changes what a given number decodes to.
     */
    public enum SessionType {
        NORMAL,
        UNUTULANLAR,
        YANLIS_YAPILANLAR,
        HARD_WORDS,
        OGRENILENLER_TEKRAR
    }

    private int wordCount;
    private long startTime;
    private SessionType mode;
    private boolean finished;
    private int correctCount;
    private int wrongCount;
    private int skippedCount;
    private boolean reviewed = false;

    public StudySession() {
    }


    public int getWrongCount() {
        return wrongCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getSkippedCount() {
        return skippedCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SessionType getMode() {
        return mode;
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSkippedCount(int skippedCount) {
        this.skippedCount = skippedCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setMode(SessionType mode) {
        this.mode = mode;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    // The hard-word option sheet's choice (1, 2 or 3), kept in (and parcelled as) the skipped count
    // that loadSessionWords reads.
    public void setStudyMode(int studyMode) {
        // Calling this after setSkippedCount replaces the skipped tally, and calling
        // setSkippedCount afterwards replaces the chosen mode.
        this.skippedCount = studyMode;
    }

    // The unit id callers read back; AppPreferencesHelper stores it under study_session_unit_id.
    public int getWordCount2() {
        return wordCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.wordCount);
        dest.writeLong(this.startTime);
        // The mode becomes its ordinal, so HARD_WORDS writes 3, and a null mode writes -1.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctCount);
        dest.writeInt(this.wrongCount);
        dest.writeInt(this.skippedCount);
        dest.writeByte(this.reviewed ? (byte) 1 : (byte) 0);
    }

    protected StudySession(Parcel in) {
        this.wordCount = in.readInt();
        this.startTime = in.readLong();
        int tmpMode = in.readInt();
        // Maps -1 back to null; any other number indexes values(), so a number outside 0 to 4
        // would throw ArrayIndexOutOfBoundsException.
        this.mode = tmpMode == -1 ? null : SessionType.values()[tmpMode];
        // Booleans travel as one byte each; any nonzero byte reads as true.
        this.finished = in.readByte() != 0;
        this.correctCount = in.readInt();
        this.wrongCount = in.readInt();
        this.skippedCount = in.readInt();
        this.reviewed = in.readByte() != 0;
    }

    public static final Creator<StudySession> CREATOR = new Creator<StudySession>() {
        @Override
        public StudySession createFromParcel(Parcel source) {
            return new StudySession(source);
        }

        @Override
        public StudySession[] newArray(int size) {
            return new StudySession[size];
        }
    };
}
