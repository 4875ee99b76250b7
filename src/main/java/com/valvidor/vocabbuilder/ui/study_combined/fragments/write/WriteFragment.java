package com.valvidor.vocabbuilder.ui.study_combined.fragments.write;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.alarm.AppUtils;
import app.di.ActivityComponent;
import app.mvp.BaseView;
import app.study.StudyListView;

import app.ui.common.BaseFragment;

import feature.conjugation.ConjugationInteractor;
import feature.conjugation.ConjugationPresenter;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Study page for writing practice on one word; it shows an icon for the word's level.
 */
public class WriteFragment extends BaseFragment {

    private List<TextView> optionViews;
    private Word word;

    @BindView(R.id.soru_maddesi)
    TextView soruMaddesi;
    @BindView(R.id.txt_tepe_text)
    TextView txtTepeText;
    @BindView(R.id.img_level)
    AppCompatImageView imgLevel;

    private Animation shakeAnimation;

    @Inject
    ConjugationPresenter<BaseView, ConjugationInteractor> presenter;

    private String answer = "";

    private AppSettings sessionManager;

    private static StudyListView pendingCallback;

    private static Word pendingWord;

    /**
     * The word goes into the arguments bundle, and initViews reads it back from there under the
     * same "word" key.
     */
    public static WriteFragment newInstance(Word word, StudyListView callback) {
        pendingWord = word;
        pendingCallback = callback;
        Bundle args = new Bundle();
        args.putParcelable("word", word);
        WriteFragment fragment = new WriteFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void setupWord(final Word word) {

    }

    /**
     * presenter is dereferenced on the first line, so it must already be injected when this runs.
     */
    @Override
    protected void initViews(View view) {
        optionViews = new ArrayList<>();

        sessionManager = presenter.getVoicePreferences();

        // Without arguments, word stays null and no level icon is set.
        if (getArguments() != null) {

            word = getArguments().getParcelable("word");

            // Only these four levels get an icon; any other level leaves imgLevel's background
            // untouched. BRAIN uses a different tint from the other three.
            Word.Level level = word.getLevel();
            if(level == Word.Level.BABY){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.baby, R.color.colorPrimaryAccent));
            } else if(level == Word.Level.STUDY){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.study, R.color.colorPrimaryAccent));
            } else if(level == Word.Level.LEARN){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.learn, R.color.colorPrimaryAccent));
            } else if(level == Word.Level.BRAIN){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.brain, R.color.yesil));
            }


        }

        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

        setupWord(word);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the caller adds the returned view to the container.
        View view = inflater.inflate(R.layout.view_pager_item_write, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Without an activity component nothing is injected or bound, so presenter and the bound
        // views stay null. Injection comes first so presenter exists when onAttach is called.
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

        return view;
    }

}
