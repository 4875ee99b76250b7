/*
 * Describes one word paket, with fields that carry JSON key names for Gson and fields that hold
 * local state such as sync flags, answer counts, the active unit and a loaded word list. Eligible
 * study types are kept as one slash-separated string and parsed into StudyType values on each
 * query, and an empty or absent string means every type. writeToParcel and the protected Parcel
 * constructor mirror each other field by field, so the order in both must change together. It also
 * implements DisplayItem, so it can be passed to code written against that type.
 */
package com.valvidor.vocabbuilder.data.persistence.room.paket;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.DisplayItem;

@Keep
public class Paket implements Parcelable, DisplayItem {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<Paket> CREATOR = new Creator<Paket>() {
        @Override
        public Paket createFromParcel(Parcel in) {
            return new Paket(in);
        }

        @Override
        public Paket[] newArray(int size) {
            return new Paket[size];
        }
    };
    public int ID;
    @Expose @SerializedName("paketId") private long paketId;
    @Expose @SerializedName("paketTitle") private String paketTitle;
    @Expose @SerializedName("hasImage") private boolean hasImage;
    @Expose @SerializedName("unitCount") private int unitCount;
    @Expose @SerializedName("demoUnitCount") private int demoUnitCount;
    @Expose @SerializedName("paketType") private String paketType;
    @Expose @SerializedName("paketBilgi") private String paketBilgi;
    @Expose @SerializedName("eligibleStudyTypes") private String eligibleStudyTypes;
    @Expose @SerializedName("paketAciklama") private String paketAciklama;
    @Expose @SerializedName("paketGorsel") private String paketGorsel;
    @Expose @SerializedName("paketFor") private String paketFor;
    @Expose @SerializedName("totalWordCount") private int totalWordCount;
    @Expose @SerializedName("units") private List<Unit> units;
    /**
     * Fields from here on carry no Gson annotations, so JSON never fills them; most of them are
     * still carried through the Parcel.
     */
    private boolean isPictureDownloadCompleted;
    private boolean isUserPaketSynced;
    private boolean isExist;
    private int learnedWordCount;
    private int wrongAnswerCount;
    private int correctAnswerCount;
    private Unit activeUnit;
    private List<Word> wordList;
    private int positionOnList;
    private int rank;

    /**
     * Reads in the same order writeToParcel writes. Booleans come back from single bytes, and any
     * non-zero byte counts as true.
     */
    protected Paket(Parcel in) {
        ID = in.readInt();
        paketId = in.readLong();
        paketTitle = in.readString();
        hasImage = in.readByte() != 0;
        unitCount = in.readInt();
        demoUnitCount = in.readInt();
        paketType = in.readString();
        paketBilgi = in.readString();
        eligibleStudyTypes = in.readString();
        paketAciklama = in.readString();
        paketGorsel = in.readString();
        paketFor = in.readString();
        totalWordCount = in.readInt();
        isPictureDownloadCompleted = in.readByte() != 0;
        isUserPaketSynced = in.readByte() != 0;
        isExist = in.readByte() != 0;
        learnedWordCount = in.readInt();
        wrongAnswerCount = in.readInt();
        correctAnswerCount = in.readInt();
        // activeUnit is resolved with Unit's class loader. units and wordList are read last as
        // typed lists built with each element type's CREATOR.
        activeUnit = in.readParcelable(Unit.class.getClassLoader());
        positionOnList = in.readInt();
        units = in.createTypedArrayList(Unit.CREATOR);
        wordList = in.createTypedArrayList(Word.CREATOR);
    }

    /**
     * Gives Gson and other callers an empty instance whose fields are then filled by reflection or
     * by the setters.
     */
    public Paket() {

    }

    public Unit getActiveUnit() {
        return activeUnit;
    }

    public int getCorrectAnswerCount() {
        return correctAnswerCount;
    }

    public int getDemoUnitCount() {
        return demoUnitCount;
    }

    public String getEligibleStudyTypes() {
        return eligibleStudyTypes;
    }

    public boolean getHasImage() {
        return hasImage;
    }

    //Study Type!
    public enum StudyType {STUDY, QUIZ, QUIZ_REVERSE, TEST, SYNONYM, WRITE, ALL}

    /**
     * Splits eligibleStudyTypes on '/' and maps each known token to a StudyType. Matching is exact
     * and case-sensitive, unknown tokens are skipped, and a repeated token adds nothing. Output
     * follows the fixed order of the checks below, not the input order. For example "write/quiz"
     * gives [QUIZ, WRITE], null or "" gives [ALL], and a non-empty string with no known token
     * gives an empty list.
     */
    private  List<StudyType> getEligibleStudyTypeList() {
        List<StudyType> types = new ArrayList<>();
        if (this.eligibleStudyTypes == null || this.eligibleStudyTypes.isEmpty()) {
            types.add(StudyType.ALL);
        } else {
            List<String> eligibleTypes = Arrays.asList(this.eligibleStudyTypes.split("/"));
            if (eligibleTypes.contains("study")) {
                types.add(StudyType.STUDY);
            }
            if (eligibleTypes.contains("quiz")) {
                types.add(StudyType.QUIZ);
            }
            // contains compares whole tokens, so "quiz_reverse" alone enables QUIZ_REVERSE but not
            // QUIZ.
            if (eligibleTypes.contains("quiz_reverse")) {
                types.add(StudyType.QUIZ_REVERSE);
            }
            if (eligibleTypes.contains("test")) {
                types.add(StudyType.TEST);
            }
            if (eligibleTypes.contains("synonym")) {
                types.add(StudyType.SYNONYM);
            }
            if (eligibleTypes.contains("write")) {
                types.add(StudyType.WRITE);
            }
        }
        return types;
    }

