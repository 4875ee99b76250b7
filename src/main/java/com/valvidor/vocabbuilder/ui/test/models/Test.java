/*
 * Holds one test's question states together with the Paket and Unit they belong to, and makes the
 * bundle Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the three fields in the same order.
 */
package com.valvidor.vocabbuilder.ui.test.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.test.model.TestState;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import java.util.ArrayList;
import java.util.List;

public class Test implements Parcelable {


    public Test() {

    }


    private List<TestState> items;


    private Paket paket;
    private Unit unit;


    public Paket getPaket() {
        return paket;
    }

    public List<TestState> getItems() {
        return items;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setPaket(Paket paket) {
        this.paket = paket;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void setItems(List<TestState> items) {
        this.items = items;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as list, then paket, then unit; the Parcel constructor reads them back in
        // exactly this order, so changing one side without the other misreads the parcel.
        dest.writeList(this.items);
        dest.writeParcelable(this.paket, flags);
        dest.writeParcelable(this.unit, flags);
    }

    protected Test(Parcel in) {
        // readList fills a list you hand it instead of returning one, so a fresh list has to exist
        // before the call.
        this.items = new ArrayList<TestState>();
        in.readList(this.items, TestState.class.getClassLoader());
        this.paket = in.readParcelable(Paket.class.getClassLoader());
        this.unit = in.readParcelable(Unit.class.getClassLoader());
    }

    /**
     * Android rebuilds a Test from a Parcel through this static CREATOR, which delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<Test> CREATOR = new Parcelable.Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel source) {
            return new Test(source);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };
}
