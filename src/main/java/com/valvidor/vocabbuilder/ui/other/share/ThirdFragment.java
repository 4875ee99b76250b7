/*
 * Builds the share page that shows a word's English text above its synonyms, with each ", " in the
 * synonym text split onto its own line. newInstance records the activity and word, onCreateView
 * inflates and binds the layout, and initViews fills the views and wires the share tap to the
 * activity's shareImage.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.os.Bundle;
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

public class ThirdFragment extends BaseFragment {

    /**
     * The word goes into a static field, so every ThirdFragment uses the latest word
     * passed here.
     */
    public static ThirdFragment newInstance(ShareInstagramActivity activity, Word word){
        ThirdFragment fragment = new ThirdFragment();
        fragment.activity5 = activity;
        ThirdFragment.word = word;
        return fragment;
    }

    @BindView(R.id.txt_third_eng)
    TextView txtEng;

    @BindView(R.id.txt_third_syn)
    TextView txtSynonym;

    @BindView(R.id.share_layout)
    ConstraintLayout kelimePaylasLayout;

    private ShareInstagramActivity activity5;
    static Word word;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        activity5 = (ShareInstagramActivity) getActivity();
        View rootView = inflater.inflate(R.layout.activity_share_instagram_page_three, container, false);
        setUnbinder(ButterKnife.bind(this, rootView));

        return rootView;
    }

    @Override
    protected void initViews(View rootView){

        // Only a comma followed by a space splits, so "big, large" becomes two lines.
        String synonym = word.getSynonym().replace(", ", "\n");

        // The English text comes from the activity's word field, while the synonyms and the share
        // file name use this fragment's static word.
        txtEng.setText(activity5.word.getEng());
        txtSynonym.setText(synonym);

        kelimePaylasLayout.setOnClickListener(view1 -> onShareClick(view1));
    }

    private void onShareClick(View view){
        // For the word "run" the saved file is run_third.jpeg.
        activity5.shareImage(kelimePaylasLayout, word.getEng() + "_third");
    }
}
