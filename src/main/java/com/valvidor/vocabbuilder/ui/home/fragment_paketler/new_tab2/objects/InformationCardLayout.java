/*
 * A custom LinearLayout that shows one InformationCard. It inflates the card layout into itself,
 * binds the child views with ButterKnife, and attaches the card's listeners to the buttons, the
 * card and the close icon. Calls must run in order: setInformationCard, which inflates and binds,
 * must come before setListeners, because the bound views stay null until then. This view handles
 * the close icon itself through onClick.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;

public class InformationCardLayout extends LinearLayout implements View.OnClickListener {
    LayoutInflater inflater;

    @BindView(R.id.img)
    AppCompatImageView img;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_main)
    Button btnMain;

    @BindView(R.id.btn_secondary)
    Button btnSecondary;

    @BindView(R.id.img_close)
    AppCompatImageView imgClose;

    @BindView(R.id.card)
    CardView card;

    private InformationCard informationCard;

    public InformationCardLayout(Context context, AttributeSet attr) {
        super(context, attr);
        inflater = LayoutInflater.from(context);
    }

    public void inflateLayout() {
        // Passing this view as root attaches the inflated layout here and returns this view, so
        // the bind below searches the new children.
        View view = inflater.inflate(R.layout.inflate_card_information, this);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ButterKnife.bind(this, view);
    }

    /**
     * Runs when the close icon is tapped; removing the tapped view's listener makes further taps
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        informationCard.getDismissListener();
        v.setOnClickListener(null);
    }

    /**
     * Each call inflates the layout into this view again, in place of the earlier copy.
     */
    public void setInformationCard(InformationCard informationCard) {
        this.informationCard = informationCard;
        // Clears the old children first, so the following bind finds only the freshly inflated
        // views.
        removeAllViews();
        inflateLayout();
    }

    /**
     * Uses the passed card's listeners rather than the stored field; the root view's own listener
     * is cleared, so only the child views respond.
     */
    public void setListeners(InformationCard informationCard) {
        informationCard.getDismissListener();
        this.setOnClickListener(null);
        // The whole card acts like the main button only when the card is dismissible.
        if (informationCard.isDismissible()) {
            card.setOnClickListener(informationCard.getClickListener());
        }
        btnMain.setOnClickListener(informationCard.getClickListener());
        btnSecondary.setOnClickListener(informationCard.getActionListener());
        imgClose.setOnClickListener(this);
    }
}
