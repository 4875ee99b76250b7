/*
 * Builds the share page that shows a word's English text above its getTr text, with each ", " in
 * the latter split onto its own line. newInstance records the activity and word, onCreateView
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

public class SecondFragment extends BaseFragment {

    /**
     * The word goes into a static field, so every SecondFragment uses the latest word
     * passed here.
     */
    public static SecondFragment newInstance(ShareInstagramActivity activity, Word word){
        SecondFragment fragment = new SecondFragment();
        fragment.activity4 = activity;
        SecondFragment.word = word;
        return fragment;
    }

    @BindView(R.id.txt_second_eng)
    TextView txtEng;

    @BindView(R.id.txt_second_tr)
    TextView txtTr;

    @BindView(R.id.share_layout)
    ConstraintLayout kelimePaylasLayout;

    private ShareInstagramActivity activity4;
    static Word word;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        activity4 = (ShareInstagramActivity) getActivity();
        View rootView = inflater.inflate(R.layout.activity_share_instagram_page_two, container, false);
        setUnbinder(ButterKnife.bind(this, rootView));

        return rootView;
    }

    @Override
    protected void initViews(View rootView){

        // Only a comma followed by a space splits, so "a, b, c" becomes three lines while "a,b"
        // stays on one.
        String tr = word.getTr().replace(", ", "\n");

        // The English text comes from the activity's own word field, not from this fragment's
        // static word.
        txtEng.setText(activity4.word.getEng());
        txtTr.setText(tr);

        kelimePaylasLayout.setOnClickListener(view1 -> onShareClick(view1));

    }

    private void onShareClick(View view){
        // For the word "run" the saved file is run_second.jpeg.
        activity4.shareImage(kelimePaylasLayout, word.getEng() + "_second");
    }
}
