/*
 * Feeds the test-result RecyclerView. Position 0 is a header with the correct and wrong counts, an
 * animated score, a percentage and a progress bar. Positions 1 to n show results[position - 1],
 * which is why getItemCount adds one. Row taps pass the row's Word to the WordClickListener set
 * through setListener.
 */
package com.valvidor.vocabbuilder.ui.test_result;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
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
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.List;

public class TestResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ResultWord> results;
    private int correctCount;
    private int wrongCount;
    private final int score;
    private WordClickListener listener;

    TestResultAdapter(Context context, List<ResultWord> results, int dogruSayisi,
                      int yanlisSayisi, int score) {
        this.context = context;
        this.results = results;
        this.correctCount = dogruSayisi;
        this.wrongCount = yanlisSayisi;
        this.score = score;
    }

    /**
     * Counts the text from n to y over 750 ms after a 500 ms delay and writes each frame's value;
     * animateScore does the same without the prefix.
     */
    private void animatePercent(int n, int y, TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(n, y);
        animator.setDuration(750);
        animator.setStartDelay(500);
        animator.addUpdateListener(valueAnimator -> setPercentText(textView, valueAnimator));
        animator.start();
    }

    private void animateScore(int n, int y, TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(n, y);
        animator.setDuration(750);
        animator.setStartDelay(500);
        animator.addUpdateListener(valueAnimator -> setScoreText(textView, valueAnimator));
        animator.start();
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    private static void setPercentText(TextView textView, ValueAnimator valueAnimator) {
        String yuzdeSembol = "%";
        // The symbol goes in front of the number, so a value of 70 shows as "%70".
        textView.setText(yuzdeSembol + valueAnimator.getAnimatedValue().toString());
    }

    private static void setScoreText(TextView scoreText, ValueAnimator valueAnimator) {
        scoreText.setText(valueAnimator.getAnimatedValue().toString());
    }

    /**
     * Animates the ProgressBar's "progress" property from 0 to the percentage. Because
     * onBindViewHolder posts this call 500 ms late and the animator waits another 500 ms, the bar
     * starts about 1000 ms after binding. The score and percent text start at 500 ms.
     */
    private static void animateProgress(HeaderViewHolder holder, int percentResult) {
        ObjectAnimator anim = ObjectAnimator
                .ofInt(holder.progressBar, "progress", 0, percentResult);
        anim.setDuration(750);
        anim.setStartDelay(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }


    @Override
    public int getItemCount() {
        return results.size() + 1;
    }

    /**
     * The returned 0 and 1 must match the cases in onCreateViewHolder, which throws on any other
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 0;
        } else return 1;
    }

    public void setListener(WordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // Grows the header image from nothing to full size around its centre, starting after
            // 500 ms; setFillAfter keeps the final full size instead of snapping back.
            Animation animation = new ScaleAnimation(
                    0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);

            animation.setFillAfter(true);
            animation.setStartOffset(500);

            headerViewHolder.imageLayout.startAnimation(animation);

            int kelimeSayisi = results.size();
            int percentResult = kelimeSayisi;
            headerViewHolder.correctText.setText(String.valueOf(correctCount) + " doğru");
            headerViewHolder.wrongText.setText(String.valueOf(wrongCount) + " yanlış");

            // The percentage uses only the wrong count and the number of results: 10 results with
            // 3 wrong give (10 - 3) * 100 / 10 = 70. Integer division truncates, so 7 results with
            // 2 wrong give 71.
            if (wrongCount == 0) {
                percentResult = 100;
            } else {
                percentResult = (percentResult - wrongCount) * 100 / kelimeSayisi;
            }
            // The bar is reset to 0 on every bind, so a rebound header replays the animation from
            // empty.
            headerViewHolder.progressBar.setMax(100);
            headerViewHolder.progressBar.setProgress(0);
            int finalPercentResult = percentResult;
            new Handler().postDelayed(() -> animateProgress(headerViewHolder, finalPercentResult), 500);

            animateScore(0, score, headerViewHolder.scoreText);

            animatePercent(0, percentResult, headerViewHolder.percentText);

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // After this, position is the list index into results.
            position = position - 1;
            // rows alternate by adapter position, which is one ahead of the list index
            int zemin = (position + 1) % 2;
            // The first result (index 0) gets the mid background, the second white, and so on
            // alternately.
            if (zemin == 1) {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.ripple_genel_mid_no_radius);
            } else {
                itemViewHolder.itemLayout.setBackgroundResource(R.drawable.ripple_genel_white_no_radius);
            }

            ResultWord result = results.get(position);
            Word word = result.getWord();

            // A selected result is shown as correct and hides the given-answer line. Otherwise the
            // row shows the wrong style plus the user's translation after the bold label.
            if (result.isSelected()) {
                itemViewHolder.resultBackground
                        .setBackgroundResource(R.drawable.shapedogruoval);
                itemViewHolder.resultIcon
                        .setImageResource(R.drawable.dogruyeni);

                itemViewHolder.givenAnswerText.setVisibility(View.GONE);
                itemViewHolder.yourAnswerLabel.setVisibility(View.GONE);

            } else {
                itemViewHolder.resultBackground
                        .setBackgroundResource(R.drawable.shapeyanlisoval);
                itemViewHolder.resultIcon
                        .setImageResource(R.drawable.yanlisyeni);

                itemViewHolder.givenAnswerText.setVisibility(View.VISIBLE);
                itemViewHolder.yourAnswerLabel.setVisibility(View.VISIBLE);
                itemViewHolder.givenAnswerText.setText(Html.fromHtml("<b> Senin cevabın: </b>"
                        + result.getTranslation()));
            }
            itemViewHolder.questionText.setText(Html.fromHtml(result.getMeaning()));

            // Html.fromHtml renders the English word bold in the green colour, followed by the
            // Turkish form.
            itemViewHolder.wordTypeText.setText(
                    Html.fromHtml("<font color=\"#92c622\"><b>" + word.getEng()
                            + ": </b></font>" + word.getTr()));

            itemViewHolder.itemLayout.setOnClickListener(view ->
                    this.onWordItemClick(word, view));
        }
    }

    /**
     * listener must have been set through setListener before any row is tapped.
     */
    private void onWordItemClick(Word word, View view) {
        listener.onWordClick(word);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_header_result_quiz, parent, false);
                return new HeaderViewHolder(headerView);
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_result_cumle_quiz, parent, false);
                return new ItemViewHolder(itemView);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    public interface WordClickListener {
        void onWordClick(Word word);
    }

    /**
     * Looks up each row view once per holder, so binding reuses the references instead of
     * searching the layout again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView resultBackground;
        TextView questionText;
        TextView wordTypeText;

        TextView givenAnswerText;
        TextView yourAnswerLabel;
        ImageView resultIcon;
        ConstraintLayout itemLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            questionText = (TextView) itemView.findViewById(R.id.soru_maddesi);
            wordTypeText = (TextView) itemView.findViewById(R.id.kelime_tur);
            givenAnswerText = (TextView) itemView.findViewById(R.id.verilen_cevap);
            yourAnswerLabel = (TextView) itemView.findViewById(R.id.senin_cevap_label);
            resultIcon = (ImageView) itemView.findViewById(R.id.dogru_yanlis);
            resultBackground = (ImageView) itemView.findViewById(R.id.imageDogruYanlis);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.test_result_item_layout);
        }
    }


    /**
     * Holds the header's score, percent, count texts, progress bar and the image container that
     * gets the scale animation.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView scoreText;
        RelativeLayout imageLayout;
        TextView percentText;
        ProgressBar progressBar;
        TextView wrongText;
        TextView correctText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            imageLayout = (RelativeLayout) itemView.findViewById(R.id.imageLayout);
            percentText = (TextView) itemView.findViewById(R.id.percent_result);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            correctText = (TextView) itemView.findViewById(R.id.dogru_say_yaz);
            wrongText = (TextView) itemView.findViewById(R.id.yanlis_say_yaz);
            scoreText = (TextView) itemView.findViewById(R.id.score);
        }
    }
}
