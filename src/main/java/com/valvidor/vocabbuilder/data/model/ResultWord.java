/*
 * Extends Word with a selection flag, a translation, a meaning and a nested Word, and moves all of
 * them through an Android Parcel. writeToParcel writes the inherited Word data first, then its own
 * fields. The private Parcel constructor, reached through CREATOR, must read them back in that
 * same order.
 */
package com.valvidor.vocabbuilder.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

public class ResultWord extends Word {

    private boolean selected;
    private String translation;
    private String meaning;
    private Word word;

    public ResultWord() {
    }


    public String getMeaning() {
        return meaning;
    }

    public String getTranslation() {
        return translation;
    }

    public Word getWord() {
        return word;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.translation);
        dest.writeString(this.meaning);
        // Stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.word, flags);
    }

    private ResultWord(Parcel in) {
        // Runs first because the inherited fields sit at the front of the parcel, ahead of
        // translation.
        super(in);
        this.translation = in.readString();
        this.meaning = in.readString();
        this.selected = in.readByte() != 0;
        // Reads the nested Word with Word's class loader, matching the writeParcelable call in
        // writeToParcel.
        this.word = in.readParcelable(Word.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResultWord> CREATOR = new Parcelable.Creator<ResultWord>() {
        @Override
        public ResultWord createFromParcel(Parcel source) {
            return new ResultWord(source);
        }

        @Override
        public ResultWord[] newArray(int size) {
            return new ResultWord[size];
        }
    };
}
