/*
 * Shows a four-page onboarding tour in a ViewPager, or goes straight to HomeActivity when the
 * injected presenter reports that it is ready. Each page is a TourSectionFragment that picks its
 * header, text and image from parallel arrays using a 1-based section number. While the user
 * swipes, the pager background fades between four page colours, and the dot indicators and
 * next/finish buttons follow the current page. Skipping or finishing sets the tour-shown flag
 * through the presenter's preferences helper, then opens HomeActivity and closes this screen.
 */
package com.valvidor.vocabbuilder.ui.product_tour;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;

import javax.inject.Inject;

import app.progress.ProgressInteractorContract;
import app.progress.ProgressPresenterContract;

public class TourActivity extends BaseActivity {


    TourActivity.SectionsPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    ImageView indicator0;
    ImageView indicator1;
    ImageView indicator2;
    ImageView indicator3;
    ImageButton nextButton;
    Button skipButton;
    Button finishButton;
    /**
     * The activity itself, used as the context for navigation.
     */
    Context context16 = this;
    CoordinatorLayout mainContent;
    /**
     * Filled in onCreate in page order, so index i is the dot for page i; updateIndicators relies
     * on that order.
     */
    ImageView[] indicators;
    int startPage = 0;

    /**
     * Index of the shown page; onPageSelected updates it, and the next button pre-increments it.
     */
    int currentPage = 0;

