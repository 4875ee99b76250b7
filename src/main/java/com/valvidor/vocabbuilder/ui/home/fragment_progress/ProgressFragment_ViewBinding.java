/*
 * Connects a ProgressFragment to the views inside an inflated layout. The constructor looks up
 * each required view by id, casts it to its field's type and stores it on the fragment. It then
 * attaches debounced click listeners to the name text and the profile image, and these listeners
 * call back into the fragment. unbind undoes this by nulling every bound field and detaching both
 * listeners; a binding can be unbound once, and a second call throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProgressFragment_ViewBinding implements Unbinder
{
    /**
     * The bound fragment; it becomes null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private ProgressFragment target;
    /**
     * The clickable name view, kept here so unbind can still reach it and remove its listener
     * after the fragment's txtName field has been nulled.
     */
    private View txtNameView;
    private View imgProfileView;

    /**
     * Every lookup is required: ButterKnife fails with an error that quotes the field description
     * when source lacks the id or holds a view of another type.
     */
    public ProgressFragment_ViewBinding(final ProgressFragment progressFragment, View source)
    {
        target = progressFragment;
        progressFragment.txtActiveStudiedDaysWeek = Utils.findRequiredViewAsType(source, R.id.txt_active_studied_days_week, "field 'txtActiveStudiedDaysWeek'", TextView.class);
        progressFragment.txtStudyTimeWeek = Utils.findRequiredViewAsType(source, R.id.txt_study_time_week, "field 'txtStudyTimeWeek'", TextView.class);
        progressFragment.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
        progressFragment.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
        progressFragment.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
        progressFragment.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
        progressFragment.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
        progressFragment.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
        progressFragment.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
        progressFragment.day1Img = Utils.findRequiredViewAsType(source, R.id.day1Img, "field 'day1Img'", ImageView.class);
        progressFragment.day2Img = Utils.findRequiredViewAsType(source, R.id.day2Img, "field 'day2Img'", ImageView.class);
        progressFragment.day3Img = Utils.findRequiredViewAsType(source, R.id.day3Img, "field 'day3Img'", ImageView.class);
        progressFragment.day4Img = Utils.findRequiredViewAsType(source, R.id.day4Img, "field 'day4Img'", ImageView.class);
        progressFragment.day5Img = Utils.findRequiredViewAsType(source, R.id.day5Img, "field 'day5Img'", ImageView.class);
        progressFragment.day6Img = Utils.findRequiredViewAsType(source, R.id.day6Img, "field 'day6Img'", ImageView.class);
        progressFragment.day7Img = Utils.findRequiredViewAsType(source, R.id.day7Img, "field 'day7Img'", ImageView.class);
        progressFragment.txtPuan = Utils.findRequiredViewAsType(source, R.id.txt_puan, "field 'txtPuan'", TextView.class);
        // The view is fetched once as a plain View and then cast, so the same instance fills
        // txtName and receives the click listener; the description names both uses for any lookup
        // error.
        View view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'goToEditProfileActivityOrLogin'");
        progressFragment.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
        txtNameView = view;
        // DebouncingOnClickListener filters taps that arrive in quick succession before it
        // forwards them to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                progressFragment.goToEditProfileActivityOrLogin(view);
            }
        });
        progressFragment.txtMasteredWords = Utils.findRequiredViewAsType(source, R.id.txt_mastered_words, "field 'txtMasteredWords'", TextView.class);
        progressFragment.txtPremium = Utils.findRequiredViewAsType(source, R.id.txt_premium, "field 'txtPremium'", TextView.class);

        // The local view variable is reused for the profile image, which follows the same fetch,
        // cast, store and listen steps as the name text.
        view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'changeProfilePhoto'");
        progressFragment.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
        this.imgProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                progressFragment.changeProfilePhoto(view);
            }
        });
    }

    @Override
    public void unbind()
    {
        ProgressFragment target = this.target;
        // Guards against unbinding twice; the state of target is the only record of whether this
        // binding is still live.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtActiveStudiedDaysWeek = null;
        target.txtStudyTimeWeek = null;
        target.day1 = null;
        target.day2 = null;
        target.day3 = null;
        target.day4 = null;
        target.day5 = null;
        target.day6 = null;
        target.day7 = null;
        target.day1Img = null;
        target.day2Img = null;
        target.day3Img = null;
        target.day4Img = null;
        target.day5Img = null;
        target.day6Img = null;
        target.day7Img = null;
        target.txtPuan = null;
        target.txtName = null;
        target.txtMasteredWords = null;
        target.txtPremium = null;
        target.imgProfile = null;
        // Removing the listeners drops the anonymous classes' captured reference to the fragment,
        // so the views no longer call into it.
        txtNameView.setOnClickListener(null);
        txtNameView = null;
        imgProfileView.setOnClickListener(null);
        imgProfileView = null;
    }
}
