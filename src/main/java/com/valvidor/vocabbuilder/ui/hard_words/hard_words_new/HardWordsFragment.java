/*
 * Shows the user's hard-word list in a RecyclerView and lets them start a study session from it.
 * After onCreateView injects dependencies, binds views and attaches the fragment to the presenter,
 * initViews asks the presenter for a HARD_WORDS session with FIRST_LOAD. The presenter answers
 * through showHardWords, which stores the list in hardWords, builds or updates the adapter and
 * toggles the empty layout. The generate_study menu item reads that stored list in
 * showOptionsDialog, collects a mode and word count, and startStudy hands them to the next
 * activity inside a new StudySession.
 */
package com.valvidor.vocabbuilder.ui.hard_words.hard_words_new;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.FetchDefaults;
import app.alarm.TooltipBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.hard_words.HardWordsAdapter;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.study.StudyActivity;

import app.di.ActivityComponent;
import app.privafen.HardWordsInteractor;
import app.privafen.HardWordsPresenterContract;
import app.privafen.HardWordsView;

import app.ui.common.BaseFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class HardWordsFragment extends BaseFragment implements HardWordsView,
        HardWordsAdapter.WordClickListener {


    @BindView(R.id.kelime_yok_layout)
    LinearLayout kelimeYokLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;

    @Inject
    HardWordsPresenterContract<HardWordsView, HardWordsInteractor> presenter;

    @Inject
    LinearLayoutManager layoutManager;

    private HardWordsAdapter adapter;
    private StudySession studySession;
    BottomSheetBehavior bottomSheetBehavior;
    private TextView tooltipAnchor;
    /**
     * Null until the presenter's first showHardWords call, which is why showOptionsDialog returns
     * early on null.
     */
    private List<HardWord> hardWords;

    /**
     * Two guards run before any dialog opens. An empty list shows one toast, one to four words
     * shows another, and only five or more words open the option sheet. Before the first load
     * arrives, a tap does nothing.
     */
    private void showOptionsDialog() {

        if (hardWords == null) {
            return;
        }
        if (hardWords.size() == 0) {
            showCodedMessage("Henüz hiç bir kelimeyi zor kelimelere eklemedin.", Toast.LENGTH_LONG);
            return;
        }
        if (hardWords.size() < 5) {
            showCodedMessage("Çalışabilmek için zor kelimelere en az 5 kelime ekle.", Toast.LENGTH_LONG);
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_hard_word_options_new, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(view);

        RadioGroup studyModeRg = dialog.findViewById(R.id.radio_group);
        RadioGroup wordCountRg = dialog.findViewById(R.id.radio_group_top);
        LinearLayout studyNowLayout = dialog.findViewById(R.id.lay_generate_study);


        // AtomicInteger serves as a mutable holder, because the lambdas can only capture
        // effectively final locals. The value 1 applies if the user never touches the group.
        final AtomicInteger studyMode = new AtomicInteger(1);
        studyModeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio1) {
                studyMode.set(1);
            } else if (checkedId == R.id.radio2) {
                studyMode.set(2);
            } else {
                studyMode.set(3);
            }
        });

        final AtomicInteger wordCount = new AtomicInteger(10);
        // Ids outside the four listed leave the previous count. For example, choosing the second
        // mode and the 50-word option leads to startStudy(50, 2).
        wordCountRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.word_count_radio1) {
                wordCount.set(10);
            } else if (checkedId == R.id.word_count_radio2) {
                wordCount.set(20);
            } else if (checkedId == R.id.word_count_radio3) {
                wordCount.set(50);
            } else if (checkedId == R.id.word_count_radio4) {
                wordCount.set(100);
            }
        });

        // The dialog lookup can return null if the inflated layout lacks this id; in that case the
        // sheet opens without a working start action.
        if (studyNowLayout != null) {
            studyNowLayout.setOnClickListener(v -> startStudy(wordCount.intValue(), studyMode.intValue()));
        }

        dialog.show();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the generate_study item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_hard_words, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is HomeActivity; any other host makes this cast throw
        // ClassCastException.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null)
            activity.setActionBarTitle("Zor Kelimeler");

        View view = inflater.inflate(R.layout.fragment_hard_words, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection, binding and presenter attachment happen together and only when a component
        // exists, so a null component leaves presenter and the bound views unset.
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void initViews(View view) {
        studySession = new StudySession();
        studySession.setMode(StudySession.SessionType.HARD_WORDS);
        // FIRST_LOAD is the action type that makes showHardWords create the adapter rather than
        // update one.
        presenter.startSession(studySession, FetchDefaults.ActionType.FIRST_LOAD);
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.generate_study) {
            showOptionsDialog();

        }
        return super.onOptionsItemSelected(item);

    }


    public void startStudy(int wordCount, int studyMode) {
        Intent intent = null;
        // Mode 3 starts studying directly; the other modes go through the pre-study screen.
        if (studyMode == 3) {
            intent = new Intent(getActivity(), StudyActivity.class);
        } else {
            intent = new Intent(getActivity(), PreStudyActivity.class);
        }


        // A separate local session, not the field, carries the chosen count and mode under the
        // "study_session" extra key.
        StudySession studySession = new StudySession();
        studySession.setMode(StudySession.SessionType.HARD_WORDS);
        studySession.setWordCount(wordCount);
        studySession.setStudyMode(studyMode);
        intent.putExtra("study_session", studySession);
        startActivity(intent);
    }

    @Override
    public void showWord(Word word) {
        Bundle args = new Bundle();
        // The dialog receives only the two ids as arguments, not the Word object itself.
        args.putLong("wordId", word.getKelimeId());
        args.putLong("paketId", word.getPaketId());

        ShowWordFragment showWordFragment = new ShowWordFragment();
        showWordFragment.setArguments(args);
        showWordFragment.show(getParentFragmentManager(), showWordFragment.getTag());
    }

    @Override
    public void showHardWords(List<HardWord> words, FetchDefaults.ActionType actionType) {
        this.hardWords = words;
        if (actionType == FetchDefaults.ActionType.FIRST_LOAD) {
            // Only the first load schedules the tooltip, so reloads never repeat it. The 100 ms
            // delay means it can run after the fragment is detached, which is why
            // showGenerateStudyTooltip checks isAdded.
            new Handler().postDelayed(this::showGenerateStudyTooltip, 100);

            if (this.hardWords.size() > 0) {
                kelimeYokLayout.setVisibility(View.GONE);
            }

            // A RELOAD that arrives before any FIRST_LOAD finds adapter null, so it only stores
            // the list.
            adapter = new HardWordsAdapter(this.hardWords, getActivity(), recyclerView);
            recyclerView.setAdapter(adapter);
        } else if (actionType == FetchDefaults.ActionType.RELOAD) {
            if (adapter != null)
                adapter.updateWords(words);

        }

        // Re-registered on every callback, so a newly created adapter also routes clicks to this
        // fragment.
        if (adapter != null)
            adapter.setWordClickListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // This final check decides the empty layout for both load types. For example, a reload to
        // 0 words shows it, and 3 words hide it.
        if (this.hardWords.size() == 0) {
            kelimeYokLayout.setVisibility(View.VISIBLE);
        } else {
            kelimeYokLayout.setVisibility(View.GONE);
        }
    }


    private void showGenerateStudyTooltip() {
        // Uses the same five-word minimum as showOptionsDialog, so the tooltip only points at an
        // action that can actually open the sheet.
        if (hardWords.size() >= 5) {
            if (isAdded() && getActivity() != null) {
                // The anchor is the menu item's view in the activity; it is absent if the menu has
                // not been laid out, so the method returns quietly.
                tooltipAnchor = requireActivity().findViewById(R.id.generate_study);
                if (tooltipAnchor == null) {
                    return;
                }
                new TooltipBuilder(requireActivity())
                        .show(tooltipAnchor, TooltipBuilder.TooltipPosition.BOTTOM, "is_hard_word_activity_generate_study_tooltip_shown",
                                "Buradan zorlandığın kelimelerle çalışma yapabilirsin.", 8000, R.style.ToolTipAltStyle);
            }
        }
    }
}
