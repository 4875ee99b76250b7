/*
 * Binds the activity's twelve annotated view fields to views found by id in a source view, and
 * clears them later. The constructor looks up each id and casts the view to the field's type.
 * ButterKnife's findRequiredViewAsType throws when an id is missing, naming the field in its
 * message. unbind may run only once per binding: it drops the target reference first, so a second
 * call hits the null check and throws.
 */
package com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class HardWordNotificationActivity_ViewBinding implements Unbinder {
    private HardWordNotificationActivity target;

    public HardWordNotificationActivity_ViewBinding(HardWordNotificationActivity target, View source) {
        this.target = target;

        // Each lookup's description string is used only in the error raised when the id is absent
        // or the view has another type.
        target.layoutTekrar = Utils.findRequiredViewAsType(source, R.id.layout_tekrar, "field 'layoutTekrar'", RelativeLayout.class);
        target.layoutOgrendim = Utils.findRequiredViewAsType(source, R.id.layout_ogrendim, "field 'layoutOgrendim'", RelativeLayout.class);
        target.rlEx = Utils.findRequiredViewAsType(source, R.id.rlEx, "field 'rlEx'", RelativeLayout.class);
        target.rlSyn = Utils.findRequiredViewAsType(source, R.id.rlSyn, "field 'rlSyn'", RelativeLayout.class);
        target.rlTr = Utils.findRequiredViewAsType(source, R.id.rlTr, "field 'rlTr'", RelativeLayout.class);
        target.kelimeExampleEng = Utils.findRequiredViewAsType(source, R.id.kelime_example_eng, "field 'kelimeExampleEng'", TextView.class);
        target.kelimeSynTxt = Utils.findRequiredViewAsType(source, R.id.synonym1, "field 'kelimeSynTxt'", TextView.class);
        target.kelimeExampleTrTxt = Utils.findRequiredViewAsType(source, R.id.example_turkce, "field 'kelimeExampleTrTxt'", TextView.class);
        target.kelimeEng = Utils.findRequiredViewAsType(source, R.id.kelimeVeIng, "field 'kelimeEng'", TextView.class);
        target.kelimeTr = Utils.findRequiredViewAsType(source, R.id.kelimeTr, "field 'kelimeTr'", TextView.class);
        target.kelimeResimImg = Utils.findRequiredViewAsType(source, R.id.kelime_resmi, "field 'kelimeResimImg'", ImageView.class);
        target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local first so the field can be nulled before the views are
        // released.
        HardWordNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity keeps no view references after unbinding.
        target.layoutTekrar = null;
        target.layoutOgrendim = null;
        target.rlEx = null;
        target.rlSyn = null;
        target.rlTr = null;
        target.kelimeExampleEng = null;
        target.kelimeSynTxt = null;
        target.kelimeExampleTrTxt = null;
        target.kelimeEng = null;
        target.kelimeTr = null;
        target.kelimeResimImg = null;
        target.imgSpeaker = null;
    }
}
