/*
 * Builds an information card from a Tip. A LinearLayout inflates the card layout into itself,
 * binds the child views by id, then fills texts, colours, icon, click listeners and visibility
 * from the tip. Only the Tip constructor sets the context and inflater and calls bindInformation,
 * and bindInformation relies on both. The tip's getBackgroundColor, getPriority, getShownCount and
 * getShowLimit values are all used as resource ids.
 */
package com.valvidor.vocabbuilder.data.model.information_card_v2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;

import app.ui.tip.TipTapClickListener;
import app.ui.tip.Tip;

public class InformationCardLayoutV2 extends LinearLayout {

    LayoutInflater inflater;
    @BindView(R.id.btn_secondary)
    Button btnSecondary;
    @BindView(R.id.img)
    AppCompatImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.btn_main)
    Button btnMain;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.card)
    CardView cardLayout;
    private Context context;

    public InformationCardLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InformationCardLayoutV2(Context context, Tip tip) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        bindInformation(tip);
    }


    public void bindInformation(Tip tip) {
        // Passing this as the root attaches the layout to this view, so the returned view is this
        // card and the lookups below search its children.
        View view = inflater.inflate(R.layout.inflate_card_information, this);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Must follow the inflate; until the binding finds them by id, every view field below is
        // null.
        ButterKnife.bind(this, view);

        title.setText(tip.getTitle());
        message.setText(tip.getMessage());
        btnMain.setText(tip.getLink());
        btnSecondary.setText(tip.getButtonText());

        // The same colour resource tints all four texts and, further down, the close icon.
        title.setTextColor(getResources().getColor(tip.getBackgroundColor()));
        message.setTextColor(getResources().getColor(tip.getBackgroundColor()));
        btnMain.setTextColor(getResources().getColor(tip.getBackgroundColor()));
        btnSecondary.setTextColor(getResources().getColor(tip.getBackgroundColor()));

        // The card itself only reacts to taps when the tip is clickable
        TipTapClickListener cardListener;
        if (tip.isClickable()) {
            cardListener = tip.getTapListener();
        } else {
            tip.getTapListener();
            cardListener = null;
        }
        // A null listener here leaves the card without a tap handler, while the main button below
        // gets the tap listener either way.
        cardLayout.setOnClickListener(cardListener);

        btnMain.setOnClickListener(tip.getTapListener());
        btnSecondary.setOnClickListener(tip.getCloseListener());
        // The close icon runs the ok listener, while the secondary button runs the close listener.
        imgClose.setOnClickListener(tip.getOkListener());
        imgClose.setColorFilter(ContextCompat.getColor(context, tip.getBackgroundColor()), PorterDuff.Mode.SRC_IN);
        cardLayout.setCardBackgroundColor(context.getResources().getColor(tip.getPriority()));

        // Zero means no tint, as on the InformationCard rows.
        if (tip.getShownCount() != 0)
            img.setColorFilter(ContextCompat.getColor(context, tip.getShownCount()), PorterDuff.Mode.SRC_IN);

        if (!tip.isEnabled()) {
            imgClose.setVisibility(View.GONE);
        }

        // A null link hides the main button. Otherwise its text is set again, and the other texts
        // below are handled the same way.
        if (tip.getLink() == null) {
            btnMain.setVisibility(View.GONE);
        } else {
            btnMain.setText(tip.getLink());
        }

        if (tip.getButtonText() == null) {
            btnSecondary.setVisibility(View.GONE);
        } else {
            btnSecondary.setText(tip.getButtonText());
            btnSecondary.setOnClickListener(tip.getCloseListener());
        }

        if (tip.getMessage() == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(tip.getMessage());
        }

        if (tip.getTitle() == null) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(tip.getTitle());
        }

        // Zero hides the image; any other value is used as a drawable resource id.
        if (tip.getShowLimit() == 0) {
            img.setVisibility(View.GONE);
        } else {
            img.setImageResource(tip.getShowLimit());
        }

    }


}
