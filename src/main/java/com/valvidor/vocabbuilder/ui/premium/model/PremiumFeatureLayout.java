/*
 * Builds one row of a premium feature list from an OnboardingItem. The item constructor inflates a
 * child layout into this LinearLayout, then fills in its title, message and image. It also tints
 * the row by its position, so neighbouring rows alternate colors. The image is found at run time
 * by turning the item's resource name into a drawable id.
 */
package com.valvidor.vocabbuilder.ui.premium.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.onboarding.OnboardingItem;

import com.valvidor.vocabbuilder.R;

public class PremiumFeatureLayout extends LinearLayout {

    private Context context;
    LayoutInflater inflater;
    private LinearLayout featureLayout;
    private TextView titleText;
    private TextView messageText;
    private AppCompatImageView featureImage;

    /**
     * Constructor used for XML inflation. It sets neither context nor inflater, so bindFeature
     * needs an instance built by the other constructor.
     */
    public PremiumFeatureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PremiumFeatureLayout(Context context, OnboardingItem item, int place) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bindFeature(item,place);
    }

    public void bindFeature(OnboardingItem item, int place) {

        // With attachToRoot true, the inflated views become children of this layout and the
        // returned view is this layout itself, so the lookups below search inside it.
        View root = inflater.inflate(R.layout.inflate_premium_feature, this, true);

        featureLayout = root.findViewById(R.id.feature_layout);
        titleText = root.findViewById(R.id.title_txt);
        messageText = root.findViewById(R.id.message_txt);
        featureImage = root.findViewById(R.id.feature_img);

        titleText.setText(item.getTitle());
        messageText.setText(item.getMessage());
        featureImage.setImageResource(getDrawableId(context, item.getImgResourceId()));
        setBackgroundBasedOnPlace(place);

    }


    /**
     * getIdentifier returns 0 instead of throwing when no drawable has that name, and
     * setImageResource(0) then shows no image.
     */
    public static int getDrawableId(Context context, String resourceName) throws RuntimeException {
        try {
            return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        } catch (Exception e) {
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }


    public void setBackgroundBasedOnPlace(int place) {

        // Java's remainder keeps the sign of the dividend. Place 3 gives 1 and the lighter color,
        // while place -1 gives -1 and gets the middle color, as even places do.
        if (place % 2 == 1) {
            featureLayout.setBackgroundColor(getResources().getColor(R.color.genelArkaPlanAcik));
        } else {
            featureLayout.setBackgroundColor(getResources().getColor(R.color.genelArkaPlanMiddle));
        }
    }
}
