/*
 * Holds one hard-word record (a word id, a paket id, a shown counter, three optional timestamps
 * and the attached Word) and flattens it into an Android Parcel. writeToParcel and the private
 * Parcel constructor must stay in step. Both handle wordId, paketId, the three dates as epoch
 * milliseconds, shownCount and then the Word, in that order. A null date travels as -1 and is
 * restored as null.
 */
package com.valvidor.vocabbuilder.data.persistence.room.hard_word;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.Date;

@Keep
public class HardWord implements Parcelable {

    private long wordId;
    private long paketId;
    private int shownCount;
    private Date dateAdded;
    private Date latestShownDate;
    private Date latestShownDateAtWidget;
    private Word word;

    /**
     * The Parcel framework rebuilds instances through the private constructor; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<HardWord> CREATOR = new Creator<HardWord>() {
        @Override
        public HardWord createFromParcel(Parcel in) {
            return new HardWord(in);
        }

        @Override
        public HardWord[] newArray(int size) {
            return new HardWord[size];
        }
    };

    public HardWord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change on one side must
     * be made on the other, or later values are read from the wrong place.
     */
    private HardWord(Parcel in) {
        wordId = in.readLong();
        paketId = in.readLong();
        long temp = in.readLong(); //dateAdded
        // -1 is the marker written for a null date, so a record that was never shown reads back
        // latestShownDate as null, not as a Date built from -1.
        dateAdded = temp == -1 ? null : new Date(temp);
        temp = in.readLong(); //latestShownDate
        latestShownDate = temp == -1 ? null : new Date(temp);
        temp = in.readLong(); //latestShownDateAtWidget
        latestShownDateAtWidget = temp == -1 ? null : new Date(temp);
        shownCount = in.readInt();
        // Word's own class loader is passed so the nested Parcelable can be resolved during
        // unmarshalling; a null Word written by writeParcelable comes back as null.
        word = in.readParcelable(Word.class.getClassLoader());
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public Date getLatestShownDate() {
        return latestShownDate;
    }

    public Date getLatestShownDateAtWidget() {
        return latestShownDateAtWidget;
    }

    public long getPaketId() {
        return paketId;
    }

    public int getShownCount() {
        return shownCount;
    }

    public Word getWord() {
        return word;
    }

    public long getWordId() {
        return wordId;
    }

    /**
     * Changes only this object's counter; nothing here stores the new value.
     */
    public void increaseShownCount() {
        this.shownCount++;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setLatestShownDate(Date latestShownDate) {
        this.latestShownDate = latestShownDate;
    }

    public void setLatestShownDateAtWidget(Date latestShownDateAtWidget) {
        this.latestShownDateAtWidget = latestShownDateAtWidget;
    }

    public void setPaketId(long paketId) {
        this.paketId = paketId;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeLong(wordId);
        dest.writeLong(paketId);
        // Each date becomes epoch milliseconds, with -1 standing in for null so the reader can
        // tell an absent date from a present one.
        dest.writeLong(dateAdded != null ? dateAdded.getTime() : -1);
        dest.writeLong(latestShownDate != null ? latestShownDate.getTime() : -1);
        dest.writeLong(latestShownDateAtWidget != null ? latestShownDateAtWidget.getTime() : -1);
        dest.writeInt(shownCount);
        // Written last to match the constructor, which reads it last with readParcelable.
        dest.writeParcelable(word, i);
    }

}
