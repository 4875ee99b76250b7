/*
 * Full-screen dialog that inflates the same add-word layout as WordDetailsFragment under the
 * current app theme and binds its views. Only the close icon is wired up, and it dismisses the
 * dialog. There is no presenter and no data loading, so the spinners, text fields and save button
 * keep whatever the layout defines.
 */
package com.valvidor.vocabbuilder.ui.study.look_up_word_fragment;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.valvidor.vocabbuilder.R;

import app.ui.common.BaseDialogFragment;

import theme.ThemeHelper;

public class AddWordFullScreenDialogFragment extends BaseDialogFragment {

    @BindView(R.id.spinner_paket)
    AppCompatSpinner spinnerPaket;
    @BindView(R.id.spinner_unit)
    Spinner spinnerUnit;
    @BindView(R.id.lay_add_word_inner)
    LinearLayout layAddWordInner;
    @BindView(R.id.lay_no_connection)
    LinearLayout layNoConnection;
    @BindView(R.id.progress_word_details)
    ProgressBar progressWordDetails;
    @BindView(R.id.kelimeEng)
    EditText kelimeEngEdt;
    @BindView(R.id.kelimeTur)
    EditText kelimeTurEdt;
    @BindView(R.id.exampleSentence)
    EditText exampleSentenceEdt;
    @BindView(R.id.exampleSentenceTr)
    EditText exampleSentenceTrEdt;
    @BindView(R.id.btn_kaydet)
    MaterialButton btnKaydet;
    @BindView(R.id.img_close)
    ImageView imgCLose;


    @Override
    protected void initViews(View v) {
        imgCLose.setOnClickListener(v1 -> dismissOnClose(v1));
    }

    private void dismissOnClose(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, for the full-screen style to apply.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme); // setting full screen
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflater is cloned into a ContextThemeWrapper so the layout takes the theme
        // ThemeHelper reports.
        LayoutInflater themedInflater = inflater.cloneInContext(
                new ContextThemeWrapper(requireContext(), new ThemeHelper(getContext()).getCurrentTheme().getThemeResId() ));
        View v = themedInflater
                .inflate(R.layout.add_word_layout_new_v2, container, false);
        // The Unbinder goes to the base class; initViews needs imgCLose bound to attach its
        // listener.
        setUnbinder(ButterKnife.bind(this, v));
        return v;
    }
}
