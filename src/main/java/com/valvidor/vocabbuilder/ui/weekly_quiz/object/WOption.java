/*
 * Builds a quiz answer option from the secenek layout. The option has a label, such as "A.", and a
 * text, and is shown in one of four states. setState records the state and calls the matching show
 * method, which sets the background and whether the root can be clicked. The show methods can also
 * be called on their own: showNatural is used this way to reset all options before a new choice,
 * and it changes the look without changing the stored state.
 */
package com.valvidor.vocabbuilder.ui.weekly_quiz.object;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvidor.vocabbuilder.R;

public class WOption extends RelativeLayout {

    private RelativeLayout root;
    private TextView textView;
    private Context context;

    private String label;
    private String text;
    /**
     * Written only by setState; it stays null until setState is first called.
     */
    WOption.OptionState state;

    /**
     * Enum for possible option states.
     */
    public enum OptionState {
        NATURAL, SELECTED, WRONG, CORRECT
    }

    /**
     * Like the other non-natural looks, this disables the root so the option cannot be chosen
     * again.
     */
    public void showCorrect() {
        setOptionClickable(false);
        root.setBackgroundResource(R.drawable.weekly_quiz_dogru);
    }

    public void showNatural() {
        setOptionClickable(true);
        root.setBackgroundResource(R.drawable.weekly_quiz_natural);

        // Only the natural look sets the text color; the other looks keep whatever color it has.
        textView.setTextColor(ContextCompat.getColor(context, R.color.textColor3));
    }

    public void showSelected() {
        setOptionClickable(false);
        root.setBackgroundResource(R.drawable.weekly_quiz_secilmis);
    }

    public void showWrong() {
        setOptionClickable(false);
        root.setBackgroundResource(R.drawable.weekly_quiz_yanlis);
    }

    public String getMadde() {
        // Strips every dot from the label, e.g. "A." gives "A". This is the value stored as the
        // answer and matched when a page is rebuilt.
        return this.label.replace(".", "");
    }

    public OptionState getState() {
        return this.state;
    }

    public String getText() {
        return this.text;
    }

    public void setMadde(String label) {
        this.label = label;
    }

    /**
     * Enables or disables the inner root layout, not this view itself.
     */
    public void setOptionClickable(boolean state) {
        root.setEnabled(state);
    }

    /**
     * Sets the state of the option and updates its look.
     */
    public void setState(OptionState state) {

        this.state = state;
        switch (state) {
            case NATURAL: {
                this.showNatural();
                break;
            }
            case SELECTED: {
                this.showSelected();
                break;
            }
            case CORRECT: {
                this.showCorrect();
                break;
            }
            case WRONG: {
                this.showWrong();
                break;
            }
        }
    }

    public void setText(String text) {
        this.text = text;
        this.textView.setText(text);
    }

    /**
     * Used when the option is built from XML; here the label, the text and the state are not set.
     */
    public WOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.inflate_secenek_test, this, true);
        this.root = findViewById(R.id.secenekLayout);
        this.textView = findViewById(R.id.secenekText);
    }

    /**
     * Builds the option in code with its label (e.g. "A.") and text, in the natural state.
     */
    public WOption(Context context, String text, String label) {
        super(context);
        this.context = context;
        this.label = label;
        LayoutInflater.from(context).inflate(R.layout.inflate_secenek_test, this, true);
        this.root = findViewById(R.id.secenekLayout);
        this.textView = findViewById(R.id.secenekText);
        ((TextView) findViewById(R.id.secenekMadde)).setText(label);
        setText(text);
        // Sets the natural look: enabled, natural background and the default text color.
        setState(OptionState.NATURAL);
    }
}
