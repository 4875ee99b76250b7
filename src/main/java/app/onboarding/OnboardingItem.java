/*
 * Gson-mapped onboarding entry with an image resource id, a title and a message, all read-only
 * through getters and filled from the JSON keys named in the annotations.
 */
package app.onboarding;

import com.google.gson.annotations.SerializedName;

public class OnboardingItem {

    @SerializedName("img_resource_id")
    private String imgResourceId;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    public String getImgResourceId() {
        return imgResourceId;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
