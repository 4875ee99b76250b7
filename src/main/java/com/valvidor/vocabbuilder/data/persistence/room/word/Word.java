/*
 * Holds one vocabulary entry as it moves through Gson JSON, Android Parcels and the word storage
 * layer, together with the learner's progress on it. That progress covers correct and wrong
 * counts, a four-step Level, flags for suggested study and hard words, and a sync flag. Example
 * sentences are kept in one pipe-separated string, which getSentenceForStudy and
 * getSentenceForTest split on each call to pick a sentence. Level ordinals are the shared encoding
 * for the Parcel code and LevelConverter, so the enum's declaration order must stay fixed.
 */
package com.valvidor.vocabbuilder.data.persistence.room.word;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.alarm.ListUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

@Keep
public class Word implements Parcelable {
    @SerializedName("posId")
    @Expose
    public int posId;

    @SerializedName("englishDef")
    @Expose
    public String englishDef; // word's meanings in english


    /**
     * Serialized as word_id. Together with paketId it is the key that WordDao.getWord and the
     * repository's per-word lookups use.
     */
    @SerializedName("word_id")
    @Expose
    public long kelimeId;

    @SerializedName("eng")
    @Expose
    public String eng;

    @SerializedName("tr")
    @Expose
    public String tur;

    @SerializedName("synonym")
    @Expose
    public String synonym; // eşanlamlısı

    @SerializedName("example")
    @Expose
    public String example;

    @SerializedName("example_tr")
    @Expose
    private String exampleTr;

    @SerializedName("image")
    @Expose
    public String image;


    @SerializedName("unit_id")
    @Expose
    public int unitId;


    @SerializedName("paket_id")
    @Expose
    public long paketId;


    @SerializedName("correct_count")
    @Expose
    public int dogruSayisi;

    @SerializedName("wrong_count")
    @Expose
    public int yanlisSayisi;

    @SerializedName("suggested_study") // (default false)
    @Expose
    public boolean suggestedStudy = false;

    @SerializedName("is_hard_word") // 1 -> zor kelimelerde gösterilsin (default false)
    @Expose
    public boolean raltaRix = false;

    @SerializedName("level") // (Baby, Study, Learn, Brain)
    @Expose
    public Level level;

    @SerializedName("study_date") // calisilan tarih
    @Expose
    public long studyDate;

    /**
     * Has no Gson annotations and is not part of writeToParcel, so a Word rebuilt from a Parcel
     * has it null.
     */
    public String paketTitle;


    /**
     * Parcelled as epoch milliseconds, with -1 meaning null. It has no Gson annotations.
     */
    private Date latestShownDateAsRaltaRix;
    /**
     * setSyncNeeded can only set this to true, so clearing it means writing the public field
     * directly.
     */
    public boolean isSyncNeeded = false;

    public Word() {
    }

    private List<String> getSentenceList() {

        List<String> sentenceList;
        if (this.getExample() == null || this.getExample().equals("")) {
            sentenceList = new ArrayList<>();
            return sentenceList;
        }
        String sentences = this.getExample();
        List<String> list = new ArrayList<>(Arrays.asList(TextUtils.split(sentences, "\\|"))); //Example|Sentence|Here
        // Fallback that keeps the whole example as one entry if the split produced nothing.
        if (list.size() == 0) {
            list.add(this.getExample());
        }
        sentenceList = ListUtils.toStringList(list);

        return sentenceList;
    }

    /**
     * Unlike LevelConverter.integerToLevel, any value outside 0 to 3 maps to BABY instead of
     * throwing. For example, toLevel(7) and toLevel(-1) both return BABY.
     */
    public static Level toLevel(int l) {
        if (l == 0) return Level.BABY;
        else if (l == 1) return Level.STUDY;
        else if (l == 2) return Level.LEARN;
        else if (l == 3) return Level.BRAIN;
        else return Level.BABY;
    }

