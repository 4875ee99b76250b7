/*
 * Shows a study card for the word stored in the arguments under "word": its English and Turkish
 * forms, an example sentence with the word highlighted, the Turkish example, a synonym, a level
 * icon and a picture. onCreateView injects, binds and attaches, and initViews fills the views and
 * wires the buttons. Both the speaker button and the auto-play setting call
 * listener.showWordDetail. The report button opens a dialog whose result is passed on to
 * presenter.sendMistakeReport. The static listener is shared by every instance: newInstance and
 * onAttach set it, and onDetach clears it only when the host activity is finishing.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.study;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.alarm.AppUtils;
import app.alarm.DialogHelper;
import app.alarm.ListUtils;
import app.di.ActivityComponent;
import app.study.StudyListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import source.SourceKey;
import source.SourceStore;
import source.SourceValue;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.ui.common.BaseFragment;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import ui.span.SpanLinkMovementMethod;
import util.word.WordConjugator;
import util.word.WordResult;

public class StudyFragment extends BaseFragment implements SourceKey {

    @Inject
    SourceStore<SourceKey, SourceValue> presenter;
    @BindView(R.id.kelime_example_eng)
    TextView kelimeExampleEng;
    @BindView(R.id.example_turkce)
    TextView exampleTurkce;
    @BindView(R.id.synonym1)
    TextView synonym1;
    @BindView(R.id.kelimeVeIng)
    TextView kelimeVeIng;
    @BindView(R.id.seslendir_eng)
    AppCompatImageView seslendirEng;
    @BindView(R.id.kelimeTr)
    TextView kelimeTr;
    @BindView(R.id.kelime_resmi)
    ImageView kelimeResmi;
    @BindView(R.id.hataBildir)
    AppCompatImageView hataBildir;

    @BindView(R.id.img_level)
    AppCompatImageView imgLevel;

    /**
     * Static and shared by all instances, so the last newInstance or onAttach call decides which
     * listener every study card uses.
     */
    private static StudyListView listener;
    /**
     * Dialog callback: the map the report dialog produces goes to the presenter unchanged.
     */
    private void applyTranslations(Map translations) {
        this.presenter.sendMistakeReport(translations);
    }

    private void reportError(final Word word, View view) {
        DialogHelper dialogHelper = new DialogHelper(getContext());
        dialogHelper.showReportMistakeDialog(word, this::applyTranslations);
    }

    /**
     * Static, so it reaches the listener only through the shared static field.
     */
    private static void playPronunciation(Word word, View view) {
        listener.showWordDetail(word);
    }

    public static StudyFragment newInstance(Word word, StudyListView proListener) {
        listener = proListener;
        Bundle args = new Bundle();
        args.putParcelable("word", word);

        StudyFragment fragment = new StudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        // Requires arguments set by newInstance; unlike the quiz fragment there is no null check.
        Word word = getArguments().getParcelable("word");
        hataBildir.setOnClickListener(vieww -> reportError(word, vieww));
        // With auto-play on, the word detail is shown as soon as the card's views are set up,
        // without a tap.
        if (this.presenter.getVoicePreferences().isAutoPlayEnabled())
            listener.showWordDetail(word);
        seslendirEng.setOnClickListener(vieww -> playPronunciation(word, vieww));
        Word.Level level = word.getLevel();
        if (level == Word.Level.BABY)
            imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.baby, R.color.colorPrimaryAccent));
        else if (level == Word.Level.STUDY)
            imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.study, R.color.colorPrimaryAccent));
        else if (level == Word.Level.LEARN)
            imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.learn, R.color.colorPrimaryAccent));
        else if (level == Word.Level.BRAIN)
            imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.brain, R.color.yesil));
        WordConjugator conjugator = new WordConjugator();
        // The lookup's result is the text that highlight marks inside the cleaned study sentence
        // below.
        WordResult result = conjugator.lookup(word.getSentenceForStudy(), word.getEng());
        // Stays empty unless the word has an example, and it is only shown in that case.
        String kelimeExampleEngText = "";
        if (word.getExample() != null)
            kelimeExampleEngText = ListUtils.highlight(ListUtils.clean(word.getSentenceForStudy()), result.getResult());

        kelimeVeIng.setText(ListUtils.clean(word.getEng()));
        kelimeTr.setText(ListUtils.clean(word.getTr()));

        // bindText runs before the setText calls below, so for the synonym and the Turkish example
        // the later setText decides the final text.
        ListUtils.bindText(word.getExample(), kelimeExampleEng);
        ListUtils.bindText(word.getExampleTr(), exampleTurkce);
        ListUtils.bindText(word.getSynonym(), synonym1);
        if (word.getSynonym() != null)
            synonym1.setText(word.getSynonym());
        if (word.getExampleTr() != null)
            exampleTurkce.setText(ListUtils.clean(word.getExampleTr()));

        if (word.getExample() != null) {
            // fromHtml turns the highlight markup into styled text, and the listener then binds
            // the study sentence to this same view.
            this.kelimeExampleEng.setText(Html.fromHtml(kelimeExampleEngText));
            listener.bindWordLabel(kelimeExampleEng, word.getSentenceForStudy());
        }
        // Set whether or not there is an example, so any spans in the view can respond to taps.
        kelimeExampleEng.setMovementMethod(new SpanLinkMovementMethod());
        // The remote path joins the package id and image name with slashes and adds the .vocab
        // suffix; it is used only when no local images exist.
        String imageUrl = "https://cdn.example/data/" + word.getPaketId() + "/" + word.getImage() + ".vocab";
        // Use the downloaded package images when present, otherwise load from the server
        if (AppUtils.hasWordImages(getContext(), word.getPaketId())) {
            // Both branches fit the image to the view and show the placeholder if loading fails.
            Picasso.with(getContext())
                    .load(new File(AppUtils.getWordImagePath(getContext(), word)))
                    .fit()
                    .error(R.drawable.ic_placeholder)
                    .into(kelimeResmi);
        } else {
            Picasso.with(getContext())
                    .load(imageUrl)
                    .fit()
                    .error(R.drawable.ic_placeholder)
                    .into(kelimeResmi);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StudyListView)
            listener = (StudyListView) context;
    }

    @Override
    public void onDetach() {
        // During a configuration change the activity is not finishing, so the listener is kept; it
        // is cleared only when it is this finishing host activity.
        if (listener == getActivity() && getActivity() != null && getActivity().isFinishing())
            listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_item_study_combined, container, false);
        ActivityComponent component = getActivityComponent();
        // If getActivityComponent() returns null, nothing is injected, bound or attached, and the
        // bare view is returned.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            this.presenter.attachView(this);
        }
        return view;
    }
}
