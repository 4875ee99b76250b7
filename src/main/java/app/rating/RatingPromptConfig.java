/*
 * Read-only holder for rating-prompt settings: a store-redirect threshold, messages for five-star
 * and lower ratings, a store button label and three intervals. No constructor or setter here
 * writes the fields, so a plain new instance returns null for every message and 0 for every
 * interval.
 */
package app.rating;

public class RatingPromptConfig {
    private int minRatingForRedirectToStore;

    private String firstMessage;

    private String fiveStarsMessage;

    private String lessStarsMessage;

    private String fiveStarsPlayStoreMessage;

    private String fiveStarsPlayStoreBtn;

    private int intervalFirstTime;

    private int intervalSecondTime;

    private int intervalThirdTime;


    public String getFiveStarsMessage() {
        return fiveStarsMessage;
    }

    public String getLessStarsMessage() {
        return lessStarsMessage;
    }

    public String getFiveStarsPlayStoreMessage() {
        return fiveStarsPlayStoreMessage;
    }

    public String getFiveStarsPlayStoreBtn() {
        return fiveStarsPlayStoreBtn;
    }

    public int getIntervalFirstTime() {
        return intervalFirstTime;
    }

    public int getIntervalSecondTime() {
        return intervalSecondTime;
    }

    public int getIntervalThirdTime() {
        return intervalThirdTime;
    }

}
