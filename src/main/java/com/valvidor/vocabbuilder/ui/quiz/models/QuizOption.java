/*
 * A custom view for one answer option. It inflates its own layout and keeps the option text, a
 * madde label and a display state. setState records the state and switches background, text colour
 * and enabled flag together. The separate show methods only change the look, so the state reported
 * by getState stays in step only when changes go through setState.
 */
package com.valvidor.vocabbuilder.ui.quiz.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvidor.vocabbuilder.R;

public class QuizOption extends RelativeLayout {

    LayoutInflater inflater;
    private LinearLayout optionLayout;
    private TextView optionText;
    private String text;
    private String madde;
    private Context context;
    /**
     * Null until setState is first called, so getState returns null before then.
     */
    OptionState state;

    public QuizOption(Context context, String secenekText, String madde) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        initialize(secenekText, madde);
    }

    public void initialize(String secenekText, String madde) {
        this.text = secenekText;
        this.madde = madde;

        // With attachToRoot set to true the layout is added as children of this view and the
        // returned view is this one, so the lookups below search those children.
        View view = this.inflater.inflate(R.layout.inflate_secenek_quiz_new, this, true);

        optionLayout = view.findViewById(R.id.secenekLayout);
        optionText = view.findViewById(R.id.secenekText);

        optionText.setText(secenekText);
    }

    /**
     * Every state except the normal one disables the view, so an option cannot be picked again
     * once it is selected or graded.
     */
    public void showCorrect() {
        setOptionClickable(false);
        optionLayout.setBackgroundResource(R.drawable.quiz_dogru);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void showNormal() {
        setOptionClickable(true);
        optionLayout.setBackgroundResource(R.drawable.quiz_option_background_normal);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.textColor3));
    }

    public void showSelected() {
        setOptionClickable(false);
        optionLayout.setBackgroundResource(R.drawable.quiz_secilen);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void showWrong() {
        setOptionClickable(false);
        optionLayout.setBackgroundResource(R.drawable.quiz_yanlis);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Removes every period, not just a trailing one: "A." becomes "A" and "a.b." becomes "ab". The
     * stored value is not changed.
     */
    public String getMadde() {
        return madde.replace(".", "");
    }

    public OptionState getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public void setMadde(String madde) {
        this.madde = madde;
    }

    /**
     * Works through setEnabled, so the enabled state of the whole view is what blocks further
     * interaction.
     */
    public void setOptionClickable(boolean clickable) {
        this.setEnabled(clickable);
    }

    /**
     * This is the only method that updates both the field and the look; a state with no matching
     * case leaves the look unchanged.
     */
    public void setState(OptionState state) {
        this.state = state;
        switch (state) {
            case NATURAL:
                showNormal();
                break;
            case SELECTED:
                showSelected();
                break;
            case CORRECT:
                showCorrect();
                break;
            case WRONG:
                showWrong();
                break;
        }
    }

    public void setText(String text) {
        this.text = text;
        optionText.setText(text);
    }

    /**
     * Builds the view without inflating the option layout and without setting the inflater or the
     * context.
     */
    public QuizOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum OptionState {
        NATURAL, SELECTED, WRONG, CORRECT;

    }
}
