/*
 * Holds the Gson-mapped shapes of the server's JSON replies that ApiService returns. Each field
 * names its JSON key through @SerializedName, and @Expose includes it when the Gson instance
 * filters on that annotation. Success is signalled three ways: BaseResponse and its subclasses
 * carry a boolean error, PaketsResponse and SinglePaketResponse repeat those fields without
 * extending it, and ActionResponse carries an integer success instead. Keys missing from a reply
 * leave fields at Java defaults (null, false, 0), which most getters return unchanged. Several
 * types, BaseResponse among them, are inner rather than static classes, so building one in plain
 * Java needs an enclosing ResponseObjects instance.
 */
package com.valvidor.vocabbuilder.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import java.util.List;

public class ResponseObjects {

    /**
     * Base for replies that report failure as error true, with optional text in message;
     * LoginResponse, LeaderBoardResponse and ImageListResponse inherit both keys from it.
     */
    public class BaseResponse {
        @Expose
        @SerializedName("error")
        boolean error;

        @Expose
        @SerializedName("message")
        String message;

        public boolean getError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    @Keep
    public class LoginResponse extends BaseResponse {
        @Expose
        @SerializedName("user")
        private User user;
        
        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    public class LeaderBoardResponse extends BaseResponse {
        @Expose
        @SerializedName("users")
        public List<User> users;

        protected LeaderBoardResponse() {
            super();
        }

        /**
         * Returns null, not an empty list, when the reply has no users key.
         */
        public List<User> getUsers() {
            return users;
        }
    }

    /**
     * Not a BaseResponse subclass: error and message have no getters here, so callers read the
     * outcome through getSuccess().
     */
    public class PaketsResponse {
        @Expose
        @SerializedName("error")
        boolean error;

        @Expose
        @SerializedName("message")
        String message;

        /**
         * Holds the JSON data array of Paket objects; getPakets returns this same list, or null
         * when data is absent.
         */
        @Expose
        @SerializedName("data")
        List<Paket> welriLor;

        /**
         * Read from the server's paket_count key rather than counted from the list, so it stays 0
         * when that key is missing, even if data has entries.
         */
        @Expose
        @SerializedName("paket_count")
        int paketCount;


        public int getPaketCount() {
            return paketCount;
        }


        public List<Paket> getPakets() {
            return welriLor;
        }

        /**
         * 1 when the server reported no error, 0 otherwise.
         */
        public int getSuccess() {
            return error ? 0 : 1;
        }
    }

    /**
     * Reads error and message the way BaseResponse does but exposes only getPaket, which is null
     * when the reply has no paket key.
     */
    public class SinglePaketResponse {
        @Expose
        @SerializedName("error")
        boolean error;

        @Expose
        @SerializedName("message")
        String message;

        @Expose
        @SerializedName("paket")
        Paket paket;

        public Paket getPaket() {
            return paket;
        }
    }

    /**
     * The outcome is an int success key rather than error; a reply without that key reads as 0.
     */
    public class ActionResponse {

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("success")
        private int success;


        public String getMessage() {
            return message;
        }

        public int getSuccess() {
            return success;
        }
    }

    public static class WordLookupResponse {
        @Expose
        @SerializedName("word")
        private String word;

        @Expose
        @SerializedName("pos")
        private String pos;

        @Expose
        @SerializedName("error")
        private boolean error;

        @Expose
        @SerializedName("oxford")
        private OxfordInfo oxford;


        @Expose
        @SerializedName("source")
        private String source;

        @Expose
        @SerializedName("translations")
        private List<TranslationItem> translations;


        /**
         * Never returns null. With translations null or empty it returns a fresh TranslationItem
         * whose getEnglish and getTurkish are null and whose getPos is 0; with three items it
         * returns the one at index 0.
         */
        public TranslationItem getFirstTranslation() {
            if (translations != null && translations.size() > 0) {
                return translations.get(0);
            }
            return new TranslationItem();
        }


        public OxfordInfo getOxford() {
            return oxford;
        }

        public List<TranslationItem> getTranslations() {
            return translations;
        }

