/*
 * Shows a Word passed in its arguments and fetches its details through the presenter. The user
 * then picks a paket and a unit from two spinners and saves the word. The presenter answers
 * through showPakets, showUnits, showWords and showWordSaved. Each of these reads or writes the
 * shared word field, so the object finally saved carries the spinner choices and the fetched
 * examples. Saving takes two steps: onSaveClicked asks the presenter to search for similar words,
 * and showWords then saves directly or first lets the user choose in a dialog.
 */
package com.valvidor.vocabbuilder.ui.study.add_word_fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import app.alarm.DialogHelper;
import app.alarm.ListUtils;
import app.alarm.WordCallback;

import app.di.ActivityComponent;

import app.vocabulary.VocabDataSource;
import app.vocabulary.VocabPresenterContract;
import app.vocabulary.VocabViewContract;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.ui.common.BaseDialogFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import theme.ThemeHelper;

import wordlist.mvp.WordListener;

public class WordDetailsFragment extends BaseDialogFragment implements VocabViewContract {

    /**
     * Read from the "word" argument in onCreate, then changed by the spinner listeners, the save
     * click and a successful details fetch before it reaches presenter.saveWord.
     */
    private Word word;
    @BindView(R.id.spinner_paket)
    AppCompatSpinner spinnerPaket;
    @BindView(R.id.spinner_unit)
    Spinner spinnerUnit;
    @BindView(R.id.lay_add_word_inner)
    LinearLayout layAddWordInner;
    /**
     * Last paket picked in spinnerPaket; its id is copied into word and used to load that paket's
     * units.
     */
    private Paket paket;
    @BindView(R.id.lay_no_connection)
    LinearLayout layNoConnection;

    @BindView(R.id.progress_word_details)
    ProgressBar progressWordDetails;
    /**
     * Filled by component.inject in onCreateView, and only when an ActivityComponent is available.
     */
    @Inject
    VocabPresenterContract<VocabViewContract, VocabDataSource> presenter;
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
    /**
     * Built in initViews from activity6 and used only for the similar-words dialog.
     */
    private DialogHelper dictionaryHelper;
    /**
     * Static, so it holds the activity from the most recent newInstance call and is shared by
     * every instance; it is not stored in the arguments bundle.
     */
    private static Activity activity6;


    /**
     * The word travels as a Parcelable under the key "word", which onCreate reads back.
     */
    public static WordDetailsFragment newInstance(Word word, Activity activity) {
        activity6 = activity;
        WordDetailsFragment fragment = new WordDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("word", word);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space when it is hidden.
     */
    private void setProgressVisible(boolean visible) {
        progressWordDetails.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Receives the result of presenter.searchWords started by onSaveClicked. With one or more
     * matches, the user sees the similar-words dialog, and the word it passes back is saved; with
     * an empty list the edited word is saved at once.
     */
    @Override
    public void showWords(List<Word> words) {
        if (words.size() > 0) {
            dictionaryHelper.showSimilarWordsDialog(word, activity6, words, new WordListener() {
                @Override
                public void accept(Word word) {
                    presenter.saveWord(word);
                }
            });
        } else {
            presenter.saveWord(word);
        }
    }

    /**
     * Fired from showWordSaved after the presenter reports the save.
     */
    public interface OnWordSavedListener {
        void onSaved();
    }

    /**
     * Must be set before a save completes, because showWordSaved calls it with no null check.
     */
    public void setOnSavedListener(OnWordSavedListener listener) {
        this.savedListener = listener;
    }

    private OnWordSavedListener savedListener;

    /**
     * The form stays hidden and the progress bar shows until the first details fetch ends.
     */
    @Override
    protected void initViews(View v) {
        dictionaryHelper = new DialogHelper(activity6);
        presenter.loadPakets();
        layAddWordInner.setVisibility(View.INVISIBLE);
        setProgressVisible(true);
        kelimeEngEdt.setText(ListUtils.nonNull(word.getEng()));
        kelimeTurEdt.setText(ListUtils.nonNull(word.getTr()));

        // Leaving the English field fetches details again for its current text, which replaces the
        // Turkish text and both example fields.
        kelimeEngEdt.setOnFocusChangeListener((v1, hasFocus) -> onKelimeFocusChanged(v1, hasFocus));

        btnKaydet.setOnClickListener(v2 -> onSaveClicked(v2));

        fetchWordDetails();
    }

    private void onKelimeFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            fetchWordDetails();
        }
    }

    /**
     * Only copies the trimmed fields into word and starts the similar-word search in the word's
     * paket; the save itself happens in showWords.
     */
    private void onSaveClicked(View v) {
        word.setEng(kelimeEngEdt.getText().toString().trim());
        word.setTr(kelimeTurEdt.getText().toString().trim());
        presenter.searchWords(word, word.getPaketId());
    }

