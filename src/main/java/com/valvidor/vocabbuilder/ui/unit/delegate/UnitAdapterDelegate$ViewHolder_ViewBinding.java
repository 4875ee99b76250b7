/*
 * Connects each annotated view field of UnitAdapterDelegate.ViewHolder to its view in the inflated
 * unit row, and clears those fields on unbind. The constructor resolves every id under the source
 * view with Utils.findRequiredViewAsType. That call fails at once if a view is missing or is not
 * of the expected type, so layout mismatches show up when a row is created. unbind may succeed
 * only once, since it nulls the stored target and a later call throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class UnitAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are assigned here. A null value here means the binding has already been
     * cleared.
     */
    private UnitAdapterDelegate.ViewHolder target;

    /**
     * Fills all eleven fields in one pass. The field-name string in each lookup appears in the
     * error raised when that view is missing.
     */
    public UnitAdapterDelegate$ViewHolder_ViewBinding(UnitAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        // Several field names differ from their layout ids: seviyeLayout is R.id.levelSecLayout,
        // seviyeAdTxt is R.id.level_title, and imageLayout is R.id.imageAndProgressLayout.
        target.seviyeLayout = Utils.findRequiredViewAsType(source, R.id.levelSecLayout, "field 'seviyeLayout'", ConstraintLayout.class);
        target.seviyeAdTxt = Utils.findRequiredViewAsType(source, R.id.level_title, "field 'seviyeAdTxt'", TextView.class);
        // Despite its name, seviyeImgTxt is an ImageView; it is bound to R.id.level_resim.
        target.seviyeImgTxt = Utils.findRequiredViewAsType(source, R.id.level_resim, "field 'seviyeImgTxt'", ImageView.class);
        target.levelInfo = Utils.findRequiredViewAsType(source, R.id.level_info, "field 'levelInfo'", TextView.class);
        target.masteredImg = Utils.findRequiredViewAsType(source, R.id.masteredImg, "field 'masteredImg'", ImageView.class);
        target.lockedImg = Utils.findRequiredViewAsType(source, R.id.lockedImg, "field 'lockedImg'", ImageView.class);
        target.dotsTop = Utils.findRequiredViewAsType(source, R.id.dotsTop, "field 'dotsTop'", ImageView.class);
        target.dotsBottom = Utils.findRequiredViewAsType(source, R.id.dotsBottom, "field 'dotsBottom'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageAndProgressLayout, "field 'imageLayout'", RelativeLayout.class);
        target.imgRemoveWord = Utils.findRequiredViewAsType(source, R.id.img_remove_word, "field 'imgRemoveWord'", ImageView.class);
    }

    @Override
    public void unbind() {
        UnitAdapterDelegate.ViewHolder target = this.target;
        // Rejects a repeated unbind instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes any later call fail at the check above.
        this.target = null;

        target.seviyeLayout = null;
        target.seviyeAdTxt = null;
        target.seviyeImgTxt = null;
        target.levelInfo = null;
        target.masteredImg = null;
        target.lockedImg = null;
        target.dotsTop = null;
        target.dotsBottom = null;
        target.progress = null;
        target.imageLayout = null;
        target.imgRemoveWord = null;
    }
}
