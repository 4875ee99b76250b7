/*
 * Parcelable holder for a list of WriteItems together with their Paket and Unit. writeToParcel
 * writes the list, then the paket, then the unit, and the Parcel constructor reads them back in
 * that same order, so any new field must be added at the same place in both. CREATOR rebuilds
 * instances through that constructor.
 */
package com.valvidor.vocabbuilder.ui.write;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import java.util.ArrayList;
import java.util.List;

public class WriteStudy implements Parcelable {

    private List<WriteItem> words;
    private Paket paket;
    private Unit unit;


    public static final Creator<WriteStudy> CREATOR = new Creator<WriteStudy>() {
        @Override
        public WriteStudy createFromParcel(Parcel in) {
            return new WriteStudy(in);
        }

        @Override
        public WriteStudy[] newArray(int size) {
            return new WriteStudy[size];
        }
    };

    public Paket getPaket() {
        return paket;
    }

    public Unit getUnit() {
        return unit;
    }

    public List<WriteItem> getWords() {
        return words;
    }

    public void setPaket(Paket paket) {
        this.paket = paket;
    }

    public WriteStudy() {

    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel carries no file descriptors.
        return 0;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setWords(List<WriteItem> words) {
        this.words = words;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(words);
        dest.writeParcelable(paket, flags);
        dest.writeParcelable(unit, flags);
    }

    protected WriteStudy(Parcel in) {
        words = new ArrayList<>();
        // readList appends into the fresh list and uses WriteItem's class loader to resolve
        // element classes.
        in.readList(words, WriteItem.class.getClassLoader());
        paket = in.readParcelable(Paket.class.getClassLoader());
        unit = in.readParcelable(Unit.class.getClassLoader());
    }

}