    /**
     * True when the parsed list holds the requested type or ALL. With "study/test", TEST gives
     * true and WRITE false; with no types set, every argument gives true. Passing ALL against
     * "study" gives false, because ALL appears only for an empty string. The string is parsed anew
     * on each call, so a later setEligibleStudyTypes takes effect at once.
     */
    public boolean isPaketEligibleFor(StudyType studyType) {
        boolean matching = getEligibleStudyTypeList().contains(studyType);
        boolean containsAll = getEligibleStudyTypeList().contains(StudyType.ALL);
        return (matching || containsAll);
    }

    public int getLearnedWordCount() {
        return learnedWordCount;
    }

    public String getPaketAciklama() {
        return paketAciklama;
    }

    public String getPaketBilgi() {
        return paketBilgi;
    }

    public String getPaketFor() {
        return paketFor;
    }

    public String getPaketGorsel() {
        return paketGorsel;
    }

    public long getPaketId() {
        return paketId;
    }

    public String getPaketTitle() {
        return paketTitle;
    }

    public String getPaketType() {
        return this.paketType;
    }

    public int getPositionOnList() {
        return this.positionOnList;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalWordCount() {
        return totalWordCount;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public List<Word> getWordList() {
        return wordList;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public boolean isExist() {
        return isExist;
    }

    public boolean isPictureDownloadCompleted() {
        return isPictureDownloadCompleted;
    }

    /**
     * Compares the raw paketType string exactly, so "premium" matches and "Premium" does not.
     */
    public boolean isPremiumPaket() {
        return getPaketType().equals("premium");
    }

    /**
     * Same exact comparison as isPremiumPaket, against "user".
     */
    public boolean isUserPaket() {
        return getPaketType().equals("user");
    }

    public boolean isUserPaketSynced() {
        return isUserPaketSynced;
    }

    public void setActiveUnit(Unit activeUnit) {
        this.activeUnit = activeUnit;
    }

    public void setCorrectAnswerCount(int correctAnswerCount) {
        this.correctAnswerCount = correctAnswerCount;
    }

    public void setDemoUnitCount(int count) {
        this.demoUnitCount = count;
    }

    /**
     * Stores the raw slash-separated string as given; it is parsed only when isPaketEligibleFor
     * runs.
     */
    public void setEligibleStudyTypes(String calisilabilecekTurler) {
        this.eligibleStudyTypes = calisilabilecekTurler;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public void setLearnedWordCount(int learnedWordCount) {
        this.learnedWordCount = learnedWordCount;
    }

    public void setPaketAciklama(String paketAciklama) {
        this.paketAciklama = paketAciklama;
    }

    public void setPaketBilgi(String paketBilgi) {
        this.paketBilgi = paketBilgi;
    }

    public void setPaketFor(String paketFor) {
        this.paketFor = paketFor;
    }

    public void setPaketGorsel(String paketGorsel) {
        this.paketGorsel = paketGorsel;
    }

    public void setPaketId(long paketId) {
        this.paketId = paketId;
    }

    public void setPaketTitle(String paketTitle) {
        this.paketTitle = paketTitle;
    }

    public void setPaketType(String paketType) {
        this.paketType = paketType;
    }

    public void setPictureDownloadCompleted(boolean pictureDownloadCompleted) {
        isPictureDownloadCompleted = pictureDownloadCompleted;
    }

    public void setPositionOnList(int position) {
        this.positionOnList = position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotalWordCount(int totalWordCount) {
        this.totalWordCount = totalWordCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
    }

    public void setUserPaketSynced(boolean userPaketSynced) {
        isUserPaketSynced = userPaketSynced;
    }

    public void setWordList(List<Word> wordList) {
        this.wordList = wordList;
    }

    public void setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format that the Parcel constructor reads back. Booleans go
     * out as 1 or 0 bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeLong(paketId);
        dest.writeString(paketTitle);
        dest.writeByte((byte) (hasImage ? 1 : 0));
        dest.writeInt(unitCount);
        dest.writeInt(demoUnitCount);
        dest.writeString(paketType);
        dest.writeString(paketBilgi);
        dest.writeString(eligibleStudyTypes);
        dest.writeString(paketAciklama);
        dest.writeString(paketGorsel);
        dest.writeString(paketFor);
        dest.writeInt(totalWordCount);
        dest.writeByte((byte) (isPictureDownloadCompleted ? 1 : 0));
        dest.writeByte((byte) (isUserPaketSynced ? 1 : 0));
        dest.writeByte((byte) (isExist ? 1 : 0));
        dest.writeInt(learnedWordCount);
        dest.writeInt(wrongAnswerCount);
        dest.writeInt(correctAnswerCount);
        // A null activeUnit is allowed: writeParcelable records it, and readParcelable then
        // returns null.
        dest.writeParcelable(activeUnit, flags);
        dest.writeInt(positionOnList);
        // writeTypedList marks a null list separately, and createTypedArrayList returns null for
        // that mark. So units and wordList come back either as null or as lists of the same
        // length.
        dest.writeTypedList(units);
        dest.writeTypedList(wordList);
    }

}
