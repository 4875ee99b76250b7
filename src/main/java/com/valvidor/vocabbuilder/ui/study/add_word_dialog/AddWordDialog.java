/*
 * Dialog for adding a Word: the word arrives in the "word" argument, and the presenter loads
 * pakets, units and word details while the dialog fills its spinners and edit texts. Picking a
 * paket sets the word's paket id and image value and loads that paket's units. showUnits then
 * picks the first unit, shows the word's texts and fetches an example sentence, which is fetched
 * again whenever the English field loses focus. Save copies the edit texts into the same Word
 * object and hands it to the presenter, which is attached in onCreateView and detached in
 * onDestroyView.
 */
package com.valvidor.vocabbuilder.ui.study.add_word_dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import app.alarm.WordCallback;
import app.di.ActivityComponent;
import app.mvp.BaseDialog;
import app.word.entry.WordDataSource;
import app.word.entry.WordEntryPresenter;
import app.word.entry.WordEntryView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class AddWordDialog extends BaseDialog implements WordEntryView, View.OnFocusChangeListener {

    @BindView(R.id.spinner_unit)
    Spinner spinnerUnit;
    @BindView(R.id.progressCumleGetir)
    ProgressBar progressCumleGetir;
    @BindView(R.id.kelimeEng)
    EditText kelimeEngEdt;
    @BindView(R.id.kelimeTur)
    EditText kelimeTurEdt;
    @BindView(R.id.exampleSentence)
    EditText exampleSentenceEdt;
    @BindView(R.id.exampleSentenceTr)
    EditText exampleSentenceTrEdt;
    @BindView(R.id.btn_kaydet)
    Button btnKaydet;
    @BindView(R.id.spinner_paket)
    AppCompatSpinner spinnerPaket;

    /**
     * Injected in onCreateView when an ActivityComponent is available; every data request in this
     * dialog goes through it.
     */
    @Inject
    WordEntryPresenter<WordEntryView, WordDataSource> presenter;

    /**
     * The Word from the arguments, changed in place by spinner choices, showUnits and save, and
     * passed to the presenter as that same object.
     */
    private Word word;
    /**
     * Last paket chosen in the paket spinner; null until the first selection.
     */
    private Paket selectedPaket;

    @Override
    protected void initViews(View v) {
        // Requests the paket list as soon as the views are ready; the save button reads the field
        // texts only when tapped.
        presenter.loadPakets();
        btnKaydet.setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        // The spinners set the paket and unit; the texts are read back from the edit texts.
        word.setEng(kelimeEngEdt.getText().toString());
        word.setTr(kelimeTurEdt.getText().toString());
        word.setExample(exampleSentenceEdt.getText().toString());
        word.setExampleTr(exampleSentenceTrEdt.getText().toString());
        presenter.saveWord(word);
    }

    /**
     * Asks Play Services to update the security provider. A repairable error shows the Play
     * Services error dialog for the given activity with request code 0; if Play Services is
     * missing, only a log line is written and the dialog continues.
     */
    private void installSecurityProvider(Activity activity) {
        try {
            ProviderInstaller.installIfNeeded(getContext());
        } catch (GooglePlayServicesRepairableException rE) {
            GooglePlayServicesUtil.getErrorDialog(rE.getConnectionStatusCode(), activity, 0).show();
        } catch (GooglePlayServicesNotAvailableException gE) {
            Log.e("SecurityException", "Google Play Services not available.");
        }
    }


    @Override
    public void showLoading() {
        // Clears the example field and its hint and empties kelimeTurEdt, then shows the progress
        // bar that fetchExampleSentence's callbacks hide again.
        exampleSentenceEdt.setHint("");
        exampleSentenceEdt.setText("");
        kelimeTurEdt.setText("");
        progressCumleGetir.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPakets(List<Paket> pakets) {
        // Spinner rows show paket titles in list order, so a spinner position is also the index
        // into pakets.
        final String[] paketIds = new String[pakets.size()];

        for (int i = 0; i < pakets.size(); i++) {
            paketIds[i] = (pakets.get(i).getPaketTitle());
        }

        ArrayAdapter<String> paketIdAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, paketIds);
        paketIdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPaket.setAdapter(paketIdAdapter);
        spinnerPaket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Each paket selection resets the word's paket id, stores the current time in
                // milliseconds as a string in the word's image field, and requests that paket's
                // units.
                selectedPaket = pakets.get(position);
                word.setPaketId(selectedPaket.getPaketId());
                long tsLong = new Date().getTime();

                word.setImage(String.valueOf(tsLong));

                presenter.loadUnits(selectedPaket.getPaketId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Shows an error through showError when the selection is cleared.
                showError("Bir paket seçmediniz.");
            }

        });

    }

    @Override
    public void showUnits(List<Unit> units) {
        final String[] unitTitles = new String[units.size()];

        for (int i = 0; i < units.size(); i++) {
            unitTitles[i] = units.get(i).getUnitTitle();
        }

        // The first unit is the default until the user picks another, and an empty units list
        // throws at units.get(0). The word's current texts then go into the fields and an example
        // sentence is fetched for its English text.
        word.setUnitId(units.get(0).getUnitId());
        kelimeEngEdt.setText(word.getEng());
        kelimeTurEdt.setText(word.getTr());
        fetchExampleSentence(word.getEng());

        ArrayAdapter<String> unitListAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, unitTitles);
        unitListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerUnit.setAdapter(unitListAdapter);
        spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Positions match the units list because the titles were built in its order.
                word.setUnitId(units.get(position).getUnitId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    @Override
    public void closeDialog() {
        // Dismisses through BaseDialog with the "AddWordDialog" tag; onCancel also ends up here.
        super.dismissDialog("AddWordDialog");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        closeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The word must be passed as a Parcelable under "word"; if no arguments were set,
        // getArguments() returns null and this line throws.
        word = getArguments().getParcelable("word");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_add_word, container, false);

        // Runs on every view creation, before injection and view binding.
        installSecurityProvider(getActivity());

        ActivityComponent component = getNavigator();

        // Injection, ButterKnife binding and attaching the presenter happen only when a component
        // is available; the focus listener below is set either way.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            presenter.attachView(this);
        }
        kelimeEngEdt.setOnFocusChangeListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the views.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only loss of focus on the English field triggers a fetch, using its trimmed text.
        if (v.getId() == R.id.kelimeEng && !hasFocus) {

            fetchExampleSentence(kelimeEngEdt.getText().toString().trim());

        }
    }

     public void fetchExampleSentence(String eng) {
        // Spaces become hyphens before the lookup, so "look up" is requested as "look-up"; tabs
        // and other whitespace are kept.
        eng = eng.replaceAll(" ", "-");
        presenter.fetchWordDetails(eng, new WordCallback() {
            @Override
            public void onError(String msg) {
                // Both callbacks hide the progress bar with INVISIBLE, which keeps its layout
                // space.
                progressCumleGetir.setVisibility(View.INVISIBLE);
                showMessage(msg);
            }

            @Override
            public void onSuccess(ResponseObjects.WordDetailsResponse result) {
                progressCumleGetir.setVisibility(View.INVISIBLE);
                exampleSentenceEdt.setText(result.getExample());
                // The getExampleTr and getTr values are parsed as HTML and shown as plain text,
                // while getExample is shown as received.
                String exampleTr = Html.fromHtml(result.getExampleTr()).toString();
                exampleSentenceTrEdt.setText(exampleTr);
                String trTranslation = Html.fromHtml(result.getTr()).toString();
                kelimeTurEdt.setText(trTranslation);
            }
        });
    }
}
