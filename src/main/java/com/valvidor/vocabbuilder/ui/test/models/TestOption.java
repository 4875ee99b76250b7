/*
 * Draws one answer option for a test: a label view showing madde and a text view showing the
 * option text, inflated into this layout. setState records an OptionState and applies one of four
 * looks. Each look sets the backgrounds, text colours and result icon, and turns clicking on or
 * off. Only the three-argument constructor prepares the inflater and context that setup and the
 * show methods depend on.
 */
package com.valvidor.vocabbuilder.ui.test.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.alarm.ListUtils;

import com.valvidor.vocabbuilder.R;

public class TestOption extends RelativeLayout {

    private Context context;

    private RelativeLayout layout;

    private TextView maddeView;
    private TextView textView;
    private AppCompatImageView imageView;

    private String text;
    private String madde;

    /**
     * Set only by the three-argument constructor; setup inflates through it.
     */
    LayoutInflater inflater;
    OptionState state;

    public void setup(String text, String madde) {
        this.text = text;
        this.madde = madde;

        // Attaching to this view (third argument true) makes the inflated layout a child of the
        // option, so the lookups below search that new subtree.
        View view = inflater.inflate(R.layout.inflate_secenek_test, this, true);

        this.layout = view.findViewById(R.id.secenekLayout);
        this.maddeView = view.findViewById(R.id.secenekMadde);
        this.textView = view.findViewById(R.id.secenekText);
        this.imageView = view.findViewById(R.id.secenekImg);
        maddeView.setText(madde);
        textView.setText(text);
    }


    /**
     * Leaves inflater, context and the child views unset; setup, setText and the show methods rely
     * on them.
     */
    public TestOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestOption(Context context,
                      String text, String madde) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        setup(text, madde);
    }

    /**
     * Final "right answer" look: disables the option, tints label and text with the green colour,
     * and shows the check icon.
     */
    public void showCorrect() {
        setOptionClickable(false);
        layout.setBackgroundResource(R.drawable.test_correct_state);
        maddeView.setBackgroundResource(R.drawable.oval_bg_green);
        maddeView.setTextColor(ContextCompat.getColor(context, R.color.yesil));
        imageView.setVisibility(VISIBLE);
        imageView.setBackgroundResource(R.drawable.ic_done_white_24dp);
        textView.setTextColor(ContextCompat.getColor(context, R.color.yesil));
    }

    /**
     * Neutral look and the only state that re-enables clicks; it also hides the result icon that
     * showCorrect or showWrong may have shown.
     */
    public void showNatural() {
        setOptionClickable(true);
        layout.setBackgroundResource(R.drawable.test_normal_state);
        textView.setTextColor(ContextCompat.getColor(context, R.color.textColor3));
        layout.setBackgroundResource(R.drawable.test_normal_state);
        maddeView.setBackgroundResource(R.drawable.oval_bg_normal);
        imageView.setVisibility(INVISIBLE);
        maddeView.setTextColor(ContextCompat.getColor(context, R.color.textColor2));
    }

    /**
     * Disables the option but never touches imageView, so the icon keeps whatever visibility the
     * previous state left, which is invisible when coming from NATURAL.
     */
    public void showSelected() {
        setOptionClickable(false);
        layout.setBackgroundResource(R.drawable.test_selected_state);
        maddeView.setBackgroundResource(R.drawable.oval_bg_orange);
        maddeView.setTextColor(ContextCompat
                .getColor(context, R.color.white));
        textView.setTextColor(ContextCompat.getColor(context,
                R.color.colorPrimaryAccent));
    }

    /**
     * Final "wrong answer" look: disables the option, tints label and text with the red colour,
     * and shows the close icon.
     */
    public void showWrong() {
        setOptionClickable(false);
        layout.setBackgroundResource(R.drawable.test_wrong_state);
        layout.setBackgroundResource(R.drawable.test_wrong_state);
        maddeView.setBackgroundResource(R.drawable.oval_bg_red);
        maddeView.setTextColor(ContextCompat.getColor(context, R.color.kirmizi));
        imageView.setVisibility(VISIBLE);
        imageView.setBackgroundResource(R.drawable
                .ic_close_white_24dp);
        textView.setTextColor(ContextCompat.getColor(context,
                R.color.kirmizi));
    }



    /**
     * Every dot is removed on read, so a stored "A." comes back as "A".
     */
    public String getMadde() {
        return madde.replace(".","");
    }

    public OptionState getState() {
        return state;
    }

    /**
     * The raw text is kept, and every read passes it through ListUtils.normalizeText.
     */
    public String getText() {
        return ListUtils.normalizeText(text);
    }

    /**
     * Changes only the field; maddeView keeps the label set in setup, while getMadde will now
     * return the new value.
     */
    public void setMadde(String madde) {
        this.madde = madde;
    }

    /**
     * setEnabled(false) stops the option from responding to clicks, which locks an option once it
     * is selected, correct or wrong.
     */
    public void setOptionClickable(boolean bool) {
        this.setEnabled(bool);
    }

    /**
     * The state is stored before the switch, so getState reflects it even while the matching look
     * is being applied.
     */
    public void setState(OptionState secenekDurum) {
        this.state = secenekDurum;
        switch (state) {
            case NATURAL:
                showNatural();
                break;
            case WRONG:
                showWrong();
                break;
            case CORRECT:
                showCorrect();
                break;
            case SELECTED:
                showSelected();
                break;
        }
    }

    /**
     * Unlike setMadde, this updates both the field and the visible view; textView must already
     * exist, so setup has to have run.
     */
    public void setText(String text) {
        this.text = text;
        this.textView.setText(text);
    }

    public enum OptionState {
        NATURAL, SELECTED, WRONG, CORRECT
    }
}