    /**
     * Set by getActivityComponent().inject in onCreate, and it must be set before attachView and
     * isReady are called.
     */
    @Inject
    ProgressPresenterContract<Object, ProgressInteractorContract> presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content lay out under the status bar, which is then made transparent so the
        // page colours show through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        setContentView(R.layout.activity_pager);
        // Injection must run before the presenter is used two lines below, or presenter would
        // still be null there.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        // When the presenter is ready, the tour is skipped and none of the pager setup in the else
        // branch runs.
        if (presenter.isReady()){
            navigateTo(context16, HomeActivity.class);
            finish();
        } else{

        // Set up the ViewPager with the sections adapter.
        pagerAdapter = new TourActivity.SectionsPagerAdapter(getSupportFragmentManager());

        nextButton = (ImageButton) findViewById(R.id.intro_btn_next);
        skipButton = (Button) findViewById(R.id.intro_btn_skip);
        finishButton = (Button) findViewById(R.id.intro_btn_finish);
        indicator0 = (ImageView) findViewById(R.id.intro_indicator_0);
        indicator1 = (ImageView) findViewById(R.id.intro_indicator_1);
        indicator2 = (ImageView) findViewById(R.id.intro_indicator_2);
        indicator3 = (ImageView) findViewById(R.id.intro_indicator_3);
        mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        indicators = new ImageView[]{indicator0, indicator1, indicator2, indicator3};

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        // Starts on page 0 and marks its dot directly.
        viewPager.setCurrentItem(currentPage);
        updateIndicators(currentPage);
        // One colour per page, indexed like the pages and indicators.
        final int[] colors = new int[]{
                ContextCompat.getColor(this, R.color.colorPrimary_Test),
                ContextCompat.getColor(this, R.color.light_green),
                ContextCompat.getColor(this, R.color.colorPrimary_Quiz),
                ContextCompat.getColor(this, R.color.orange)
        };
        final ArgbEvaluator evaluator = new ArgbEvaluator();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Blends from the current page's colour toward the next one by positionOffset; halfway
            // from page 1 to 2 gives offset 0.5 and a colour midway between light_green and
            // colorPrimary_Quiz. On page 3 both ends are colors[3], so the index never goes past
            // the end of the array.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                /* color update */
                int colorUpdate = (Integer) evaluator.evaluate(
                        positionOffset,
                        colors[position],
                        colors[position == 3 ? position : position + 1]);
                viewPager.setBackgroundColor(colorUpdate);


            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateIndicators(position);

                // Sets the background to the selected page's own colour, whatever the last blended
                // value was.
                switch (position)
                {
                    case 0:
                        viewPager.setBackgroundColor(colors[0]);
                        break;

                    case 1:
                        viewPager.setBackgroundColor(colors[1]);
                        break;
                    case 2:
                        viewPager.setBackgroundColor(colors[2]);
                        break;
                    case 3:
                        viewPager.setBackgroundColor(colors[3]);
                        break;
                }
                // On the last page only the finish button shows, so next cannot be pressed from
                // page 3.
                nextButton.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
                finishButton.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }

        });

        // These buttons are wired here with lambdas rather than through ButterKnife.
        nextButton.setOnClickListener( v -> onNextClicked(v));
        skipButton.setOnClickListener(v -> onSkipClicked(v));
        finishButton.setOnClickListener(v -> onFinishClicked(v));
    }
    }

    /**
     * Pre-increment moves currentPage to the target page before the pager call; onPageSelected
     * then stores the same value.
     */
    private void onNextClicked(View v) {
        viewPager.setCurrentItem( ++currentPage,true);
    }



    private void onSkipClicked(View v) {

        finishTour();
    }


    private void onFinishClicked(View v) {

        finishTour();
    }

    /**
     * Shared by skip and finish. It saves the tour-shown flag before navigating, then finishes so
     * that going back does not return to the tour.
     */
    void finishTour() {
        presenter.getDataManager().getPrefsHelper().setTourShown(true);
        navigateTo(context16, HomeActivity.class);
        finish();
    }

    /**
     * Gives the dot at position the selected drawable and every other dot the unselected one; a
     * position outside 0–3 leaves all four unselected.
     */
    void updateIndicators(int position) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(
                    i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected
            );
        }
    }


    /**
     * Pager adapter that returns a fragment corresponding to
     * one of the tour pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // getItem is called to instantiate the fragment for the given page.
            return TourSectionFragment.newInstance(position + 1);
        }

        /**
         * Must match the four entries in the colour, indicator and fragment resource arrays.
         */
        @Override
        public int getCount() {
            // Show 4 total pages.
            return 4;
        }

        /**
         * Positions outside 0–3 fall through the switch and get a null title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
                case 3:
                    return "SECTION 4";
            }
            return null;
        }
    }

    /**
     * Fragment showing one page of the product tour.
     */
    public static class TourSectionFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        ImageView imageView;

        /**
         * Parallel arrays in page order, indexed by section number minus one.
         */
        int[] backgroundResIds = {R.drawable.tour_1_gorseller,(R.drawable.tour_2_quiz),(R.drawable.tour_3_test),(R.drawable.tour_4_hard_notf)};
        int[] headerResIds = {R.string.welcom_head_01,R.string.welcom_head_02, R.string.welcom_head_03, R.string.welcom_head_04};
        int[] contentResIds = {R.string.welcom_content_01,R.string.welcom_content_02, R.string.welcom_content_03, R.string.welcom_content_04};


        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static TourSectionFragment newInstance(int sectionNumber) {
            // Keeps the section number in the arguments bundle, so it is still available when the
            // framework recreates the fragment.
            TourSectionFragment fragment = new TourSectionFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_tour_pager, container, false);
            TextView wText = (TextView) rootView.findViewById(R.id.section_header);
            TextView tText = (TextView) rootView.findViewById(R.id.section_content);

            // Arguments are expected to have been set by newInstance; section 1 reads index 0 of
            // each array.
            wText.setText(headerResIds[(getArguments().getInt(ARG_SECTION_NUMBER) - 1)]);
            tText.setText(contentResIds[(getArguments().getInt(ARG_SECTION_NUMBER) - 1)]);

            imageView = (ImageView) rootView.findViewById(R.id.section_img);

            imageView.setBackgroundResource(backgroundResIds[(getArguments().getInt(ARG_SECTION_NUMBER) - 1)]);


            return rootView;
        }
    }
}
