/*
 * Fills InformationCardLayout's seven view fields by id and clears them again on unbind, following
 * the shape of ButterKnife's binding classes. The constructor looks up each field in the given
 * view and fails when a required view is missing or has the wrong type. unbind sets every field
 * back to null and can succeed only once for each binding.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class InformationCardLayout_ViewBinding implements Unbinder {
    private InformationCardLayout target;

    public InformationCardLayout_ViewBinding(InformationCardLayout target, View view) {
        this.target = target;

        // Each lookup passes its field's name, so a failure for a missing view names the field
        // that could not be filled.
        target.img = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", AppCompatImageView.class);
        target.message = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.btnMain = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_main, "field 'btnMain'", Button.class);
        target.btnSecondary = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_secondary, "field 'btnSecondary'", Button.class);
        target.imgClose = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_close, "field 'imgClose'", AppCompatImageView.class);
        target.card = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.card, "field 'card'", CardView.class);

    }

    @Override
    public void unbind() {
        InformationCardLayout target = this.target;

        // A second unbind throws, because the first one set target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.img = null;
        target.message = null;
        target.title = null;
        target.btnMain = null;
        target.btnSecondary = null;
        target.imgClose = null;
        target.card = null;
    }
}