    @Override
    public void showPakets(List<Paket> pakets) {
        // Titles keep the order of pakets, so a spinner position maps straight back to
        // pakets.get(which).
        String spinnerItems[] = new String[pakets.size()];
        for (int i = 0; i < pakets.size(); i++) {
            spinnerItems[i] = pakets.get(i).getPaketTitle();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, spinnerItems);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerPaket.setAdapter(adapter);

        spinnerPaket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int which, long id) {
                paket = pakets.get(which);

                word.setPaketId(paket.getPaketId());
                // Each paket selection overwrites the word's image with the current time in
                // milliseconds as a decimal string, e.g. 1234567890123 ms becomes "1234567890123".
                long timeLong = (new Date().getTime());
                word.setImage(String.valueOf(timeLong));

                // The units for the new paket arrive in showUnits, which resets the word's unit id
                // to that paket's default.
                presenter.loadUnits(paket.getPaketId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Shown when the spinner loses its selection.
                showError("Bir paket seçmediniz.");
            }
        });

    }

    @Override
    public void showUnits(List<Unit> units) {
        // The comparator is ascending by unit id and then reversed, so the units end up in
        // descending order, e.g. ids 2, 7, 4 become 7, 4, 2. The caller's list is reordered in
        // place.
        Collections.sort(units, ((Comparator<Unit>) (o1, o2) -> compareUnits(o1, o2)).reversed());

        String unitSpinnerItems[] = new String[units.size()];
        for (int i = 0; i < units.size(); i++) {
            unitSpinnerItems[i] = units.get(i).getUnitTitle();
        }

        // Needs at least one unit. The first after sorting, the highest id, is assigned at once,
        // so the word has a unit even if spinnerUnit is never touched.
        word.setUnitId(units.get(0).getUnitId());

        ArrayAdapter<String> unitsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, unitSpinnerItems);
        unitsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerUnit.setAdapter(unitsAdapter);

        spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int which, long id) {
                // Spinner positions follow the sorted list, so which indexes units directly.
                word.setUnitId(units.get(which).getUnitId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private static int compareUnits(Unit unit, Unit unit1) {
        return Integer.compare(unit.getUnitId(), unit1.getUnitId());
    }

    /**
     * word stays null when no arguments were set, and the other methods dereference it, so
     * instances must come from newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getParcelable("word");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater into a ContextThemeWrapper makes the layout use the theme
        // ThemeHelper reports, not the host's theme.
        LayoutInflater themedInflater = inflater.cloneInContext(
                new ContextThemeWrapper(requireContext(), new ThemeHelper(getContext()).getCurrentTheme().getThemeResId() ));
        View v = themedInflater
                .inflate(R.layout.add_word_layout_new_v2, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component, injection, view binding and attachView are all skipped, leaving
        // presenter and every bound view null.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, v));
            presenter.attachView(this);
        }
        return v;
    }

    @Override
    public void showWordSaved() {
        showMessage("Kelime kaydedildi.");
        savedListener.onSaved();
    }

    /**
     * Spaces become hyphens before the lookup, one per space, e.g. "look up" is sent as "look-up"
     * and "a  b" as "a--b". When isProgressShowing() is false, no request is made and the
     * no-connection layout is shown next to the form.
     */
    public void fetchWordDetails() {
        if (isProgressShowing()) {
            String eng = kelimeEngEdt.getText().toString().trim().replaceAll(" ", "-");
            // The Turkish field is cleared while the request is pending.
            kelimeTurEdt.setText("");
            presenter.fetchWordDetails(eng, new WordCallback() {
                @Override
                public void onError(String info) {
                    showMessage(info);
                    layAddWordInner.setVisibility(View.VISIBLE);
                    setProgressVisible(false);
                }

                @Override
                public void onSuccess(ResponseObjects.WordDetailsResponse response) {
                    // The example fields show the HTML rendered as plain text, while word keeps
                    // the raw HTML strings.
                    String example = Html.fromHtml(response.getExample()).toString();
                    String exampleTr = Html.fromHtml(response.getExampleTr()).toString();
                    exampleSentenceEdt.setText(example);
                    exampleSentenceTrEdt.setText(exampleTr);
                    kelimeEngEdt.setText(response.getEng());
                    kelimeTurEdt.setText(response.getTr());
                    word.setExample(response.getExample());
                    word.setExampleTr(response.getExampleTr());
                    word.setSynonym(response.getSynonym());
                    layAddWordInner.setVisibility(View.VISIBLE);
                    setProgressVisible(false);
                }
            });
        } else {
            setProgressVisible(false);
            layNoConnection.setVisibility(View.VISIBLE);
            layAddWordInner.setVisibility(View.VISIBLE);
        }
    }

}
