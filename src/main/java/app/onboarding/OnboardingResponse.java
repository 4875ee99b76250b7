/*
 * Gson target for an onboarding payload: a testimonial flag with an image URL, name and message,
 * plus a list of OnboardingItem features. The fields have getters but no setters, so every value
 * comes from deserialization. A key missing from the JSON leaves its string or list null and
 * leaves the flag false.
 */
package app.onboarding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnboardingResponse {

    @SerializedName("isTestimonialActive")
    private boolean isTestimonialActive;

    @SerializedName("testimonialImgUrl")
    private String testimonialImageUrl;

    @SerializedName("testimonialName")
    private String testimonialName;

    @SerializedName("testimonialMessage")
    private String testimonialMessage;

    @SerializedName("featureList")
    private List<OnboardingItem> featureList;

    public List<OnboardingItem> getFeatureList() {
        return featureList;
    }

    public String getTestimonialImageUrl() {
        return testimonialImageUrl;
    }

    public String getTestimonialMessage() {
        return testimonialMessage;
    }

    public String getTestimonialName() {
        return testimonialName;
    }

    public boolean isTestimonialActive() {
        return isTestimonialActive;
    }
}