        public String getWord() {
            return word;
        }

        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public void setTranslations(List<TranslationItem> translations) {
            this.translations = translations;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * Inner class of the static WordLookupResponse, with its own error flag kept separate from
         * the outer one.
         */
        public class OxfordInfo {
            @Expose
            @SerializedName("oxfordList")
            private Integer oxfordList;

            @Expose
            @SerializedName("cefrLevel")
            private String cefrLevel;

            @Expose
            @SerializedName("error")
            private boolean error;

            public String getCefrLevel() {
                return cefrLevel;
            }

            /**
             * oxfordList is boxed, so a missing or null key stays null; the getter turns that into
             * 0 instead of throwing on unboxing.
             */
            public int getOxfordList() {
                return oxfordList != null ? oxfordList : 0;
            }

            public boolean isError() {
                return error;
            }
        }

        public static class TranslationItem {
            @Expose
            @SerializedName("english")
            private String english;

            @Expose
            @SerializedName("turkish")
            private String turkish;

            @Expose
            @SerializedName("pos")
            private int pos;

            @Expose
            @SerializedName("exampleSentences")
            private List<String> exampleSentences;

            public String getEnglish() {
                return english;
            }

            public List<String> getExampleSentences() {
                return exampleSentences;
            }

            /**
             * Unlike getFirstTranslation, this returns null when exampleSentences is null or
             * empty.
             */
            public String getFirstExampleSentence() {
                if (exampleSentences != null && exampleSentences.size() > 0) {
                    return exampleSentences.get(0);
                }
                return null;
            }

            public int getPos() {
                return pos;
            }

            public String getTurkish() {
                return turkish;
            }

            public void setEnglish(String english) {
                this.english = english;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }

            public void setTurkish(String turkish) {
                this.turkish = turkish;
            }

            /**
             * type and phrase are read from the JSON, but no getter in this class exposes them.
             */
            @Expose
            @SerializedName("type")
            private String type;


            @Expose
            @SerializedName("phrase")
            private String phrase;
        }
    }

    public static class AudioUrlResponse {
        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("error")
        private boolean error;

        public String getUrl() {
            return url;
        }

        /**
         * Returns the error key; a reply without that key reads as false.
         */
        public boolean getError2() {
            return error;
        }
    }

    /**
     * error is mapped but has no getter here; the five text getters return null for any key the
     * reply lacks.
     */
    public static class WordDetailsResponse {

        @Expose
        @SerializedName("error")
        private boolean error;

        @Expose
        @SerializedName("eng")
        private String eng;

        @Expose
        @SerializedName("tr")
        private String tr;

        @Expose
        @SerializedName("example")
        private String example;

        @Expose
        @SerializedName("example_tr")
        private String exampleTr;

        @Expose
        @SerializedName("synonym")
        private String synonym;

        public String getEng() {
            return eng;
        }

        public String getExample() {
            return example;
        }

        public String getExampleTr() {
            return exampleTr;
        }

        public String getSynonym() {
            return synonym;
        }

        public String getTr() {
            return tr;
        }
    }


    /**
     * Adds the images list to BaseResponse's error and message; getImages returns null when the
     * key is absent.
     */
    public class ImageListResponse extends BaseResponse {

        @Expose
        @SerializedName("images")
        private List<ImageFormWeb> images;

        protected ImageListResponse() {
            super();
        }

        public List<ImageFormWeb> getImages() {
            return images;
        }
    }

    public static class ImageFormWeb implements Parcelable {

        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("source")
        private String source;

        /**
         * Reads source and then url; this order must match writeToParcel, or the two values arrive
         * swapped.
         */
        protected ImageFormWeb(Parcel in) {
            source = in.readString();
            url = in.readString();
        }

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(source);
            dest.writeString(url);
        }

        /**
         * Parcelable requires this static CREATOR, which Android uses to rebuild single instances
         * and arrays of the type from a Parcel.
         */
        public static final Creator<ImageFormWeb> CREATOR = new Creator<ImageFormWeb>() {
            @Override
            public ImageFormWeb createFromParcel(Parcel in) {
                return new ImageFormWeb(in);
            }

            @Override
            public ImageFormWeb[] newArray(int size) {
                return new ImageFormWeb[size];
            }
        };
    }
}
