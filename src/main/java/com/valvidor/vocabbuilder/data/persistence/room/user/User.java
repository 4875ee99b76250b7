/*
 * Carries a user's account and progress data as a Gson-mapped object. It holds identity (user id,
 * email, name, user tag, social account id, login type), score, mastered-word count and an API
 * key. Fields marked with @SerializedName and @Expose map to JSON keys that sometimes differ from
 * the field names. The password pair, Firebase token, login flag and engagement carry neither
 * annotation. Both constructors start oldPass and newPass at the string NOT_CHANGED, so each reads
 * that way until its setter replaces it.
 */
package com.valvidor.vocabbuilder.data.persistence.room.user;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import helpers.Engagement;

@Keep
public class User {

    /**
     * The JSON key is userID with a capital D, unlike the field name.
     */
    @SerializedName("userID")
    @Expose
    private String userId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("score")
    @Expose
    private int score;

    @SerializedName("userTag")
    @Expose
    private String userTag;

    /**
     * Serialized under the key kelimeSayisi rather than the field name.
     */
    @SerializedName("kelimeSayisi")
    @Expose
    private int masteredWordCount;

    @SerializedName("api_key")
    @Expose
    private String apiKey;


    @SerializedName("login_type")
    @Expose
    private AppPreferencesHelper.LoginType loginType;

    @SerializedName("social_account_id")
    @Expose
    private String socialId;

    private boolean isUserLoggedIn;

    private String oldPass;

    private String newPass;

    private String firebaseToken;

    private Engagement engagement;

    /**
     * userId starts as an empty string rather than null. The other reference fields stay null and
     * the numeric fields stay 0.
     */
    public User() {
        this.userId = "";
        this.oldPass = "NOT_CHANGED";
        this.newPass = "NOT_CHANGED";
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getEmail() {
        return email;
    }

    public Engagement getEngagement() {
        return engagement;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public AppPreferencesHelper.LoginType getLoginType() {
        return loginType;
    }


    public int getMasteredWordCount() {
        return masteredWordCount;
    }

    public String getName() {
        return name;
    }

    public String getNewPass() {
        return newPass;
    }

    public String getOldPass() {
        return oldPass;
    }

    public int getScore() {
        return score;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEngagement(Engagement engagement) {
        this.engagement = engagement;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }


    public void setLoginType(AppPreferencesHelper.LoginType loginType) {
        this.loginType = loginType;
    }

    public void setMasteredWordCount(int masteredWordCount) {
        this.masteredWordCount = masteredWordCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }


    /**
     * Unlike the no-arg constructor, this takes userId exactly as given, including null. apiKey,
     * loginType, socialId, firebaseToken and engagement stay unset.
     */
    public User(String userId, String email, String name, int score, int masteredWordCount, String userTag) {
        this.oldPass = "NOT_CHANGED";
        this.newPass = "NOT_CHANGED";
        this.userId = userId;
        this.email = email;
        this.name = name;
        this.score = score;
        this.userTag = userTag;
        this.masteredWordCount = masteredWordCount;
    }
}
