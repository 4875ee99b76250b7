/*
 * Builds one study card per word of a unit for a ViewPager, filling in its texts, example
 * sentence, synonym and image and wiring its buttons. Each instantiateItem call inflates a new
 * page and rebinds the ButterKnife fields to it, so those fields and currentItemView point at the
 * most recently created page, which is not necessarily the one on screen. Taps go either to the
 * StudyItemListener, for navigation, playback, sharing and image requests, or to the presenter,
 * for saving levels, hard-word flags and progress. Choosing a level saves the word and, after a
 * half-second timer, asks the listener for the next word. setListener must be called before pages
 * are built, because instantiateItem calls the listener whenever a word has an example.
 */
package com.valvidor.vocabbuilder.ui.study;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.alarm.AppUtils;
import app.alarm.DialogHelper;
import app.alarm.ListUtils;
import app.alarm.TooltipBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.word.WordConjugator;
import util.word.WordResult;
import ui.span.SpanLinkMovementMethod;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import wordfile.WordFileCallbackHolder;
import wordfile.WordFileSource;

public class StudyPagerAdapter extends PagerAdapter {

    /**
     * Package the unit belongs to; its user flag picks the image placeholder, enables the
     * add-image tap and decides whether a failed image load shows the hint.
     */
    private Paket paket;
    /**
     * Unit whose words are shown; it is passed back to the presenter each time progress is saved.
     */
    Unit unit;
    private Context context;
    /**
     * Read from the unit once in the constructor; page positions index directly into this list, so
     * its size is the page count.
     */
    private List<Word> words;
    private StudyView<WordFileCallbackHolder, WordFileSource> presenter;
    /**
     * Searched by tag to find a page's hard-word icon, and checked for window attachment before
     * the timer advances.
     */
    private ViewPager viewPager;
    /**
     * Root of the page inflated last; selectLevelLayout looks up the level layouts inside it, so
     * it must be assigned before that call.
     */
    private ViewGroup currentItemView;
    private StudyItemListener listener;
    /**
     * Its mode is passed along whenever progress is saved.
     */
    private StudySession session;
    /**
     * Created lazily by getImageLoader and reused for every page.
     */
    private Picasso imageLoader;
    /**
     * Pending auto-advance after a level choice; a new choice disposes the previous one before
     * starting its own.
     */
    private Disposable levelTimer;

    /**
     * The view fields below are reassigned to each newly inflated page by ButterKnife.bind in
     * instantiateItem.
     */
    @BindView(R.id.kelime_example_eng)
    TextView kelimeExampleEng;

    @BindView(R.id.example_turkce)
    TextView exampleTurkce;

    @BindView(R.id.synonym1)
    TextView synonym1;

    @BindView(R.id.kelimeVeIng)
    TextView kelimeVeIng;

    @BindView(R.id.seslendir_eng)
    AppCompatImageView seslendirEng;

    @BindView(R.id.kelimeTr)
    TextView kelimeTr;

    @BindView(R.id.kelime_resmi)
    ImageView kelimeResmi;

    @BindView(R.id.hataBildir)
    AppCompatImageView hataBildir;

    @BindView(R.id.zorKelimeEkle)
    AppCompatImageView zorKelimeEkleImg;

    @BindView(R.id.sonraki)
    ImageView nextWordImg;

    @BindView(R.id.onceki)
    ImageView previousWordImg;
    @BindView(R.id.img_level)
    ImageView imgLevel;

    @BindView(R.id.line)
    View dashedLine;

    /**
     * Keeps references to its arguments; the listener is not among them and is set separately
     * through setListener.
     */
    StudyPagerAdapter(Paket paket, Unit unit, Context context, StudyView<WordFileCallbackHolder, WordFileSource> presenter, ViewPager viewPager, StudySession session) {
        this.paket = paket;
        this.unit = unit;
        this.context = context;
        this.presenter = presenter;
        this.words = unit.getWords();
        this.viewPager = viewPager;
        this.session = session;
    }