    /**
     * Steps one level down and stops at BABY: BRAIN to LEARN, LEARN to STUDY, STUDY to BABY, BABY
     * stays BABY. Because it switches on getLevel, a null level is treated as BABY and is stored
     * as an explicit BABY afterwards.
     */
    public void decreaseLevel() {
        switch (this.getLevel()) {
            case BABY:
                this.setLevel(Level.BABY);
                break;

            case STUDY:
                this.setLevel(Level.BABY);
                break;
            case LEARN:
                this.setLevel(Level.STUDY);
                break;
            case BRAIN:
                this.setLevel(Level.LEARN);
                break;
        }
    }

    public int getDogruSayisi() {
        return dogruSayisi;
    }

    /**
     * Trims on each read without changing the stored value. eng must be non-null here, since trim
     * on null throws.
     */
    public String getEng() {
        return eng.trim();
    }

    public String getEnglishDef() {
        return englishDef;
    }

    public String getExample() {
        return example;
    }

    public String getExampleTr() {
        return exampleTr;
    }

    public String getImage() {
        return image;
    }

    public long getKelimeId() {
        return kelimeId;
    }

    public Date getLatestShownDateAsRaltaRix() {
        return latestShownDateAsRaltaRix;
    }

    /**
     * Never returns null: a missing level reads as BABY, while the field itself stays null until
     * it is set.
     */
    public Level getLevel() {
        if (level == null) {
            return Level.BABY;
        } else {
            return level;
        }

    }

    public long getPaketId() {
        return paketId;
    }

    public String getPaketTitle() {
        return paketTitle;
    }

    public int getPosId() {
        return posId;
    }

    /**
     * Returns the first pipe-separated sentence of example, or "" when there is none.
     */
    public String getSentenceForStudy() {
        if (getSentenceList().size() > 0) {
            return getSentenceList().get(0);
        }
        return "";
    }

    /**
     * Returns the second sentence when there are at least two, the only one when there is one,
     * otherwise "". For example, "A|B|C" gives "B" and "A" gives "A". Each size check rebuilds the
     * list.
     */
    public String getSentenceForTest() {
        if (getSentenceList().size() > 1) {
            return getSentenceList().get(1);
        } else if (getSentenceList().size() == 1) {
            return getSentenceList().get(0);
        }
        return "";
    }

    public long getStudyDate() {
        return studyDate;
    }

    public String getSynonym() {
        return synonym;
    }

