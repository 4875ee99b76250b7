package com.valvidor.vocabbuilder.ui.weekly_quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.weekly_quiz.object.WOption;

import app.quiz2.WeeklyQuizQuestion;
import app.quiz2.WeeklyQuizSection;

import java.util.ArrayList;
import java.util.List;

// class inheriting Page Adapter class
public class QuizPagerAdapter extends PagerAdapter {

    // Context object
    private Context context;

    private List<WeeklyQuizQuestion> questions = new ArrayList<>();
    private WeeklyQuizActivity.QuizListener listener;


    // Creates the adapter for the questions of the given quiz
    QuizPagerAdapter(Context context, WeeklyQuizSection quiz) {
        super();
        this.context = context;
        this.questions = quiz.getQuestions();
    }

    void setListener(WeeklyQuizActivity.QuizListener listener) {
        this.listener = listener;
    }

    // Returns the number of questions
    @Override
    public int getCount()
    {
        // One page per question.
        return questions.size();
    }

    // Checks whether the page view belongs to the given object
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Pages are keyed by their own root view, which instantiateItem returns.
        return (view == object);
    }

    // Creates the page view of the question at the given position
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflate the page layout
        View view = (ViewGroup) LayoutInflater.from(this.context)
                .inflate(R.layout.view_pager_item_weekly_quiz, container, false);

        final WeeklyQuizQuestion question = questions.get(position);

        // Getting the textviews of a weekly quiz

        TextView txtMadde = view.findViewById(R.id.soru_maddesi); // Soru maddesi


        TextView soruNo = view.findViewById(R.id.soru_no);

        // Write the text on the relevant views
        txtMadde.setText(question.getPrompt());
        soruNo.setText(String.valueOf(position + 1));


        /** Weekly quiz question options */
        final View option_a = question.getOptionA();
        final View option_b = question.getOptionB();
        final View option_c = question.getOptionC();
        final View option_d = question.getOptionD();
        final View option_e = question.getOptionE();

        // The option views belong to the question, so the same WOption instances are reused each
        // time this page is built; list order is the on-screen order.
        final List<View> options = new ArrayList<View>();
        options.add(option_a);
        options.add(option_b);
        options.add(option_c);
        options.add(option_d);
        options.add(option_e);

        // Update UI - show which option is selected
        if (question.getSentence() != null)
            for (View view2 : options)
                if (question.getSentence().equals(((WOption) view2).getMadde()))
                    ((WOption) view2).setState(WOption.OptionState.SELECTED);

        // Select an option when it is clicked
        option_a.setOnClickListener(v -> handleOption1Click(options, question, v));
        option_b.setOnClickListener(v -> handleOption2Click(options, question, v));
        option_c.setOnClickListener(v -> handleOption3Click(options, question, v));
        option_d.setOnClickListener(v -> handleOption4Click(options, question, v));
        option_e.setOnClickListener(v -> handleOption5Click(options, question, v));

        LinearLayout v = view.findViewById(R.id.cumleQuizLayout);

        // A reused option may still sit in the layout of an earlier copy of this page, and a view
        // with a parent cannot be added again. All five share one parent, so clearing it detaches
        // them all.
        if (option_a.getParent() != null)
            ((ViewGroup)option_a.getParent()).removeAllViews();

        v.addView(option_a);
        v.addView(option_b);
        v.addView(option_c);
        v.addView(option_d);
        v.addView(option_e);

        // Add the view into the container
        container.addView(view);

        // This view is the key matched by isViewFromObject and removed in b.
        return view;
    }

    // Handles the click on option 1.
    private void handleOption1Click(List<View> options, WeeklyQuizQuestion question, View v) {
        // All five handlers behave the same; only the clicked view tells the options apart.
        this.selectOption(v, options, question);
    }

    // Handles the click on option 2.
    private void handleOption2Click(List<View> options, WeeklyQuizQuestion question, View v) {
        this.selectOption(v, options, question);
    }

    // Handles the click on option 3.
    private void handleOption3Click(List<View> options, WeeklyQuizQuestion question, View v) {
        this.selectOption(v, options, question);
    }

    // Handles the click on option 4.
    private void handleOption4Click(List<View> options, WeeklyQuizQuestion question, View v) {
        this.selectOption(v, options, question);
    }

    // Handles the click on option 5.
    private void handleOption5Click(List<View> options, WeeklyQuizQuestion question, View v) {
        this.selectOption(v, options, question);
    }

    // Actually handles the act of choosing one of the quiz options
    private void selectOption(View v, List<View> options, WeeklyQuizQuestion question) {
        // Resets every option first so at most one stays selected; showNatural also makes each
        // clickable again.
        for (View view2 : options)
            ((WOption) view2).showNatural();

        WOption selected = (WOption) v;

        selected.setState(WOption.OptionState.SELECTED);

        // Stores the label without dots, e.g. "A." as "A", the value instantiateItem matches to
        // restore the selection.
        question.setSentence(selected.getMadde());
        // The listener is not null-checked, so setListener must run before the first click.
        listener.answerQuestion(question);
        listener.scheduleNextQuestion();

    }

    // Removes the page view from the container
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object)
    {
        container.removeView((View) object);
    }
}
