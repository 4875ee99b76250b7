/*
 * Builds the quiz result list: a header at position 0 followed by one row per ResultWord, so
 * getItemCount is results.size() + 1 and each row position is shifted down by one before indexing
 * results. The header shows dogruSayisi and yanlisSayisi and animates the score, the percentage
 * text and a progress bar up from 0. Each row colours its question by the answer's outcome and,
 * when isSelected is false, shows the translation that was given. A row tap goes through
 * onWordClicked to the OnWordClickListener set with setOnWordClickListener. The view types 0 and 1
 * link getItemViewType to onCreateViewHolder.
 */
package com.valvidor.vocabbuilder.ui.quiz_result;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.ResultWord;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.List;

public class QuizResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference passed in is stored, not copied.
     */
    private List<ResultWord> results;
    private Context context;
    private int dogruSayisi;
    private int yanlisSayisi;
    private int score;
    private StudySession session;

    /**
     * This must be set before any row is tapped, because onWordClicked calls it directly.
     */
    private OnWordClickListener listener;

    QuizResultAdapter(Context context, List<ResultWord> results,
                      int dogruSayisi, int yanlisSayisi,
                      int score, StudySession session) {
        this.context = context;
        this.results = results;
        this.dogruSayisi = dogruSayisi;
        this.yanlisSayisi = yanlisSayisi;
        this.score = score;
        this.session = session;
    }

    /**
     * Counts an integer from start to end over 750 ms after a 500 ms delay and writes each frame
     * with a leading percent sign, so 0 to 66 shows %0 up to %66.
     */
    private void animatePercent(int start, int end, TextView target) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(750);
        valueAnimator.setStartDelay(500);

        valueAnimator.addUpdateListener(animation -> setPercentText(target, animation));
        valueAnimator.start();
    }

    /**
     * Same timing as animatePercent, but writes the bare number.
     */
    private void animateCount(int start, int end, TextView target) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(750);
        valueAnimator.setStartDelay(500);

        valueAnimator.addUpdateListener(animation -> setCountText(target, animation));
        valueAnimator.start();
    }

    private boolean isHeaderPosition(int pos) {
        return pos == 0;
    }

    private static void setPercentText(final TextView target, final ValueAnimator animation) {
        target.setText("%" + animation.getAnimatedValue().toString());
    }

    private static void setCountText(final TextView target, final ValueAnimator animation) {
        target.setText(animation.getAnimatedValue().toString());
    }

    /**
     * Moves progress linearly from 0 to the target in 750 ms. It is posted 500 ms after binding
     * and has its own 500 ms start delay, so the bar starts about 1 s after the header binds,
     * later than the two text counters.
     */
    private static void animateProgressBar(HeaderViewHolder headerViewHolder, int to) {
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(headerViewHolder.progressBar, "progress", 0, to);
        progressAnimator.setDuration(750);
        progressAnimator.setStartDelay(500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    private void onWordClicked(Word word, View view) {
        listener.onWordClick(word);
    }

    @Override
    public int getItemCount() {
        // The extra item is the header; an empty list shows only the header.
        return results.size() + 1;
    }

    @Override
    public int getItemViewType(int pos) {
        // 0 and 1 must match the cases in onCreateViewHolder, which throws for any other value.
        if (isHeaderPosition(pos)) return 0;
        else return 1;
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);
            // Scales the image layout from zero to full size around its centre, starting after 500
            // ms; setFillAfter keeps it at full size afterwards.
            ScaleAnimation deneme = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            deneme.setDuration(500);
            deneme.setFillAfter(true);
            deneme.setStartOffset(500);
            headerViewHolder.imageLayout.startAnimation(deneme);

            int kelimeSayisi = results.size();

            headerViewHolder.correctText.setText(String.valueOf(dogruSayisi) + " doğru");
            headerViewHolder.wrongText.setText(String.valueOf(yanlisSayisi) + " yanlış");

            int percentage;
            // With no wrong answers the result is 100, and no division happens. Otherwise the
            // share is truncated last, e.g. 3 words with 1 wrong gives 200/3 = 66.
            if (yanlisSayisi == 0) {
                percentage = 100;
            } else {
                percentage = (kelimeSayisi - yanlisSayisi) * 100 / kelimeSayisi;
            }

            // Resetting to 0 makes the delayed animation start from an empty bar, even when the
            // header is bound again.
            headerViewHolder.progressBar.setMax(100);
            headerViewHolder.progressBar.setProgress(0);

            final int finalPercentage = percentage;

            new Handler().postDelayed(() -> animateProgressBar(headerViewHolder, finalPercentage), 500);


            animateCount(0, score, headerViewHolder.scoreText);
            animatePercent(0, percentage, headerViewHolder.percentText);

        } else if (holder instanceof ResultViewHolder) {

            final ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
            // Rows start at adapter position 1 because of the header, so position1 = 1 reads
            // results.get(0).
            final int position2 = position1 - 1;

            // Backgrounds alternate by adapter position: the first word (position 1) gets the mid
            // ripple and the second gets the white one.
            if (position1 % 2 == 1) {
                resultViewHolder.itemLayout.setBackgroundResource(R.drawable.ripple_genel_mid_no_radius);
            } else {
                resultViewHolder.itemLayout.setBackgroundResource(R.drawable.ripple_genel_white_no_radius);
            }


            final ResultWord resultWord = results.get(position2);
            final Word word = resultWord.getWord();

            // When isSelected is true the row uses the shapedogruoval and dogruyeni drawables with
            // the yesil colour and hides the answer views. Otherwise it shows those views with the
            // stored translation.
            if (resultWord.isSelected()) {
                resultViewHolder.resultBackground.setBackgroundResource(R.drawable.shapedogruoval);
                resultViewHolder.resultIcon.setImageResource(R.drawable.dogruyeni);
                resultViewHolder.givenAnswerText.setVisibility(View.GONE);
                resultViewHolder.yourAnswerLabel.setVisibility(View.GONE);
                resultViewHolder.questionText.setTextColor(context.getResources().getColor(R.color.yesil));
            } else {
                resultViewHolder.resultBackground.setBackgroundResource(R.drawable.shapeyanlisoval);
                resultViewHolder.resultIcon.setImageResource(R.drawable.yanlisyeni);
                // recycled rows may have hidden the answer views
                resultViewHolder.givenAnswerText.setVisibility(View.VISIBLE);
                resultViewHolder.yourAnswerLabel.setVisibility(View.VISIBLE);
                // Only the label is bold; getTranslation follows it as plain text.
                resultViewHolder.givenAnswerText.setText(Html.fromHtml("<b> Senin cevabın: </b>" + resultWord.getTranslation()));
                resultViewHolder.questionText.setTextColor(context.getResources().getColor(R.color.kirmizi));
            }


            // A session correct count of 4 swaps the sides: getTr becomes the main text and getEng
            // the secondary line. Any other value shows getEng first.
            if (session.getCorrectCount() == 4) {
                resultViewHolder.questionText.setText(word.getTr());
                resultViewHolder.wordTypeText.setText(word.getEng());
            } else {
                resultViewHolder.questionText.setText(word.getEng());
                resultViewHolder.wordTypeText.setText(word.getTr());
            }


            Log.e("#DEBUG RESULT", String.valueOf(session.getCorrectCount()));
            // A new listener is set on every bind, so a reused row reports the word it now shows.
            resultViewHolder.itemLayout.setOnClickListener((view) -> onWordClicked(word, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_header_result_quiz, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case 1:
                final View resultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_result_kelime_quiz, parent, false);
                viewHolder = new ResultViewHolder(resultView);
                break;
            default:
                // A view type other than 0 or 1 means getItemViewType and this switch have drifted
                // apart.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    /**
     * The views are looked up once per inflated header and reused each time the holder is bound
     * again.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView correctText;
        TextView wrongText;
        public TextView scoreText;
        TextView percentText;
        RelativeLayout imageLayout;
        ProgressBar progressBar;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            imageLayout = itemView.findViewById(R.id.imageLayout);
            percentText = itemView.findViewById(R.id.percent_result);
            progressBar = itemView.findViewById(R.id.progressBar);

            correctText = itemView.findViewById(R.id.dogru_say_yaz);
            wrongText = itemView.findViewById(R.id.yanlis_say_yaz);

            scoreText = itemView.findViewById(R.id.score);

        }
    }

    /**
     * Visibility, colours and text are all set on every bind, because one holder is reused for
     * both correct and wrong words.
     */
    class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView questionText;
        TextView wordTypeText;
        TextView givenAnswerText;
        TextView yourAnswerLabel;

        ImageView resultIcon;
        ImageView resultBackground;
        ConstraintLayout itemLayout;

        ResultViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.soru_maddesi);
            wordTypeText = itemView.findViewById(R.id.kelime_tur);

            givenAnswerText = itemView.findViewById(R.id.verilen_cevap);
            yourAnswerLabel = itemView.findViewById(R.id.senin_cevap_label);

            resultIcon = itemView.findViewById(R.id.dogru_yanlis);
            resultBackground = itemView.findViewById(R.id.imageDogruYanlis);

            itemLayout = itemView.findViewById(R.id.quiz_result_item_layout);

        }
    }

    /**
     * QuizResultActivity implements this to open the details of a tapped word.
     */
    public interface OnWordClickListener {
        void onWordClick(Word word);
    }

}
