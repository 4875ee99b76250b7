/*
 * Carries one unit of a paket, with its words, between storage, Gson and Android components. The
 * database reader in UnitDaoImpl fills only the id, paket id, title and lock flag, and callers set
 * the counts, words, list position and new-created flag through setters. Parcelable support writes
 * nine fields in one fixed order and reads them back in the same order. The class also implements
 * DisplayItem for display code.
 */
package com.valvidor.vocabbuilder.data.persistence.room.unit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

import model.DisplayItem;

import java.util.List;

@Keep
public class Unit implements Parcelable, DisplayItem {
    @Expose
    @SerializedName("unitId")
    private int unitId;
    @Expose
    @SerializedName("paketId")
    private long paketId;
    @SerializedName("unitTitle")
    private String unitTitle;
    @Expose
    @SerializedName("words")
    private List<Word> words;
    /**
     * Filled from the JSON key wordCount. It is the denominator of getSuccessRate.
     */
    @SerializedName("wordCount")
    private int totalWordCount;
    private int masteredWordCount;
    /**
     * Starts true, so a Unit counts as locked until setLocked or a database read says otherwise.
     */
    private boolean isLocked = true;
    private boolean isNewCreated;
    private int positionOnList;
    /**
     * Never written to or read from a Parcel, so a Unit rebuilt from a Parcel has this list null.
     */
    private List<AddWordObject> wordsListWordAddWords;

    public Unit() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other misaligns every later field. Each boolean comes back from one byte, and any
     * nonzero byte means true.
     */
    protected Unit(Parcel in) {
        unitId = in.readInt();
        paketId = in.readLong();
        unitTitle = in.readString();
        // Needs Word.CREATOR to rebuild each element. A null list written by writeTypedList reads
        // back as null.
        words = in.createTypedArrayList(Word.CREATOR);
        totalWordCount = in.readInt();
        masteredWordCount = in.readInt();
        isLocked = in.readByte() != 0;
        isNewCreated = in.readByte() != 0;
        positionOnList = in.readInt();
    }

    /**
     * Android uses this to rebuild Units from a Parcel and to allocate arrays of them.
     */
    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    public int getMasteredWordCount() {
        return masteredWordCount;
    }

    public long getPaketId() {
        return paketId;
    }

    public int getPositionOnList() {
        return positionOnList;
    }

    /**
     * Rounded percentage of mastered words, computed in double before rounding. For example, 7 of
     * 9 gives 77.78, which rounds to 78. The 100.0 factor keeps the division from being integer
     * division.
     */
    public int getSuccessRate() {
        return (int) Math.round(100.0 * getMasteredWordCount() / getTotalWordCount());
    }

    public int getTotalWordCount() {
        return totalWordCount;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public List<Word> getWords() {
        return words;
    }

    public List<AddWordObject> getWordsForAddWords() {
        return wordsListWordAddWords;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isNewCreated() {
        return isNewCreated;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setMasteredWordCount(int masteredWordCount) {
        this.masteredWordCount = masteredWordCount;
    }

    public void setNewCreated(boolean newCreated) {
        isNewCreated = newCreated;
    }

    public void setPaketId(long paketId) {
        this.paketId = paketId;
    }

    public void setPositionOnList(int positionOnList) {
        this.positionOnList = positionOnList;
    }

    public void setTotalWordCount(int totalWordCount) {
        this.totalWordCount = totalWordCount;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitTitle(String unitTitle) {
        this.unitTitle = unitTitle;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public void setWordsForAddWords(List<AddWordObject> word) {
        this.wordsListWordAddWords = word;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The write order must match the Parcel constructor, and
     * isLocked and isNewCreated each go out as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(unitId);
        parcel.writeLong(paketId);
        parcel.writeString(unitTitle);
        parcel.writeTypedList(words);
        parcel.writeInt(totalWordCount);
        parcel.writeInt(masteredWordCount);
        parcel.writeByte((byte) (isLocked ? 1 : 0));
        parcel.writeByte((byte) (isNewCreated ? 1 : 0));
        parcel.writeInt(positionOnList);
    }

}