    public void setListener(StudyItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One page per word; a unit with no words gives zero pages.
        return words.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Defers to PagerAdapter, which reports every page as unchanged, so notifyDataSetChanged
        // does not rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; the view is added to the container only at the end, after
        // all setup.
        currentItemView = (ViewGroup) LayoutInflater
                .from(context)
                .inflate(R.layout.view_pager_item_study, container, false);
        // Points the shared view fields at this page, replacing the previous page's bindings.
        ButterKnife.bind(this, currentItemView);

        Word currentWord = words.get(position);
        // Tags carrying the word id let these views be found later with findViewWithTag.
        kelimeResmi.setTag("w_" + currentWord.getKelimeId());
        kelimeTr.setTag("tr_" + currentWord.getKelimeId());
        if (currentWord.getPosId() > 0)
            Timber.i("word: " + currentWord.getEng() + " | posId: " + String.valueOf(currentWord.getPosId()));
        // Level choices offered on the card, in the order baby, learn, brain; each gets the same
        // click and long-click handlers.
        List<LinearLayout> learnLayouts = new ArrayList<>();
        learnLayouts.add((LinearLayout) currentItemView.findViewById(R.id.babyLayout));
        learnLayouts.add((LinearLayout) currentItemView.findViewById(R.id.learnLayout));
        learnLayouts.add((LinearLayout) currentItemView.findViewById(R.id.brainLayout));

        //region ATTACH LISTENERS
        hataBildir.setOnClickListener(view -> reportWordError(currentWord, view));

        // The arrow buttons are only made visible and given handlers when remote config enables
        // word navigation.
        if (presenter.getRemoteConfig().isWordNavigationEnabled()) {
            nextWordImg.setVisibility(View.VISIBLE);
            previousWordImg.setVisibility(View.VISIBLE);
            nextWordImg.setOnClickListener(view -> onNextWordClick(view));
            previousWordImg.setOnClickListener(view -> onPreviousWordClick(view));
        }

        // The icon reflects the stored hard-word flag at the moment the page is built.
        if (currentWord.isHardWord())
            zorKelimeEkleImg.setImageResource(R.drawable.ic_hard_words_bolt_image_check_colored);
        else
            zorKelimeEkleImg.setImageResource(R.drawable.ic_hard_words_bolt_image_normal);

        // The position tag lets onHardWordClick find this exact icon through the pager, since by
        // then the shared field may belong to another page.
        zorKelimeEkleImg.setTag("hard" + position);
        zorKelimeEkleImg.setOnClickListener(view -> onHardWordClick(position, currentWord, view));
        zorKelimeEkleImg.setOnLongClickListener(view -> onHardWordLongClick(view));
        seslendirEng.setOnClickListener(view -> onPronounceClick(view));

        // The lambdas capture this page's word and layout list, so handlers act on the right word
        // even after the fields are rebound.
        for (LinearLayout layout : learnLayouts) {
            layout.setOnClickListener(view -> onLevelClick(learnLayouts, currentWord, view));
            layout.setOnLongClickListener(view -> onLevelLongClick(layout, view));
        }
        //endregion ATTACH LISTENERS

        selectLevelLayout(currentWord);
        WordConjugator wordConjugator = new WordConjugator();
        // The matched word from this lookup is what highlightWord marks in the example sentence.
        WordResult wordResult = wordConjugator.lookup(currentWord.getSentenceForStudy(), currentWord.getEng());
        String exampleEngHtml = "";
        // The highlight is only built when an example exists; otherwise the HTML stays empty and
        // is never displayed.
        if (currentWord.getExample() != null)
            exampleEngHtml = highlightWord(ListUtils.clean(currentWord.getSentenceForStudy()), wordResult.getMatchedWord());


        kelimeVeIng.setText(ListUtils.clean(currentWord.getEng()));
        kelimeTr.setText(ListUtils.clean(currentWord.getTr()));
        kelimeVeIng.setOnClickListener(view -> onWordInfoClick(currentWord, view));

        // Blank checks hide the English example, the translated example together with its dashed
        // line, and the synonym's parent row.
        setVisibilityIfNotBlank(currentWord.getExample(), kelimeExampleEng);
        setVisibilityIfNotBlank(currentWord.getExampleTr(), exampleTurkce);
        setVisibilityIfNotBlank(currentWord.getExampleTr(), dashedLine);
        View parent = (View) synonym1.getParent();
        setVisibilityIfNotBlank(currentWord.getSynonym(), parent);
        if (currentWord.getSynonym() != null)
            synonym1.setText(currentWord.getSynonym());


        if (currentWord.getExampleTr() != null)
            exampleTurkce.setText(ListUtils.clean(currentWord.getExampleTr()));

        // The large-text preference moves both candidate sizes up one step.
        int engExFontRes = presenter.getVoicePreferences().isLargeTextEnabled() ? R.dimen.sp_19 : R.dimen.sp_17;
        int tlExFontRes = presenter.getVoicePreferences().isLargeTextEnabled() ? R.dimen.sp_17 : R.dimen.sp_15;
        if (currentWord.getExample() != null) {
            // Sentences over 120 characters use the smaller size for both lines; for example, with
            // large text on, a 130-character sentence gets sp_17 instead of sp_19.
            if (currentWord.getSentenceForStudy().length() > 120) {
                kelimeExampleEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(tlExFontRes));
                exampleTurkce.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(tlExFontRes));
            } else {
                kelimeExampleEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(engExFontRes));
                exampleTurkce.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(engExFontRes));
            }

            kelimeExampleEng.setText(Html.fromHtml(exampleEngHtml));
            // The listener makes the sentence's words tappable; the SpanLinkMovementMethod set
            // next lets those spans receive taps.
            listener.makeWordsClickable(kelimeExampleEng, currentWord.getSentenceForStudy());
        }


        kelimeExampleEng.setMovementMethod(new SpanLinkMovementMethod());

        // User packages get an add-image placeholder and, when no image file exists yet, a tap
        // that asks the listener for an image.
        boolean isFree = paket.isUserPaket();
        int placeholderImg = isFree ? R.drawable.add_image_user_words : R.drawable.ic_placeholder;
        // kelimenin imajı olsa bile belki de imaj yok
        if (isFree && !AppUtils.wordImageExists(context, currentWord.getPaketId(), currentWord.getImage()))
            kelimeResmi.setOnClickListener(view -> onAddImageClick(currentWord, view));
        // One Picasso instance is shared by all pages; its failure listener checks the package, so
        // only user packages show the add-image hint.
        Picasso picasso = getImageLoader();
        // Uses the stored image file when the package's images are on the device, otherwise loads
        // by package id and image name; both fall back to the placeholder on error.
        if (AppUtils.hasWordImages(context, currentWord.getPaketId()))
            picasso.load(new File(AppUtils.getWordImagePath(context, currentWord))).fit()
                    .error(placeholderImg)
                    .placeholder(placeholderImg)
                    .into(kelimeResmi);
        else
            picasso.load("https://wordcards.example/data/" + currentWord.getPaketId() + "/" + currentWord.getImage() + ".vocab")
                    .fit()
                    .error(placeholderImg)
                    .placeholder(placeholderImg)
                    .into(kelimeResmi);

        // The tooltip is skipped unless the container belongs to an activity that is neither
        // finishing nor destroyed.
        Context tooltipContext = container.getContext();
        if (tooltipContext instanceof Activity) {
            final Activity tooltipActivity = (Activity) tooltipContext;
            if (!tooltipActivity.isFinishing() && !tooltipActivity.isDestroyed()) {
                TooltipBuilder tooltipBuilder = new TooltipBuilder(context);
                tooltipBuilder.showTooltip(currentItemView.findViewById(R.id.brain), TooltipBuilder.TooltipPosition.TOP, "is_click_learning_levels_in_study_tooltip_shown", "Kelimeyi hatırlama düzeyine göre üç seviyeden birine dokunarak ilerleyebilirsin. Örneğin kelimeyi öğrendiysen bu butona dokun.", 15000L, R.style.ToolTipAltStyle);
            }
        }
        // The level image is hidden on every newly built page.
        imgLevel.setVisibility(View.GONE);
        // The page is attached only after all setup and returned as its own key for
        // isViewFromObject.
        container.addView(currentItemView);
        return currentItemView;
    }

    /**
     * Wraps each whole-word, case-insensitive match in red bold font tags for Html.fromHtml, while
     * quote and quoteReplacement keep regex symbols and dollar signs literal. For example, "Run,
     * run fast" with the word "run" gets both matches wrapped, each written as the lowercase
     * "run", because the replacement uses wordToHighlight rather than the matched text.
     */
    private String highlightWord(String sentence, String wordToHighlight) {
        return Pattern.compile("\\b" + Pattern.quote(wordToHighlight) + "\\b", Pattern.CASE_INSENSITIVE).matcher(sentence)
                .replaceAll(Matcher.quoteReplacement("<font color=\"red\"><b>" + wordToHighlight + "</b></font>"));
    }

    /**
     * Called when a word leaves the brain level: it notifies the listener and then has the
     * presenter reload.
     */
    private void refreshProgress() {
        listener.onDictionaryClosed();
        presenter.refresh();
    }

    /**
     * Restores a level's unselected look: the border on child 0 and the normal text style on child
     * 1, which must be a TextView; a null layout is skipped.
     */
    private void resetLevelLayout(LinearLayout layout) {
        if (layout != null) {
            layout.getChildAt(0).setBackgroundResource(R.drawable.ogrenme_seviye_border);
            ((TextView) layout.getChildAt(1)).setTextAppearance(R.style.fontForLearningLevelNormal);
        }
    }

    /**
     * Treats null, the empty string and strings of exactly one or two spaces as blank; any other
     * text, including three spaces or a tab, counts as content.
     */
    private void setVisibilityIfNotBlank(String field, View target) {
        if (field == null || field.equals("") || field.equals(" ") || field.equals("  ")) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
        }
    }

    private void updateTranslations(Map translationsMap) {
        presenter.setTranslations(translationsMap);
    }

    /**
     * Opens the report dialog; any translations it returns are handed to the presenter.
     */
    private void reportWordError(Word word, View view) {
        new DialogHelper(context).showReportMistakeDialog(word, t -> updateTranslations(t));

    }

    private void onAddImageClick(Word word, View view) {
        listener.requestWordImage(word);
    }

    /**
     * Builds one Picasso whose failure listener reads the package flag when a load fails, not when
     * the loader is created.
     */
    private Picasso getImageLoader() {
        if (imageLoader == null)
            imageLoader = new Picasso.Builder(context)
                    .listener((picasso1, uri, exception) -> onImageLoadFailed(paket.isUserPaket(), picasso1, uri, exception))
                    .build();
        return imageLoader;
    }

    /**
     * Only user packages show the add-image hint after a failed load.
     */
    private void onImageLoadFailed(boolean isUserPaket, Picasso picasso, Uri uri, Exception exception) {
        if (isUserPaket)
            showImageTooltip(kelimeResmi);
    }

    private void onNextWordClick(View view) {
        listener.nextWord();
    }

    private void onPreviousWordClick(View view) {
        listener.previousWord();
    }

    private void onHardWordClick(int position, Word currentWord, View view) {
        AppCompatImageView imgHardWord = (AppCompatImageView) viewPager.findViewWithTag("hard" + position);
        // The icon is chosen from the flag as it is before toggleHardWord runs.
        if (currentWord.isHardWord())
            imgHardWord.setImageResource(R.drawable.ic_hard_words_bolt_image_normal);
        else
            imgHardWord.setImageResource(R.drawable.ic_hard_words_bolt_image_check_colored);
        // The icon is updated before the presenter toggles and saves the flag.
        presenter.toggleHardWord(currentWord);
    }

    /**
     * Returning true consumes the long press, so the click handler does not also run when the
     * finger lifts.
     */
    private boolean onHardWordLongClick(View view) {
        presenter.getView().showCodedMessage("Zor kelimelere ekle", 1);
        return true;
    }

    private void onPronounceClick(View view) {
        listener.playCurrentWord();
    }

    /**
     * The clicked view is always one of the level layouts, so the cast holds.
     */
    private void onLevelClick(List<LinearLayout> learnLayouts, Word currentWord, View view) {
        onLevelSelected((LinearLayout) view, learnLayouts, currentWord);
    }

    /**
     * Shows a label for the long-pressed level layout; ids with no case get a generic label, and
     * returning true consumes the press.
     */
    private boolean onLevelLongClick(LinearLayout view, View clickedView) {
        String message;
        switch (view.getId()) {
            case R.id.learnLayout:
                message = "Öğreniyorum";
                break;
            case R.id.studyLayout:
                message = "Çoğu zaman hatırlıyorum";
                break;
            case R.id.babyLayout:
                message = "Yeni karşılaştım";
                break;
            case R.id.brainLayout:
                message = "Tamamen öğrendim";
                break;
            default:
                message = "Öğrenme seviyesi";
                break;
        }
        presenter.getView().showMessage(message);
        return true;
    }

    /**
     * Tapping the English word passes it to the listener for sharing.
     */
    private void onWordInfoClick(Word currentWord, View view) {
        listener.shareWord(currentWord);
    }

    /**
     * Highlights the chosen level, updates the word's level, saves the word and the unit's
     * progress, then restarts the auto-advance timer. Moving from brain to learn or baby calls
     * refreshProgress; moving into brain from any other level resets the listener's timer and
     * refreshes the presenter, while choosing brain again does neither. For example, a BRAIN word
     * tapped to baby triggers refreshProgress, becomes BABY and is saved.
     */
    @SuppressLint("CheckResult")
    private void onLevelSelected(LinearLayout selectedLayout, List<LinearLayout> layoutList, Word currentWord) {
        for (LinearLayout layout : layoutList) {
            resetLevelLayout(layout);
        }
        highlightLevelLayout(selectedLayout);
        // A layout id with no case leaves the level unchanged, but the word and progress are still
        // saved.
        switch (selectedLayout.getId()) {
            case R.id.learnLayout:
                if (currentWord.getLevel() == Word.Level.BRAIN) {
                    refreshProgress();
                }
                currentWord.setLevel(Word.Level.LEARN);
                break;
            case R.id.brainLayout:
                if (currentWord.getLevel() != Word.Level.BRAIN) {
                    listener.onTimerReset();
                    presenter.refresh();
                }
                currentWord.setLevel(Word.Level.BRAIN);
                break;
            case R.id.babyLayout:
                if (currentWord.getLevel() == Word.Level.BRAIN) {
                    refreshProgress();
                }
                currentWord.setLevel(Word.Level.BABY);
                break;
        }
        presenter.saveWord(currentWord);
        presenter.saveProgress(unit, session.getMode());


        // Disposing first means rapid taps advance only once, 500 ms after the last tap.
        if (levelTimer != null)
            levelTimer.dispose();
        // The delay runs on an io thread and delivers on the main thread, where the listener is
        // called.
        levelTimer = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong), throwable -> onTimerError(throwable));
    }

    private void onTimerTick(Long aLong) throws Exception {
        // Advancing is skipped once the pager has left the window, for example when the screen
        // closed during the delay.
        if (viewPager.isAttachedToWindow())
            listener.nextWord();
    }

    private void onTimerError(Throwable throwable) throws Exception {
        // Shows a generic message through the listener and logs the cause.
        listener.showMessage("Hata meydana geldi.");
        Timber.i(throwable.getLocalizedMessage());
    }

    /**
     * Marks a layout as chosen: the selected border on child 0 and the selected text style on
     * child 1.
     */
    private void highlightLevelLayout(LinearLayout selectedLayout) {
        selectedLayout.getChildAt(0).setBackgroundResource(R.drawable.ogrenme_seviye_border_secilen);
        ((TextView) selectedLayout.getChildAt(1)).setTextAppearance(R.style.fontForLearningLevelSelected);
    }

    /**
     * Highlights the stored level on a new page; STUDY and LEARN both map to the learn layout, and
     * any other level highlights nothing.
     */
    private void selectLevelLayout(Word currentWord) {
        switch (currentWord.getLevel()) {
            case BABY:
                highlightLevelLayout((LinearLayout) currentItemView.findViewById(R.id.babyLayout));
                break;
            case STUDY:
                highlightLevelLayout((LinearLayout) currentItemView.findViewById(R.id.learnLayout));
                break;
            case LEARN:
                highlightLevelLayout((LinearLayout) currentItemView.findViewById(R.id.learnLayout));
                break;
            case BRAIN:
                highlightLevelLayout((LinearLayout) currentItemView.findViewById(R.id.brainLayout));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the add-image hint through DialogHelper under its own preference key.
     */
    private void showImageTooltip(ImageView targetView) {
        DialogHelper dh = new DialogHelper(context);
        dh.showHintDialog("Görseli olmayan kelimelere görsel eklemek için +'ya dokun.", "is_add_image_tooltip_shown_study", 100);
    }

    /**
     * Removes the page's root view from the pager; nothing else is released.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Callbacks the hosting screen supplies through setListener for navigation, playback, sharing,
     * image requests and messages.
     */
    public interface StudyItemListener {
        void previousWord();

        void nextWord();

        void onDictionaryClosed();

        void requestWordImage(Word currentWord);

        void onTimerReset();

        void showMessage(String message);

        void playCurrentWord();

        void shareWord(Word currentWord);

        void makeWordsClickable(TextView targetView, String sentence);
    }
}
