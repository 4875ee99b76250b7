/*
 * Runs one weekly quiz: onCreate attaches the view to the presenter and asks it to load a quiz,
 * and the presenter hands the result back through showQuiz. showQuiz fills a ViewPager through
 * QuizPagerAdapter and gives the adapter a QuizListener. Each option tap saves the answer through
 * the presenter and starts an 800 ms timer that moves to the next page. Every page change updates
 * the progress bar and the "n/N" counter and saves the page index as the quiz count. That count is
 * read back when the quiz is shown again, so a quiz resumes on its saved page.
 */
package com.valvidor.vocabbuilder.ui.weekly_quiz;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.synonym.SynonymResultActivity;

import mvp.PremiumKeys;
import mvp.WeeklyQuizPresenter;
import mvp.WeeklyQuizView;
import app.quiz2.WeeklyQuizQuestion;
import app.quiz2.WeeklyQuizSection;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WeeklyQuizActivity extends BaseActivity implements WeeklyQuizView {

    @Inject
    WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys> presenter;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_weekly_quiz)
    ProgressBar progressQuiz;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.soruNo)
    TextView soruNo;

    List<WeeklyQuizQuestion> questions; // List of questions.
    WeeklyQuizSection quiz; // Loaded weekly quiz.
    /**
     * Holds the activity itself; used as the context when opening the synonym result screen.
     */
    Context context31 = this;
    /**
     * Holds the pending advance timer; it is cleared on each new tap and disposed in onDestroy.
     */
    private final CompositeDisposable timerDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weekly_quiz);

        // Inject reference of this class
        getActivityComponent().inject(this);

        // Attaching before loadQuiz gives the presenter a view to call back, such as showQuiz or
        // the progress methods.
        this.presenter.attachView(this);
        this.presenter.loadQuiz(1);

        this.setupToolbar();
    }

    @Override
    public void onDestroy() {
        // Disposed first so a pending 800 ms advance cannot call goToNextQuestion on views that
        // are being torn down.
        this.timerDisposables.dispose();
        this.presenter.detachView();
        super.onDestroy();
    }

    /**
     * Sets up the custom toolbar of the weekly quiz.
     */
    @Override
    public void setupToolbar(){
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it takes its layout params from the Toolbar when it is added
        // below.
        View toolbarView = mInflater.inflate(R.layout.custom_toolbar_weekly_quiz, null);

        // Create a custom toolbar
        TextView titleTxt = toolbarView.findViewById(R.id.titleTxt);
        TextView btnTxt = toolbarView.findViewById(R.id.btnTxt);
        ImageView closeImg = toolbarView.findViewById(R.id.closeImg);
        titleTxt.setText("Daily weeklyQuiz - May 30");

        /** Taking the reference of the weekly quiz activity */
        WeeklyQuizActivity self = this;

        // Open the synonym result activity
        btnTxt.setOnClickListener(view -> self.openSynonymResult(view));

        // Close this activity
        closeImg.setOnClickListener(view -> self.onCloseClicked(view));


        // adding toolbar view into the toolbar
        Toolbar tb = findViewById(R.id.toolbar);
        tb.addView(toolbarView);

        // Called after the custom view is added, so the action bar starts out with it.
        setSupportActionBar(tb);
    }

    @Override
    public void showProgress() {
        this.progress.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.progress.setVisibility(android.view.View.GONE);
    }

    /**
     * Shows the loaded weekly quiz.
     */
    @Override
    public void showQuiz(WeeklyQuizSection quiz) {
        this.quiz = quiz;
        this.questions = quiz.getQuestions();

        // With no questions, a message is shown and the method returns before the adapter is set,
        // so the pager stays empty.
        if (this.questions.size() == 0) {
            showMessage("Soru bulunamad\u0131.");
            return;
        }

        // The counter starts at the first question, e.g. 10 questions gives "1/10". The bar's
        // maximum is the question count, so progress k means question k of N.
        this.soruNo.setText("1/" + this.questions.size());
        this.progressQuiz.setMax(this.questions.size());

        QuizPagerAdapter adapter = new QuizPagerAdapter(this, quiz);
        adapter.setListener(new QuizListener() {
            /**
             * Called when a user selects an answer.
             */
            @Override
            public void answerQuestion(WeeklyQuizQuestion question) {
                // By this point the adapter has already stored the chosen option's label in the
                // question.
                WeeklyQuizActivity.this.presenter.saveAnswer(question);
            }

            /**
             * Schedules moving on to the next question.
             */
            @Override
            public void scheduleNextQuestion() {
                // Waits 800 ms so the chosen option stays visible before the page moves, then
                // delivers on the main thread because goToNextQuestion changes views. A move still
                // pending from an earlier tap is cancelled, so quick taps advance only once.
                WeeklyQuizActivity.this.timerDisposables.clear();
                WeeklyQuizActivity.this.timerDisposables.add(Observable.timer(800, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((tick) -> this.advanceQuestion(tick)));

            }

            // Timer callback; the tick value is not used.
            private void advanceQuestion(Long tick) throws Exception {
                goToNextQuestion();
            }
        });

        // Registered before the adapter and restoreProgress, so the page jump made on restore is
        // also seen.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so page 2 gives progress 3 and "3/N". The zero-based
                // index is what is stored as the count and saved.
                progressQuiz.setProgress(position + 1);
                soruNo.setText((position + 1) + "/" + questions.size());
                quiz.setCount(position);
                presenter.saveProgress(quiz);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(adapter);

        // Runs only after setAdapter, because setCurrentItem needs the pages to exist.
        this.restoreProgress();
    }


    /** Callback function on pressing the close button in the weekly quiz activity*/
    private void onCloseClicked(View view) {
        this.finish();
    }

    /** Callback function on pressing the goToResult button in the weekly quiz activity*/
    private void openSynonymResult(View view) {
        navigateTo(this.context31, SynonymResultActivity.class);
    }


    public void restoreProgress(){
        // The saved count is the zero-based index of the last page shown.
        int _step = this.quiz.getCount();

        // A count of 0 means the first page, which the pager already shows, so nothing changes.
        if (this.quiz.getCount() == 0)
            return;
        else {
            // E.g. a saved count of 4 opens page index 4 with progress 5 and "5/N".
            this.progressQuiz.setProgress((int) _step + 1);
            this.mViewPager.setCurrentItem(_step);
            this.soruNo.setText(_step + 1 + "/" + this.questions.size());
        }
    }

    public void goToNextQuestion(){
        // With 5 questions on index 4, 4 + 1 < 5 is false, so the last page shows a message
        // instead of moving.
        if(this.mViewPager.getCurrentItem() + 1 < questions.size()) {
            this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() + 1);
            // getCurrentItem now returns the new index, so the bar and counter show the page just
            // opened.
            this.progressQuiz.setProgress(this.mViewPager.getCurrentItem() + 1);
            this.soruNo.setText((this.mViewPager.getCurrentItem() + 1) + "/" + this.questions.size());
        } else {
            showMessage("Bu son soru.");
        }
    }


    /**
     * For each option tap the adapter calls answerQuestion first, then scheduleNextQuestion.
     */
    public interface QuizListener {
        void answerQuestion(WeeklyQuizQuestion question);
        void scheduleNextQuestion();
    }
}
