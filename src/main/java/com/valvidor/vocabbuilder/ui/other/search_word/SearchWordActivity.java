/*
 * Lets the user search words by typing and add a found word to one of their own packages through a
 * bottom sheet. Text of three or more characters goes to the presenter, which answers through
 * showSearchResults. The sheet asks for packages, then for the units of the chosen package; each
 * answer fills a spinner and updates the held word. Saving first looks for words with the same
 * English text in the chosen package. showWords then either lets the user pick among them or saves
 * the held word, and onSaved closes the sheet.
 */
package com.valvidor.vocabbuilder.ui.other.search_word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.DialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.other.search_word.add_word_fromsearch_fragment.AddWordFromSearchFragment;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import theme.ThemeHelper;

import wordlist.mvp.WordDataSource;
import wordlist.mvp.WordListPresenterContract;
import wordlist.mvp.WordListView;
import wordlist.mvp.WordListener;

public class SearchWordActivity extends BaseActivity implements WordListView, AddWordFromSearchFragment.OnWordSavedListener {

    /**
     * Created anew by each showAddWordSheet call; the spinners come from its layout and are null
     * until a sheet has been opened.
     */
    BottomSheetDialog bottomSheetDialog;
    Context context = this;
    Spinner paketSpinner;
    Spinner unitSpinner;
    @BindView(R.id.edt_search)
    AppCompatEditText edtSearch;
    @BindView(R.id.img_btn_clear)
    ImageButton imgBtnClear;
    @BindView(R.id.lay_no_result)
    LinearLayout layNoResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    WordListPresenterContract<WordListView, WordDataSource> presenter;
    /**
     * The word being added, set in showAddWordSheet and changed in place by the spinner listeners
     * before it is saved.
     */
    private Word word;
    private Paket paket;
    private SearchWordAdapter adapter;
    private DialogHelper hintHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The selected theme style is applied before setContentView, so the inflated views pick it
        // up.
        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleResId(), true);
        hintHelper = new DialogHelper(context);
        setContentView(R.layout.activity_search_word);

        // Injection comes before attachView, and the unbinder returned by ButterKnife.bind is
        // handed to setUnbinder.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);
        setupSearch();
        setSupportActionBar(findViewById(R.id.toolbar));
        layNoResult.setVisibility(View.VISIBLE);
        setupToolbar();
    }

    /**
     * Starts PreStudyActivity in normal mode, passing the word's package id and unit id through
     * the session's start-time and word-count setters.
     */
    public void openPreStudy(Word word) {
        Intent preStudy = new Intent(context, PreStudyActivity.class);
        StudySession studySession = new StudySession();
        studySession.setStartTime(word.getPaketId());
        studySession.setWordCount(word.getUnitId());
        studySession.setMode(StudySession.SessionType.NORMAL);
        preStudy.putExtra("study_session", studySession);
        startActivity(preStudy);
    }

    public void setupSearch() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchWordAdapter(this);
        recyclerView.setAdapter(adapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The length check is on the untrimmed text, so "ab " (three characters) searches
                // for "ab". Shorter text sends no query and leaves the earlier results on screen.
                if (charSequence.length() >= 3) {

                    String word = charSequence.toString().trim();

                    presenter.loadWordsByText(word);

                }

                // The clear button appears with the first character and is hidden again only by
                // onClearClick, not when the text is deleted by hand.
                if (charSequence.length() > 0) {
                    if (imgBtnClear.getVisibility() == View.GONE) {
                        imgBtnClear.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        imgBtnClear.setVisibility(View.GONE);
        imgBtnClear.setOnClickListener(this::onClearClick);

        edtSearch.requestFocus();
    }

    /**
     * Clearing the text fires onTextChanged with length zero, so no search runs; the no-result
     * panel is then shown.
     */
    private void onClearClick(View view) {
        adapter.clearWords();
        Objects.requireNonNull(edtSearch.getText()).clear();
        imgBtnClear.setVisibility(View.GONE);
        layNoResult.setVisibility(View.VISIBLE);
    }

    void showAddWordSheet(Word word) {
        // Non-premium users get the premium warning screen and no sheet.
        if (!presenter.isUserPremium()) {
            openScreen(R.string.premium_msg_add_your_words, BaseActivity.WarningType.ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING);
            return;
        }
        this.word = word;
        View view = getLayoutInflater().inflate(R.layout.add_word_from_search, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);

        // Requests the user's packages; the answer arrives in showPakets, which fills
        // paketSpinner.
        presenter.loadPakets();

        Button btnKaydet = bottomSheetDialog.findViewById(R.id.btn_kaydet);
        paketSpinner = bottomSheetDialog.findViewById(R.id.spinner_paket);
        unitSpinner = bottomSheetDialog.findViewById(R.id.spinner_unit);

        if (btnKaydet != null) {
            btnKaydet.setOnClickListener(this::onSaveClick);
        }

        bottomSheetDialog.show();
    }

    /**
     * Looks for existing words with the same English text in the chosen package; the result comes
     * back in showWords.
     */
    private void onSaveClick(View view) {
        presenter.loadWords(word.getEng(), word.paketId);

    }

    @Override
    public void showWords(List<Word> hintWords) {
        // With matches, the user picks a word in the similar-words dialog and that choice is
        // saved. With none, the held word is saved directly.
        if (hintWords.size() > 0) {
            hintHelper.showSimilarWordsDialog(word, this, hintWords, new WordListener() {
                @Override
                public void accept(Word selected) {
                    presenter.saveWord(selected);
                }
            });
        } else {
            presenter.saveWord(word);
        }
    }

    @Override
    public void onSaved() {
        showMessage("Kelime seçilen hedefe kaydedildi.");
        // onSaved can run without an open sheet, so the null check guards the cancel.
        if (bottomSheetDialog == null) return;
        bottomSheetDialog.cancel();
    }

    @Override
    public void showPakets(List<Paket> pakets) {
        String[] items = new String[pakets.size()];

        for (int i = 0; i < pakets.size(); i++) {
            items[i] = pakets.get(i).getPaketTitle();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_add_from_search, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_search);
        paketSpinner.setAdapter(adapter);
        paketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each package choice moves the word to that package and gives it a fresh image
                // name and id from the current time in milliseconds, so two picks give two
                // different values. The units for that package are then requested and arrive in
                // showUnits.
                paket = pakets.get(i);
                word.setPaketId(paket.getPaketId());

                long now = new Date().getTime();
                word.setImage(String.valueOf(now));
                word.setKelimeId(now);

                presenter.loadUnits(paket.getPaketId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showError("Bir paket seçmediniz.");
            }
        });
    }

    @Override
    public void showUnits(List<Unit> units) {

        // Sorts units by id, highest first, and defaults the word to the first one. For example,
        // ids 1, 3, 2 become 3, 2, 1, and unit 3 is set until the spinner reports a choice.
        Collections.sort(units, ((Comparator<Unit>) (u1, u2) -> compare(u1, u2)).reversed());

        String[] strings = new String[units.size()];

        for (int i = 0; i < units.size(); i++) {
            strings[i] = units.get(i).getUnitTitle();
        }

        word.setUnitId(units.get(0).getUnitId());

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_add_from_search, strings);
        stringArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_search);
        unitSpinner.setAdapter(stringArrayAdapter);
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                word.setUnitId(units.get(i).getUnitId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Ascending id order; showUnits reverses it.
     */
    private static int compare(Unit u1, Unit u2) {
        return Integer.compare(u1.getUnitId(), u2.getUnitId());
    }

    @Override
    public void showSearchResults(List<Word> words) {
        adapter.setWords(words);

        // An empty list shows the no-result panel. Otherwise the hint dialog is offered with the
        // key "is_search_word_hint_shown" and 500 as its last argument, and the panel is hidden.
        if (words.size() == 0) {
            layNoResult.setVisibility(View.VISIBLE);
        } else {
            new DialogHelper(context).showHintDialog("Kelimelere dokunarak ilgili üniteye gidebilirsin. Ayrıca kelimeyi kendi paketlerinden birisine ekleyebilirsin.", "is_search_word_hint_shown", 500);
            layNoResult.setVisibility(View.GONE);
        }
    }



}
