/*
 * Builds one ViewPager page per WriteItem: a level icon, the prompt with the Turkish word
 * highlighted, one blank per English character, the item's letter views in a grid and an undo
 * button that starts hidden. A tap on a letter pushes that LetterLayout onto the letters stack and
 * hands it to WritePagerCallback.onLetterSelected; a tap on undo pops the stack, re-enables the
 * letter and calls undoLetter. setCallback must be called before any tap, because every click
 * handler calls through callback.
 */
package com.valvidor.vocabbuilder.ui.write;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import settings.AppSettings;

public class WritePagerAdapter extends PagerAdapter {

    /**
     * The caller's list is stored as given; getCount reads its size each time, so pages follow
     * changes to that list.
     */
    private List<WriteItem> items;
    private Context context;
    public interface WritePagerCallback {
        void undoLetter(TextView txtTepeText);
        void showResetButtonAnimation(View reset);
        void skipWord();
        void hideResetButtonAnimation(View reset);
        void onLetterSelected(LetterLayout letter, WriteItem item, TextView txtTepeText, LinearLayout reset);
    }
    /**
     * Stack of tapped letters, newest last, held once for the adapter and not per page;
     * clearLetters empties it.
     */
    List<LetterLayout> letters = new ArrayList<>();

    /**
     * Rebound by ButterKnife.bind on every instantiateItem call, so this field and laySkip refer
     * to the most recently built page.
     */
    @BindView(R.id.img_level)
    AppCompatImageView imgLevel;

    @BindView(R.id.lay_skip)
    ConstraintLayout laySkip;

    private StudySession session;

    public void resetTypedText() {
        typedText = "";
    }

    void setWriteListener(WriteActivity.PagerCallback writeListener) {
        this.writeListener = writeListener;
    }

    private WritePagerCallback callback;
    private WriteActivity.PagerCallback writeListener;

    void clearLetters() {
        if(letters !=null)
            letters.clear();
    }

    private String typedText = "";

    public WritePagerAdapter(Context context, List<WriteItem> items, AppSettings appSettings, StudySession session) {
        this.context = context;
        this.items = items;
        this.session = session;

    }

    private void onSkipClicked(View v) {
        callback.skipWord();
    }

    /**
     * The index passed in is the letter's place in the grid, not the pager position, so
     * identifiers read "letter_0", "letter_1" and so on. The reset button is animated in only when
     * it is not already visible, before onLetterSelected runs.
     */
    private void onLetterClicked(LetterLayout letterLayout, int adapterPosition, LinearLayout reset, WriteItem writeItem, TextView txtTepeText, View v) {

        letterLayout.setIdentifier("letter_"+adapterPosition);
        letters.add(letterLayout);

        if(reset.getVisibility()!=View.VISIBLE) {
            callback.showResetButtonAnimation(reset);
        }

        callback.onLetterSelected(letterLayout, writeItem, txtTepeText, reset);
    }

    /**
     * Lets code outside the adapter run exactly the handling a real tap on a letter gets.
     */
    public static void dispatchLetterClick(WritePagerAdapter adapter, LetterLayout letterLayout, int position,
                                           LinearLayout layout, WriteItem wordHolder, TextView label, View view) {
        adapter.onLetterClicked(letterLayout, position, layout, wordHolder, label, view);
    }

    /**
     * Re-enables the most recently tapped letter, removes it from the stack and asks the callback
     * to undo one letter in the given text view. When this pop empties the stack, the reset button
     * is hidden again. Nothing happens on an empty stack.
     */
    private void onUndoClicked(TextView txtTepeText, LinearLayout reset, View v) {
        // Reset button clicked
        // Get list of views which were clicked as characters
        if(letters!=null && letters.size()>0) {
            //Remove top character
            letters.get(letters.size() - 1).enable();
            if(letters.size()>0) {
                letters.remove(letters.size() - 1);
                callback.undoLetter(txtTepeText);
            }
            if(letters.size()==0) {
                callback.hideResetButtonAnimation(reset);
            }
        }
    }

