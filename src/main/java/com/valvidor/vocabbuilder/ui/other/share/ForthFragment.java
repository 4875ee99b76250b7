/*
 * Builds the example-sentence share page for a word: the study sentence with the word underlined
 * and bolded, its second-language example below, and a text size that shrinks as the example grows
 * longer. initViews asks WordConjugator which form of the word to mark, highlights it with a
 * regex, then sizes both texts from the word count of the example. Tapping the layout passes it to
 * the activity's shareImage under the "_forth" suffix.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import util.word.WordConjugator;
import util.word.WordResult;

import app.alarm.ListUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForthFragment extends BaseFragment {

    /**
     * The word goes into a static field, so every ForthFragment uses the latest word
     * passed here.
     */
    public static ForthFragment newInstance(ShareInstagramActivity activity, Word word){
        ForthFragment fragment = new ForthFragment();
        fragment.activity3 = activity;
        ForthFragment.word = word;
        return fragment;
    }

    @BindView(R.id.txt_four_sentence_eng)
    TextView txtSentenceEng;

    @BindView(R.id.txt_four_sentence_tr)
    TextView txtSentenceTr;

    @BindView(R.id.share_layout)
    ConstraintLayout kelimePaylasLayout;

    private ShareInstagramActivity activity3;
    static Word word;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        activity3 = (ShareInstagramActivity) getActivity();
        View rootView = inflater.inflate(R.layout.activity_share_instagram_page_four, container, false);
        setUnbinder(ButterKnife.bind(this, rootView));

        return rootView;
    }

    @Override
    protected void initViews(View rootView){


        // The text that gets highlighted is wordResult.getWord(), not getEng directly, so the
        // marked form is whatever lookup finds for this sentence.
        WordConjugator wordConjugator = new WordConjugator();
        WordResult wordResult = wordConjugator.lookup(word.getSentenceForStudy(), word.getEng());

        String sentenceEng;
        // A null example leaves the first text empty; otherwise the study sentence goes through
        // ListUtils.clean before the word is marked in it.
        if (word.getExample() != null)
            sentenceEng = (highlightWord(ListUtils.clean(
                    word.getSentenceForStudy()), wordResult.getWord()));
        else
            sentenceEng = "";

        txtSentenceEng.setText(Html.fromHtml(sentenceEng));
        txtSentenceTr.setText(Html.fromHtml(word.getExampleTr()));

        // Longer example sentences get a smaller text size
        int countSentenceWords = countWords(word.getExample());
        // An example of 11 to 13 words uses dp_20, 14 to 17 uses sp_18 and 18 or more uses sp_17;
        // 10 or fewer, or a null example, keeps the layout size. Sizes are read in pixels and set
        // with COMPLEX_UNIT_PX so they are not scaled twice.
        if (countSentenceWords > 10 && countSentenceWords < 14) {
            int newSize = activity3.getResources().getDimensionPixelSize(R.dimen.dp_20);
            txtSentenceEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            txtSentenceTr.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        } else if (countSentenceWords >= 14 && countSentenceWords < 18) {
            int newSize = activity3.getResources().getDimensionPixelSize(R.dimen.sp_18);
            txtSentenceEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            txtSentenceTr.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        } else if (countSentenceWords >= 18) {
            int newSize = activity3.getResources().getDimensionPixelSize(R.dimen.sp_17);
            txtSentenceEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            txtSentenceTr.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        }

        kelimePaylasLayout.setOnClickListener(view1 -> onShareClick(view1));

    }

    private void onShareClick(View view){
        // For the word "run" the saved file is run_forth.jpeg.
        activity3.shareImage(kelimePaylasLayout, word.getEng() + "_forth");
    }

    /**
     * Word boundaries stop partial matches, quoting keeps regex characters in search literal, and
     * quoteReplacement keeps "$" or "\" from acting as group references. Each match is replaced by
     * search as given, so "Dogs Run fast" with search "run" becomes "Dogs <u><b>run</u></b> fast".
     */
    private String highlightWord(String sentence, String search){
        String result = Pattern.compile("\\b" + Pattern.quote(search) + "\\b", Pattern.CASE_INSENSITIVE)
                .matcher(sentence)
                .replaceAll(Matcher.quoteReplacement("<u><b>" + search + "</u></b>"));
        return result;
    }

    /**
     * Splits on runs of whitespace, so "a  b c" counts 3; null or empty gives 0, while leading
     * whitespace adds an empty first piece, so " a b" counts 3.
     */
    public static int countWords(String s){

        if (s == null||s.isEmpty()){
            return 0;
        }

        return s.split("\\s+").length;

    }
}
