/*
 * Holds one quiz: its question list, its package and its unit, with getters and setters for each.
 * It implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR gives the framework a
 * way to rebuild instances.
 */
package com.valvidor.vocabbuilder.ui.quiz.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import java.util.ArrayList;
import java.util.List;

import question.QuizQuestion;

public class Quiz implements Parcelable {

    private List<QuizQuestion> questions;
    private Paket paket;
    private Unit unit;

    public Quiz() {
    }

    public Paket getPaket() {
        return paket;
    }

    public List<QuizQuestion> getQuestions() {
        return questions;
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

    public void setQuestions(List<QuizQuestion> questions) {
        this.questions = questions;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is questions, package, unit; the Parcel constructor reads them back in
        // exactly this order, so any new field must be added at the same position in both places.
        dest.writeList(this.questions);
        dest.writeParcelable(this.paket, flags);
        dest.writeParcelable(this.unit, flags);
    }

    protected Quiz(Parcel in) {
        this.questions = new ArrayList<>();
        // The list is always a fresh ArrayList filled from the parcel, using the QuizQuestion
        // class loader so its elements can be rebuilt.
        in.readList(this.questions, QuizQuestion.class.getClassLoader());
        this.paket = in.readParcelable(Paket.class.getClassLoader());
        this.unit = in.readParcelable(Unit.class.getClassLoader());
    }

    public static final Parcelable.Creator<Quiz> CREATOR = new Parcelable.Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel source) {
            return new Quiz(source);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };
}