    public String getTr() {
        return tur;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getYanlisSayisi() {
        return yanlisSayisi;
    }

    public boolean isHardWord() {
        return raltaRix;
    }

    public boolean isSuggestedStudy() {
        return suggestedStudy;
    }

    public boolean isSyncNeeded() {
        return isSyncNeeded;
    }

    /**
     * ArrayUtils.toObject boxes the fixed long[] so that Arrays.asList yields a List<Long>.
     * Arrays.asList on a primitive long[] would give a one-element List<long[]>, and contains
     * would never match. paketId is autoboxed to Long, which compares by value.
     */
    public boolean isWordInOriginalPakets() {
        long[] list = new long[]{1, 2, 3, 4, 5, 6, 7, 8, 25, 30};
        return (Arrays.asList(ArrayUtils.toObject(list))).contains(this.paketId);
    }

    public void setDogruSayisi(int dogruSayisi) {
        this.dogruSayisi = dogruSayisi;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public void setEnglishDef(String string) {
        this.englishDef = string;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setExampleTr(String exampleTr) {
        this.exampleTr = exampleTr;
    }

    public void setHardWord(boolean hardWord) {
        this.raltaRix = hardWord;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKelimeId(long kelimeId) {
        this.kelimeId = kelimeId;
    }

    public void setLatestShownDateAsRaltaRix(Date latestShownDateAsHardWord) {
        this.latestShownDateAsRaltaRix = latestShownDateAsHardWord;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setPaketId(long paketId) {
        this.paketId = paketId;
    }

    public void setPaketTitle(String paketTitle) {
        this.paketTitle = paketTitle;
    }

    public void setPosId(int posId) {
        this.posId = posId;
    }

    public void setStudyDate(long studyDate) {
        this.studyDate = studyDate;
    }

    public void setSuggestedStudy(boolean suggestedStudy) {
        this.suggestedStudy = suggestedStudy;
    }

    public void setSyncNeeded() {
        this.isSyncNeeded = true;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public void setTr(String tr) {
        this.tur = tr;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setYanlisSayisi(int yanlisSayisi) {
        this.yanlisSayisi = yanlisSayisi;
    }

    @Override
    public String toString() {
        return "Word:" +
                "\nkelimeId: " + this.kelimeId +
                "\nunitId: " + this.unitId +
                "\npaketId: " + this.paketId +
                "\neng: " + this.eng +
                "\ntur: " + this.tur +
                "\nsynonym: " + this.synonym +
                "\nexample: " + this.example +
                "\nexampleTr: " + this.exampleTr +
                "\npicture: " + this.image +
                "\ndogruSayisi: " + this.dogruSayisi +
                "\nyanlisSayisi: " + this.yanlisSayisi +
                "\nexampleTr: " + this.exampleTr +
                "\nsuggestedStudy: " + this.suggestedStudy +
                "\nraltaRix: " + this.raltaRix +
                "\nstudyDate: " + this.studyDate +
                "\nposId: " + this.posId +
                "\nenglishDef: " + this.englishDef + "\n";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    protected Word(Parcel in) {
        kelimeId = in.readLong();
        eng = in.readString();
        tur = in.readString();
        synonym = in.readString();
        example = in.readString();
        exampleTr = in.readString();
        image = in.readString();
        unitId = in.readInt();
        paketId = in.readLong();
        dogruSayisi = in.readInt();
        yanlisSayisi = in.readInt();
        suggestedStudy = in.readByte() != 0;
        raltaRix = in.readByte() != 0;
        int tmpLevel = in.readInt();
        // -1 is the null marker written by writeToParcel. Any other value indexes Level.values(),
        // so it depends on the enum's declaration order.
        level = tmpLevel == -1 ? null : Level.values()[tmpLevel];
        studyDate = in.readLong();
        long tmpLatestShownDateAsHardWord = in.readLong();
        // -1 marks a null date; any other value is epoch milliseconds.
        latestShownDateAsRaltaRix = tmpLatestShownDateAsHardWord != -1 ? new Date(tmpLatestShownDateAsHardWord) : null;
        isSyncNeeded = in.readByte() != 0;
        posId = in.readInt();
        englishDef = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(kelimeId);
        dest.writeString(eng);
        dest.writeString(tur);
        dest.writeString(synonym);
        dest.writeString(example);
        dest.writeString(exampleTr);
        dest.writeString(image);
        dest.writeInt(unitId);
        dest.writeLong(paketId);
        dest.writeInt(dogruSayisi);
        dest.writeInt(yanlisSayisi);
        dest.writeByte((byte) (suggestedStudy ? 1 : 0));
        dest.writeByte((byte) (raltaRix ? 1 : 0));
        // Writes the ordinal, or -1 for null, matching the read in the Parcel constructor.
        dest.writeInt(level == null ? -1 : level.ordinal());
        dest.writeLong(studyDate);
        dest.writeLong(latestShownDateAsRaltaRix != null ? latestShownDateAsRaltaRix.getTime() : -1);
        dest.writeByte((byte) (isSyncNeeded ? 1 : 0));
        dest.writeInt(posId);
        dest.writeString(englishDef);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract so Android can rebuild Word instances and Word arrays
     * from a Parcel.
     */
    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel in) {
            return new Word(in);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };

    public enum Level {
        @SerializedName("0")
        BABY(0),
        @SerializedName("1")
        STUDY(1),
        @SerializedName("2")
        LEARN(2),
        @SerializedName("3")
        BRAIN(3);

        /**
         * Holds the same number as each constant's ordinal. The converters and Parcel code use
         * ordinal() rather than this field.
         */
        private int value;

        Level(int value) {
            this.value = value;
        }
    }
}
