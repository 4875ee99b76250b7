/*
 * Shows a dictionary entry for one word and its example sentence in a themed bottom-sheet layout,
 * and reports user actions to the host Activity through DictionaryListener. onCreate reads the
 * word and sentence from the arguments, onCreateView injects the presenter and binds the views,
 * and initViews starts the look-up: with a connection it fetches WordDetails off the UI thread,
 * otherwise it goes straight to onWordDetailsLoaded with null. onWordDetailsLoaded picks a
 * presenter query from isProgressShowing() and isUserPremium(). showWordResult, the WordLookupView
 * callback, fills the views, builds currentWord and wires the click handlers that use it.
 * wordDetailsLookup is the one subscription held, and onDestroy disposes it.
 */
package com.valvidor.vocabbuilder.ui.study.look_up_word_fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.alarm.ListUtils;
import app.alarm.TooltipBuilder;
import app.ui.common.BaseFragment;
import app.di.ActivityComponent;
import dictionary.DictionaryService;
import dictionary.WordDetails;
import app.lookup.WordLookupModel;
import app.lookup.WordLookupPresenter;
import app.lookup.WordLookupView;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import settings.AppSettings;
import theme.ThemeHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.network.ResponseObjects.WordLookupResponse;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.custom_view.MaxHeightRecyclerView;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

public class LookUpWordFragment extends BaseFragment implements WordLookupView {

    @BindView(R.id.lay_dictionary)
    ConstraintLayout layDictionary;

    @BindView(R.id.sozlukEng)
    TextView sozlukEng;

    @BindView(R.id.sozlukTr)
    TextView sozlukTr;

    @BindView(R.id.sozlukEngDef)
    TextView sozlukEngDef;

    @BindView(R.id.img_close)
    ImageView imgCloseDictionary;

    @BindView(R.id.lay_offline)
    LinearLayout layOffline;

    @BindView(R.id.txt_error)
    TextView txtError;

    @BindView(R.id.lay_error)
    LinearLayout layError;

    @BindView(R.id.lay_cefr_and_oxford)
    ConstraintLayout layCefrAndOxford;

    @BindView(R.id.txt_cefr)
    TextView txtCefr;

    @BindView(R.id.txt_oxford)
    TextView txtOxford;

    @BindView(R.id.img_speaker)
    ImageView imgSpeaker;

    @BindView(R.id.txt_part_of_speech)
    TextView txtPartOfSpeech;

    @BindView(R.id.addToWords)
    ImageView addToWords;

