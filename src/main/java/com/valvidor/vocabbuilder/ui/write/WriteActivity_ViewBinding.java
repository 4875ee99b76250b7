/*
 * Connects six view fields of WriteActivity to views found by id under the given root, so the
 * activity can use them after ButterKnife.bind. Each lookup throws when the id is missing or the
 * view has another type. unbind nulls the same fields and may run only once.
 */
package com.valvidor.vocabbuilder.ui.write;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;

public class WriteActivity_ViewBinding implements Unbinder {
    private WriteActivity target;

    /**
     * The source view is searched for each id, and the error text names the field that could not
     * be filled.
     */
    public WriteActivity_ViewBinding(WriteActivity target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
        target.devamEtBtn = Utils.findRequiredViewAsType(source, R.id.devam_et, "field 'devamEtBtn'", ImageView.class);
        target.showWordLayout = Utils.findRequiredViewAsType(source, R.id.showWordLayout, "field 'showWordLayout'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.kelimeNo, "field 'progressText'", TextView.class);
        target.imgCorrectAnimation = Utils.findRequiredViewAsType(source, R.id.img_correct_anim, "field 'imgCorrectAnimation'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws.
        WriteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewPager = null;
            target.devamEtBtn = null;
            target.showWordLayout = null;
            target.progressBar = null;
            target.progressText = null;
            target.imgCorrectAnimation = null;
        }
    }
}
