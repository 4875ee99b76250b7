/*
 * Connects each annotated view field of HeaderAdapterDelegate.ViewHolder to its view in the
 * inflated header layout, and clears those fields again on unbind. The constructor looks up every
 * id under the source view with Utils.findRequiredViewAsType. That call fails at bind time if a
 * view is missing or has another type, so an error surfaces when the row is created rather than
 * later when the field is used. unbind can run once for each binding, because it nulls the stored
 * target and a second call then throws.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class HeaderAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. It is set to null by unbind, which also marks the
     * binding as cleared.
     */
    private HeaderAdapterDelegate.ViewHolder target;

    /**
     * Assigns all nine fields in one pass. The string passed with each lookup names the field in
     * the error raised when that view is missing.
     */
    public HeaderAdapterDelegate$ViewHolder_ViewBinding(HeaderAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        target.layoutHizliTekrar = Utils.findRequiredViewAsType(source, R.id.layoutHizliTekrar, "field 'layoutHizliTekrar'", LinearLayout.class);
        target.layoutYanlislar = Utils.findRequiredViewAsType(source, R.id.layoutYanlislar, "field 'layoutYanlislar'", LinearLayout.class);
        target.layoutOgrenilenler = Utils.findRequiredViewAsType(source, R.id.layoutOgrenilenler, "field 'layoutOgrenilenler'", LinearLayout.class);
        target.yuzdeDogru = Utils.findRequiredViewAsType(source, R.id.yuzdeDogru, "field 'yuzdeDogru'", TextView.class);
        target.dogruYanitlar = Utils.findRequiredViewAsType(source, R.id.dogruYanitlar, "field 'dogruYanitlar'", ConstraintLayout.class);
        // The field is named ogrenmeDuzeyiLayout, but the id in the layout is R.id.ogrenmeDuzeyi.
        target.ogrenmeDuzeyiLayout = Utils.findRequiredViewAsType(source, R.id.ogrenmeDuzeyi, "field 'ogrenmeDuzeyiLayout'", ConstraintLayout.class);
        target.yuzdeOgrenme = Utils.findRequiredViewAsType(source, R.id.yuzdeOgrenme, "field 'yuzdeOgrenme'", TextView.class);
        target.progressOgrenme = Utils.findRequiredViewAsType(source, R.id.progressOgrenme, "field 'progressOgrenme'", ProgressBar.class);
        target.progressDogru = Utils.findRequiredViewAsType(source, R.id.progressDogru, "field 'progressDogru'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        HeaderAdapterDelegate.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the fields so that any later unbind call is rejected.
        this.target = null;

        target.layoutHizliTekrar = null;
        target.layoutYanlislar = null;
        target.layoutOgrenilenler = null;
        target.yuzdeDogru = null;
        target.dogruYanitlar = null;
        target.ogrenmeDuzeyiLayout = null;
        target.yuzdeOgrenme = null;
        target.progressOgrenme = null;
        target.progressDogru = null;
    }
}
