package com.valvidor.vocabbuilder.ui.other.search_word.add_word_fromsearch_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import app.di.ActivityComponent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.ui.common.BaseFragment;

import welrilor.ContentSource;
import welrilor.PaketListPresenter;
import welrilor.PaketListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * This class represents a fragment used to add a search result word to a paket.
 */
public class AddWordFromSearchFragment extends BaseFragment implements PaketListView {

    @BindView(R.id.spinner_paket)
    AppCompatSpinner spinnerPaket;

    @BindView(R.id.spinner_unit)
    Spinner spinnerUnit;

    @BindView(R.id.btn_kaydet)
    LinearLayout btnKaydet;

    private Word word;

    private Paket paket;

    @Inject
    PaketListPresenter<PaketListView, ContentSource> presenter;

    private OnWordSavedListener listener;

    /**
     * Compares by unit id so that showUnits can sort units in reverse order.
     */
    private static int compareUnitIds(Unit o1, Unit o2) {
        return Integer.compare(o1.getUnitId(), o2.getUnitId());
    }

    private void onSaveClicked(View v) {
        // Saves the word with whatever paket and unit ids the spinners last wrote into it.
        presenter.saveWord(word);
    }

    @Override
    protected void initViews(View v) {
        // The presenter answers through showPakets, which fills the paket spinner.
        presenter.loadPakets();

        btnKaydet.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Shows a list of pakets in a spinner and sets the listener for item selection.
     *
     * @param pakets A List of pakets to be shown in the spinner.
     */
    @Override
    public void showPakets(List<Paket> pakets) {
        String[] paketTitles = new String[pakets.size()];

        for (int i = 0; i < pakets.size(); i++) {
            paketTitles[i] = pakets.get(i).getPaketTitle();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, paketTitles);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_search);
        spinnerPaket.setAdapter(adapter);

        spinnerPaket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android calls this for the first item once the adapter is set, so the first
                // paket is applied without any user action.
                paket = pakets.get(position);

                word.setPaketId(paket.getPaketId());
                // Each paket selection gives the word a new image name from the current time in
                // milliseconds, for example "1700000000000".
                word.setImage(String.valueOf(new Date().getTime()));

                // The presenter answers through showUnits, which resets the unit choice for the
                // new paket.
                presenter.loadUnits(paket.getPaketId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showError("Bir paket seçmediniz.");
            }
        });
    }

    /**
     * Shows a list of units in a spinner, sorted by descending unit id, and sets the listener for item selection.
     *
     * @param units A List of units to be shown in the spinner.
     */
    @Override
    public void showUnits(List<Unit> units) {
        // Sorts the given list in place, highest unit id first.
        Collections.sort(units, ((Comparator<Unit>) (o1, o2) -> compareUnitIds(o1, o2)).reversed());

        String[] unitTitles = new String[units.size()];
        for (int i = 0; i < units.size(); i++) {
            unitTitles[i] = units.get(i).getUnitTitle();
        }

        // Preselects the highest unit id. An empty list throws IndexOutOfBoundsException here.
        word.setUnitId(units.get(0).getUnitId());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, unitTitles);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_search);
        spinnerUnit.setAdapter(adapter);

        spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                word.setUnitId(units.get(position).getUnitId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reads the word to be added from the fragment's arguments.
     *
     * @param savedInstanceState A Bundle object containing the fragment's previously saved state, or null if there is no such state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The word must arrive as the "word" parcelable argument; the spinner listeners and
            // the save button all write to or save it.
            word = getArguments().getParcelable("word");
        }
    }

    /**
     * Inflates the layout of the fragment, injects dependencies, binds the views and attaches the presenter.
     *
     * @param inflater           A LayoutInflater object that can be used to inflate any views in the fragment's layout.
     * @param container          A ViewGroup object that is the parent view of the fragment's layout, or null if there is no such view.
     * @param savedInstanceState A Bundle object containing the fragment's previously saved state, or null if there is no such state.
     * @return The View for the fragment's layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_word_from_search, container, false);

        ActivityComponent component = getActivityComponent();
        // With no activity component, injection, view binding and presenter attachment are all
        // skipped.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, v));
            presenter.attachView(this);
        }

        return v;
    }

    /**
     * Shows a message and calls the onSaved method of the listener, if one is set, when the word is saved.
     */
    @Override
    public void showWordSaved() {
        showMessage("Kelime kaydedildi.");
        if (listener != null) listener.onSaved();
    }

    /**
     * Listener notified when the search result word has been saved.
     */
    public interface OnWordSavedListener {

        /**
         * Called when the word is saved.
         */
        void onSaved();
    }
}
