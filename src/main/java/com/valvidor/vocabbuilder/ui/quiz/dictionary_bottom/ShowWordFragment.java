/*
 * Shows one word's details in a bottom sheet. The word and package ids come from the fragment
 * arguments, and the injected presenter is asked to load them in initViews and again on every
 * resume. The presenter answers through showWord, which stores the word, fills the texts and
 * highlighted example, loads the image and wires the edit and hard-word buttons. The stored word
 * is what the edit and toggle handlers act on, so those handlers only work after showWord has run.
 */
package com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.alarm.AppUtils;
import app.alarm.ListUtils;
import app.di.ActivityComponent;
import app.word.WordView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.pre_study.edit_word.EditWordActivity;

import app.ui.common.BottomSheetBaseFragment;

import app.word.WordPresenterContract;
import app.word.WordSource;

import ui.span.SpanLinkMovementMethod;

import util.word.WordConjugator;
import util.word.WordResult;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

public class ShowWordFragment extends BottomSheetBaseFragment implements WordView {

    @BindView(R.id.kelime_example_eng)
    TextView kelimeExampleEng;

    @BindView(R.id.example_turkce)
    TextView exampleTurkce;

    @BindView(R.id.synonym1)
    TextView synonym1;

    @BindView(R.id.kelimeVeIng)
    TextView kelimeVeIng;

    @BindView(R.id.kelimeTr)
    TextView kelimeTr;

    @BindView(R.id.kelime_resmi)
    ImageView kelimeResmi;

    @BindView(R.id.img_add_to_hard_words)
    AppCompatImageView imgAddToHardWords;

    @BindView(R.id.img_edit)
    AppCompatImageView imgEditWord;

    @Inject
    WordPresenterContract<WordView, WordSource> presenter;

    /**
     * Read from the arguments in initViews; they stay 0 when no arguments were given, and onResume
     * reuses them for every reload.
     */
    private long wordId;
    private long paketId;
    /**
     * The last word passed to showWord; it is null until the first callback and is replaced on
     * each reload.
     */
    private Word word;

    public ShowWordFragment() {
    }

    /**
     * Sends the currently shown word to EditWordActivity under the "word" extra; this listener is
     * attached only for user packages.
     */
    private void openEditWord(View v) {
        Intent intent = new Intent(getActivity(), EditWordActivity.class);
        intent.putExtra("word", word);
        startActivity(intent);
    }

    /**
     * The icon is chosen from the flag before the toggle, so a word that is hard now gets the
     * normal icon and vice versa, and the presenter then performs the actual toggle.
     */
    private void toggleHardWord(View v) {
        imgAddToHardWords.setImageResource(word.isHardWord() ? R.drawable.ic_hard_words_bolt_image_normal : R.drawable.ic_hard_words_bolt_image_check_colored);
        presenter.toggleHardWord(word);
    }

    /**
     * Returns true, so the long press is consumed and the view does not also treat the press as a
     * click.
     */
    private boolean onHardWordLongClick(View v) {
        showMessage("Kelimeyi zor kelimelere ekle.");
        return true;
    }

    @Override
    protected void initViews(View v) {
        // With no arguments nothing is loaded here and both ids keep their default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            wordId = bundle.getLong("wordId");
            paketId = bundle.getLong("paketId");
            presenter.loadPaket(wordId, paketId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it is called in onCreate and
        // not later.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_look_word, container, false);
        // Injection, binding and attaching run only when a component exists, in this order: the
        // presenter must be injected before attachView, and the views must be bound before the
        // presenter can call showWord.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, v));
            presenter.attachView(this);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes the sheet show fresh data, for example after coming back
        // from EditWordActivity.
        presenter.loadPaket(wordId, paketId);
    }

    @Override
    public void showWord(Word word, Paket paket) {
        this.word = word;
        // The edit button is only made visible here, and this method never hides it again.
        if (paket.isUserPaket()) {
            imgEditWord.setVisibility(View.VISIBLE);
            imgEditWord.setOnClickListener(this::openEditWord);
        }

        WordConjugator wordConjugator = new WordConjugator();
        // The lookup result is passed to AppUtils.boldWord together with the study sentence, and
        // the returned markup is later parsed with Html.fromHtml for the example view.
        WordResult result = wordConjugator.lookup(this.word.getSentenceForStudy(), this.word.getEng());

        String viewSentence = "";
        // The check is on getExample, but the text used is getSentenceForStudy; without an example
        // viewSentence stays empty and is not shown.
        if (word.getExample() != null) {
            viewSentence = AppUtils.boldWord(ListUtils.orEmpty(word.getSentenceForStudy()), result.getResult());
        }


        kelimeVeIng.setText(ListUtils.orEmpty(this.word.getEng()));
        kelimeTr.setText(ListUtils.orEmpty(this.word.getTr()));
        // setTextOrHide deals with null fields first, and the lines after it overwrite the text
        // only for non-null fields, with the example replaced by its HTML version.
        ListUtils.setTextOrHide(this.word.getExample(), kelimeExampleEng);
        ListUtils.setTextOrHide(this.word.getExampleTr(), exampleTurkce);
        ListUtils.setTextOrHide(this.word.getSynonym(), synonym1);
        if (this.word.getSynonym() != null) synonym1.setText(this.word.getSynonym());
        if (this.word.getExampleTr() != null) exampleTurkce.setText(ListUtils.orEmpty(this.word.getExampleTr()));
        if (this.word.getExample() != null) kelimeExampleEng.setText(Html.fromHtml(viewSentence));
        // Lets clickable spans inside the example text receive taps.
        kelimeExampleEng.setMovementMethod(new SpanLinkMovementMethod());


        File path = Environment.getExternalStorageDirectory();
        Objects.toString(path);
        word.getPaketId();
        word.getImage();
        // Loads a local file when the package's images are on the device, and otherwise a remote
        // URL built from the package id and the image name. Only the local load shows a
        // placeholder while loading; both loads fall back to the placeholder on error.
        if (AppUtils.hasWordImages(getContext(), word.getPaketId())) {
            Picasso
                    .with(getActivity())
                    .load(new File(AppUtils.getWordImagePath(getContext(), word)))
                    .fit()
                    .error(R.drawable.ic_placeholder)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(kelimeResmi);
        } else {
            String imageUrl = "https://images.example/data/" + word.getPaketId() + "/" + word.getImage() + ".vocab";
            Picasso
                    .with(getActivity())
                    .load(imageUrl)
                    .fit()
                    .error(R.drawable.ic_placeholder)
                    .into(kelimeResmi);
        }

        // The icon matches the current flag, and both listeners are set again on every showWord
        // call, replacing earlier ones.
        if (word.isHardWord()) {
            imgAddToHardWords.setImageResource(R.drawable.ic_hard_words_bolt_image_check_colored);
        } else {
            imgAddToHardWords.setImageResource(R.drawable.ic_hard_words_bolt_image_normal);
        }
        imgAddToHardWords.setOnClickListener(this::toggleHardWord);
        imgAddToHardWords.setOnLongClickListener(this::onHardWordLongClick);

    }
}
