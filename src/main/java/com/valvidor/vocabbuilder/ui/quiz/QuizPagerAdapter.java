/*
 * Shows one quiz question per ViewPager page, using the question list of the Quiz given to the
 * constructor. Each page inflates a layout and fills it with the question text, a level icon and
 * the question's own option views. Clicks are routed outward: the speaker goes to the word
 * listener and an option goes to the page listener. Both listeners must be set before a page is
 * tapped, since neither is null-checked. An answer is reported in two steps: right away, and again
 * 500 ms later with the chosen option.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.Quiz;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import io.reactivex.Observable;
import question.QuizQuestion;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Quiz ekranındaki ViewPager için adapter.
 */
public class QuizPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Replaced in the constructor by the list the quiz returns; its size is the page count.
     */
    private List<QuizQuestion> quizItems = new ArrayList<>();
    private QuizActivity.QuizCallback pageListener;
    private OnWordActionListener wordListener;
    private StudySession session;
    private AppSettings sessionCallback;

    public void setWordListener(OnWordActionListener listener){
        this.wordListener = listener;
    }

    QuizPagerAdapter(Context context, Quiz quiz, AppSettings appSettings, StudySession session){
        this.context = context;
        this.quizItems = quiz.getQuestions();
        this.sessionCallback = appSettings;
        this.session = session;
    }

    void setPageListener(QuizActivity.QuizCallback pageLayoutListener){
        this.pageListener = pageLayoutListener;
    }

    public interface OnWordActionListener {
        void onWordAction(Word word);
    }

    @Override
    public int getCount() {
        return quizItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their root view, because instantiateItem returns the inflated layout
        // itself as the page object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_pager_item_quiz, viewGroup, false);

        final QuizQuestion question = quizItems.get(i);
        TextView soruMaddesi = (TextView) layout.findViewById(R.id.soru_maddesi);
        final LinearLayout optionsLayout = (LinearLayout) layout.findViewById(R.id.cumleQuizLayout);
        final ImageView speakerBtn = (ImageView) layout.findViewById(R.id.seslendir);
        ImageView imgLevel = (ImageView) layout.findViewById(R.id.img_level);
        // BABY, STUDY, LEARN and BRAIN each set a drawable; any other level leaves the image the
        // layout already has.
        Word.Level level = question.getWord().getLevel();
        if(level == Word.Level.BABY){
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_baby_1, context.getTheme()));
        }else if(level == Word.Level.STUDY){
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_study_1, context.getTheme()));
        }else if(level == Word.Level.LEARN){
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_study_1, context.getTheme()));
        }else if(level == Word.Level.BRAIN){
            imgLevel.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_brain_1, context.getTheme()));
        }
        // A question that shows the Turkish text (count 4, or that direction in the mixed quiz 5,
        // see buildQuizItem) hides the speaker.
        if (question.getQuestion().equals(question.getWord().getTr())) {
            speakerBtn.setVisibility(View.INVISIBLE);
        }
        speakerBtn.setOnClickListener(v -> onSpeakClicked(question, v));
        soruMaddesi.setText(question.getQuestion());

        // Quiz seceneklerini cumleQuizLayour'a ekleniyor
        if(question.getOptions().get(0).getParent() != null)
            ((ViewGroup)question.getOptions().get(0).getParent()).removeAllViews();
        // The option views belong to the question, not to the page, so they outlive it. When a
        // page is built again they are first detached from the old options layout above; all of
        // them share that parent, so clearing the first option's parent frees them all. The
        // question needs at least one option, which the presenter's four-option filter ensures.
        for (QuizOption cumlequizoption : question.getOptions()){
            cumlequizoption.setOnClickListener(v -> onOptionClicked(question, v));
            optionsLayout.addView(cumlequizoption);
        }

        // The adapter adds the page to the container itself, as PagerAdapter requires, and
        // destroyItem later removes that same view.
        viewGroup.addView(layout);

        return layout;
    }

    private void onSpeakClicked(QuizQuestion quizItem, View v){
        wordListener.onWordAction(quizItem.getWord());
    }

    private void onOptionClicked(QuizQuestion question, View v){
        selectOption(v, question);
    }

    private void selectOption(View view, QuizQuestion item){
        QuizOption selectedOption = (QuizOption) view;
        // The option shows as selected and the question is marked answered before the page
        // listener is told, so the screen can react before the answer is stored.
        selectedOption.showSelected();
        item.markAnswered();

        pageListener.onPageReady();
        // After 500 ms, delivered on the main thread, the chosen option is stored on the question
        // and onAnswered fires, so the selected state is visible before the result is handled.
        Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(l -> onOptionSelectedDelayed(item, view, l));
    }

    private void onOptionSelectedDelayed(QuizQuestion item, View view, Long l) throws Exception {
        item.setSelectedOption((QuizOption) view);
        pageListener.onAnswered(item);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