    /**
     * Wraps every whole-word, case-insensitive match of the target in a green bold font tag. For
     * example, the paragraph "\"ev\" anlamına gelen kelime" with target "ev" becomes "\"<font
     * color=\"#92c622\"><b>ev</b></font>\" anlamına gelen kelime". Pattern.quote and
     * quoteReplacement keep regex and $ or \ characters in the target literal, and each match is
     * replaced with the target as given, not in the case it was found.
     */
    private String highlightWord(String paragraph,String hedef_kelime) {
        String safeRegStr = "\\b" + Pattern.quote(String.valueOf(hedef_kelime)) + "\\b";
        Pattern regex = Pattern.compile(safeRegStr, Pattern.CASE_INSENSITIVE);
        Matcher matcher = regex.matcher(paragraph);
        String hedef_kelime_renkli = "<font color=\"#92c622\"><b>" + hedef_kelime + "</b></font>";
        return matcher.replaceAll(Matcher.quoteReplacement(hedef_kelime_renkli));
    }

    /**
     * Returns n underscores, so n = 4 gives "____", and n of zero or less gives an empty string.
     */
    public String buildBlanks(int n) {
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<n; i++) {
            sb.append("_");
        }
        return sb.toString();
    }

    public void setCallback(WritePagerCallback writePagerCallback) {
        this.callback = writePagerCallback;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is inflated without attaching it (false) and is added to the container only at
        // the end of this method.
        View view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_pager_item_write, container, false);
        // Binds imgLevel and laySkip to this page's views before they are used below.
        ButterKnife.bind(this, view);
        TextView txtTepeText = view.findViewById(R.id.txt_tepe_text);
        TextView txtBody = view.findViewById(R.id.soru_maddesi);
        final WriteItem item = items.get(position);

        // STUDY and LEARN both get ic_study_1; a level matching no branch keeps whatever image the
        // layout gives.
        Word.Level level = item.getWord().getLevel();
        if( level == Word.Level.BABY) {
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_baby_1, context.getTheme()));
        } else if( level == Word.Level.STUDY) {
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_study_1, context.getTheme()));
        } else if( level == Word.Level.LEARN) {
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_study_1, context.getTheme()));
        } else if( level == Word.Level.BRAIN) {
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_brain_1, context.getTheme()));
        }

        ImageView circle1 = view.findViewById(R.id.img_level);

        // Html.fromHtml turns the font tag added by highlightWord into coloured bold text.
        txtTepeText.setText(Html.fromHtml(highlightWord(item.getPrompt(), item.getWord().getTr())));
        // One underscore for every character of the English text, spaces included, so "ice cream"
        // shows 9 blanks.
        txtBody.setText(buildBlanks(item.getWord().getEng().length()));
        // The LetterLayout views are stored in the WriteItem and reused when a page is built
        // again. A View can have only one parent, so their old grid is emptied before they are
        // added here. The item must hold at least one letter, or get(0) throws.
        if(item.getLetters().get(0).getParent()!=null)
            ((ViewGroup)item.getLetters().get(0).getParent()).removeAllViews();
        laySkip.setOnClickListener((v) -> onSkipClicked(v));
        GridLayout layLetters = view.findViewById(R.id.lay_grid_letters);
        LinearLayout reset = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.inflate_write_reset_image, null,false);
        int i=0;
        for(LetterLayout layout : item.getLetters()) {
            final int index = i;
            // The index is copied to a final local for the lambda. The blanks view txtBody, not
            // the prompt view, is passed on as the label to update.
            layout.setOnClickListener((v) -> onLetterClicked(layout, index, reset, item, txtBody, v));
            layLetters.addView(layout);
            i++;
        }
        // Added after the letters so the undo button is the last cell in the grid; it stays hidden
        // until the first tap.
        layLetters.addView(reset);
        reset.setVisibility(View.GONE);
        reset.setOnClickListener((v) -> onUndoClicked(txtBody, reset, v));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem uses the page view itself as the key, so identity comparison is enough.
        return view == object;
    }
}
