/*
 * Builds the first share page for one word, showing its HTML-rendered English text, a
 * part-of-speech label from the hosting activity and a picture read from external storage.
 * newInstance records the activity and the word, onCreateView inflates and binds the layout, and
 * initViews fills the bound views, so it needs those bindings in place first. Tapping the share
 * layout hands it to the activity, which saves it as a JPEG and opens a share chooser.
 */
package com.valvidor.vocabbuilder.ui.other.share;

import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class FirstFragment extends BaseFragment {

    /**
     * The word goes into a static field, so every FirstFragment shows whatever word the latest
     * newInstance call passed.
     */
    public static FirstFragment newInstance(ShareInstagramActivity activity, Word word){
        FirstFragment fragment = new FirstFragment();
        fragment.activity2 = activity;
        FirstFragment.word = word;
        return fragment;
    }

    @BindView(R.id.txt_first_engeng)
    TextView txtEng;

    @BindView(R.id.txt_first_pos)
    TextView txtPos;

    @BindView(R.id.img_first)
    CircleImageView kelimeResimImg;

    @BindView(R.id.share_layout)
    ConstraintLayout kelimePaylasLayout;


    private ShareInstagramActivity activity2;
    static Word word;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // The activity is taken again from getActivity, so a fragment that Android rebuilds
        // through the no-argument constructor still has it; the cast fails if the host is any
        // other activity.
        activity2 = (ShareInstagramActivity) getActivity();
        View rootView = inflater.inflate(R.layout.activity_share_instagram_page_one, container, false);
        setUnbinder(ButterKnife.bind(this, rootView));

        return rootView;
    }

    @Override
    protected void initViews(View rootView){

        // getPaketName turns paket ids 1 to 6 into a label; any other id shows empty text.
        txtPos.setText(activity2.getPaketName(word));
        txtEng.setText(Html.fromHtml(word.getEng()));

        // For paket id 2 and image "apple" this gives <external
        // storage>/VocabBuilder/Images/2/apple.vocab; Picasso shows the launcher icon until that
        // file decodes and fit() scales it to the view.
        String photoPath = Environment.getExternalStorageDirectory() +
                "/VocabBuilder/Images/" + word.getPaketId() + "/" + word.getImage() + ".vocab";

        Picasso.with(getContext())
                .load(new File(photoPath))
                .fit()
                .placeholder(R.mipmap.ic_launcher)
                .into(kelimeResimImg);

        kelimePaylasLayout.setOnClickListener(view1 -> onShareClick(view1));
    }

    private void onShareClick(View view){

        // The "_first" suffix keeps this page's file apart from the other pages of the same word,
        // so "run" is saved as run_first.jpeg.
        activity2.shareImage(kelimePaylasLayout, word.getEng() + "_first");

    }
}