    @BindView(R.id.lay_container)
    LinearLayout layContainer;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.txt_title_more_results)
    TextView txtMoreRresultTitle;

    @BindView(R.id.lay_title_more_results)
    LinearLayout layTitleMoreResults;

    @BindView(R.id.lay_more_result)
    LinearLayout layMoreResult;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.lay_more_result_root)
    ConstraintLayout layMoreResultRoot;

    @BindView(R.id.recyclerView)
    MaxHeightRecyclerView recyclerView;

    /**
     * Package-private, like layoutManager, so field injection and LookUpWordFragmentInjector can
     * assign it directly.
     */
    @Inject
    WordLookupPresenter<WordLookupView, WordLookupModel> presenter;

    @Inject
    LinearLayoutManager layoutManager;

    /**
     * Null until onAttach; initViews does nothing while it is null.
     */
    private DictionaryListener listener;

    /**
     * The Activity this instance is attached to. onAttach sets it, and the listener, from the
     * attach context, so a fragment restored into a new Activity reports to that one.
     */
    private Activity hostActivity;

    /**
     * Set from the "word" argument in onCreate; it is the fallback query when no WordDetails
     * arrive.
     */
    private String word;

    private String exampleSentence;

    /**
     * Built in showWordResult on a successful result; the speaker and add handlers that read it
     * are attached only after it is built.
     */
    private Word currentWord;

    /**
     * Read from the presenter in onCreateView; showWordResult checks it to decide whether the
     * English definition is shown.
     */
    private AppSettings settings;

    private Disposable wordDetailsLookup;

    /**
     * If the host Activity does not implement DictionaryListener, the cast in onAttach throws
     * ClassCastException.
     */
    public static LookUpWordFragment newInstance(String word, String sentence, Activity a) {
        LookUpWordFragment fragment = new LookUpWordFragment();
        fragment.hostActivity = a;
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; arguments survive fragment recreation,
        // while the plain fields do not.
        args.putString("word", word);
        args.putString("exampleSentence", sentence);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViews(View view) {
        // Without a listener the view stays as inflated: no loading state, no close handler and no
        // look-up.
        if (listener == null)
            return;
        showLoading();
        imgCloseDictionary.setOnClickListener(this::onCloseClicked);

        // isConnected() chooses between an online details fetch and the offline path, where null
        // stands for "no details".
        if (DictionaryService.getInstance().isConnected()) {
            try {
                // The fetch runs on the io scheduler and is delivered on the UI scheduler, because
                // onWordDetailsLoaded touches views. A failed fetch falls back to the raw word too.
                wordDetailsLookup = DictionaryService.getInstance().lookupWordDetails(word, exampleSentence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWordDetailsLoaded, error -> onWordDetailsLoaded(null));
            } catch (IOException ex) {
                // An IOException from starting the request is rethrown unchecked, so it leaves
                // initViews instead of reaching the null fallback.
                throw new RuntimeException(ex);
            }
        } else {
            onWordDetailsLoaded(null);
        }
    }

    @Override
    public void showError2(String error) {
        showMessage(error);
    }

    @Override
    public void onDestroy() {
        // The look-up is disposed before the base unbinds the views it would fill.
        if (wordDetailsLookup != null) wordDetailsLookup.dispose();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException when the attach context is not an Activity.
        hostActivity = (Activity) context;
        listener = (DictionaryListener) hostActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, word and exampleSentence stay null and are passed on to the look-ups
        // as null.
        if (getArguments() != null) {
            word = getArguments().getString("word");
            exampleSentence = getArguments().getString("exampleSentence");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned over a ContextThemeWrapper, so the layout is inflated with the
        // theme ThemeHelper reports instead of the Activity's own.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), new ThemeHelper(getContext()).getCurrentTheme().getStyleRes());
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        final View root = localInflater.inflate(R.layout.bottom_sheet_sozluk, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection, binding and attachView run only when the component exists; attachView comes
        // after binding so view callbacks find bound fields.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, root));
            presenter.attachView(this);
        }
        settings = presenter.getVoicePreferences();
        return root;
    }

    private void onAddToWordsClicked(View v) {
        // currentWord goes to the listener only when isProgressShowing() is true; otherwise a
        // coded message with code 1 is shown instead.
        if (isProgressShowing()) {
            listener.onAddWordRequested(currentWord);
        } else {
            showCodedMessage("Kelime detaylarının alınabilmesi için internete bağlı olmanız gerekir.", 1);
        }
    }

    private boolean onAddToWordsLongClicked(View v) {
        showMessage("Kelimeyi kendi oluşturduğunuz paketlerden birisine ekleyin.");
        // Returning true consumes the long press, so the click listener does not fire on release.
        return true;
    }

    private void onCloseClicked(View v) {
        // Closing is reported as onSaved; the fragment does not remove itself.
        listener.onSaved();
    }

    private void onResultSelected(final WordLookupResponse.TranslationItem item) {
        showMessage(item.getTurkish());
    }

    private void onWordDetailsLoaded(WordDetails details) {
        showLoading();
        // Three paths: if isProgressShowing() is true, the presenter looks up examples with the
        // details' word and pos, or with the raw word and pos 0. Otherwise premium users get a
        // pos-specific or plain word look-up, and others get the offline-dictionary premium
        // screen. Example: details null and a non-premium user under the false branch lead to
        // openScreen with WarningType.DICTIONARY.
        if (isProgressShowing()) {
            // onContentReady fires before the presenter query, so the host hears it before any
            // result; showWordResult fires it again on success.
            listener.onContentReady();
            if (details != null)
                presenter.lookupExamples(details.getWord(), exampleSentence, details.getPos());
            else
                presenter.lookupExamples(word, exampleSentence, 0);
        } else {
            if (presenter.isUserPremium()) {
                listener.onContentReady();
                if (details != null)
                    presenter.lookupWordByPos(details.getWord(), details.getPos());
                else
                    presenter.lookupWord(word);
            } else {
                openScreen(R.string.premium_msg_offline_dictionary, BaseActivity.WarningType.DICTIONARY);
            }
        }
    }

    private void showExtraResults(WordLookupResponse result) {
        // One translation hides the title, more than one shows it, and an empty list leaves it as
        // it was. Example: 3 translations make it VISIBLE.
        if (result.getTranslations().size() == 1)
            layTitleMoreResults.setVisibility(View.GONE);
        else if (result.getTranslations().size() > 1)
            layTitleMoreResults.setVisibility(View.VISIBLE);

        // A new adapter over the whole response is built on each call and replaces the previous
        // one.
        ExtraResultAdapter adapter = new ExtraResultAdapter(result, hostActivity.getApplicationContext(), recyclerView, isProgressShowing());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // re-measuring for them.
        recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen item views are kept for reuse without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // Selecting an extra result only shows its Turkish text as a message.
        adapter.setOnWordAddListener(this::onResultSelected);
    }

    private void showError() {
        // The not-found text is set only when isProgressShowing() is false; otherwise txtError
        // keeps the layout's text.
        if (!isProgressShowing())
            txtError.setText("Kelime çevrimdışı sözlükte bulunamadı.");
        // INVISIBLE rather than GONE, so the dictionary area keeps its space behind the error.
        layDictionary.setVisibility(View.INVISIBLE);
        layError.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    private void showLoading() {
        progress.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the dictionary area's space while loading; GONE collapses it.
        if (isProgressShowing())
            layDictionary.setVisibility(View.INVISIBLE);
        else
            layDictionary.setVisibility(View.GONE);
    }

    private void hideLoading() {
        // INVISIBLE rather than GONE, so the progress bar still takes up its space.
        progress.setVisibility(View.INVISIBLE);
        layDictionary.setVisibility(View.VISIBLE);
    }

    private void toggleMoreResults(View v) {
        // Only GONE counts as collapsed; any other visibility, INVISIBLE included, is collapsed on
        // this tap. The arrow and title text follow the new state.
        if (layMoreResult.getVisibility() == View.GONE) {
            layMoreResult.setVisibility(View.VISIBLE);
            imgArrow.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_arrow_down));
            txtMoreRresultTitle.setText("Daha az sonuç");
        } else {
            layMoreResult.setVisibility(View.GONE);
            imgArrow.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_arrow_right));
            txtMoreRresultTitle.setText("Daha fazla sonuç");
        }
    }

    private void onSpeakerClicked(View v) {
        // This handler is attached only after currentWord is assigned, so the listener receives
        // the current result's word.
        listener.onSpeakRequested(currentWord);
    }

    @Override
    public void showWordResult(WordLookupResponse response) {
        Timber.tag("#DICTIONARY 2").i("Türkçesi: " + response.getTranslations());
        // With isProgressShowing() false, the offline layout is shown and the CEFR/Oxford block
        // and English definition are hidden up front. The definition is never re-shown below,
        // while the CEFR/Oxford block can be.
        if (!isProgressShowing()) {
            layOffline.setVisibility(View.VISIBLE);
            layCefrAndOxford.setVisibility(View.GONE);
            sozlukEngDef.setVisibility(View.GONE);
        }
        // An error response goes to showError and skips everything below, including onContentReady
        // and hideLoading.
        if (response.isError()) {
            showError();
        } else {

            // More than one translation shows the expandable block and wires its title to
            // toggleMoreResults; with one or none the block is hidden.
            if (response.getTranslations().size() > 1) {
                layMoreResultRoot.setVisibility(View.VISIBLE);
                layTitleMoreResults.setOnClickListener(this::toggleMoreResults);
            } else
                layMoreResultRoot.setVisibility(View.GONE);

            WordLookupResponse.TranslationItem item = response.getFirstTranslation();

            showExtraResults(response);

            sozlukEng.setText(ListUtils.toDisplayText(response.getWord()));
            sozlukTr.setText(ListUtils.toDisplayText(item.getTurkish()));
            sozlukEngDef.setText("‣ " + ListUtils.toDisplayText(item.getEnglish()));

            // The definition is hidden when its display text is empty or the setting is off;
            // neither check re-shows it.
            if (ListUtils.toDisplayText(item.getEnglish()).isEmpty())
                sozlukEngDef.setVisibility(View.GONE);
            if (!settings.isEnglishDefinitionEnabled())
                sozlukEngDef.setVisibility(View.GONE);

            currentWord = new Word();
            currentWord.setEng(response.getWord());
            currentWord.setTr(item.getTurkish());
            // The id is the current time in milliseconds since the epoch.
            currentWord.setKelimeId(new Date().getTime());
            currentWord.setPosId(item.getPos());

            if (response.getOxford() != null) {
                if (!response.getOxford().isError()) {
                    layCefrAndOxford.setVisibility(View.VISIBLE);
                    txtCefr.setText(response.getOxford().getCefrLevel());
                    // A list value of 3000 shows "Oxford3000"; any other value, not only 5000,
                    // shows "Oxford5000". A null Oxford part leaves the block's visibility as set
                    // above.
                    txtOxford.setText(response.getOxford().getOxfordList() == 3000 ? "Oxford3000" : "Oxford5000");
                } else {
                    layCefrAndOxford.setVisibility(View.GONE);
                }
            }
            // A pos of 0 or below hides the label; positive values are named by
            // WordDetails.posName.
            if (item.getPos() > 0) {
                String pot = WordDetails.posName(item.getPos());
                txtPartOfSpeech.setVisibility(View.VISIBLE);
                txtPartOfSpeech.setText(pot);
            } else {
                txtPartOfSpeech.setVisibility(View.GONE);
            }

            // Handlers are attached only here, after currentWord exists, so speaker and add taps
            // do nothing before a successful result.
            imgSpeaker.setOnClickListener(this::onSpeakerClicked);
            addToWords.setOnClickListener(this::onAddToWordsClicked);
            addToWords.setOnLongClickListener(this::onAddToWordsLongClicked);

            // requireActivity throws when the fragment has no Activity, so the tooltip is shown
            // only while the fragment is added and its Activity is present.
            if (isAdded() && getActivity() != null) {
                new TooltipBuilder(requireActivity())
                        .show(addToWords,
                                TooltipBuilder.TooltipPosition.TOP,
                                "is_add_word_to_user_packages_tooltip_shown",
                                "Buraya dokunarak kelimeyi kendi oluşturduğun paketlerden birisine ekleyebilirsin.",
                                8 * 1000,
                                R.style.ToolTipStyleNormalBg);
            }

            // Loading ends only on this success path; showError sets its own progress state.
            listener.onContentReady();
            hideLoading();
        }
    }

    /**
     * Callbacks to the host Activity, which must implement this interface.
     */
    public interface DictionaryListener {

        void onContentReady();

        void onAddWordRequested(Word word);

        void onSaved();

        void onSpeakRequested(Word word);
    }
}
