/*
 * Wires EditWordActivity's view fields to the layout. The constructor looks up each EditText and
 * the picture view by its own id and stores it on the target. unbind reverses this by clearing the
 * target reference and every bound field.
 */
package com.valvidor.vocabbuilder.ui.pre_study.edit_word;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditWordActivity_ViewBinding implements Unbinder {
    private EditWordActivity target;

    /**
     * Each lookup is required, so a layout that lacks any of these six ids fails here rather than
     * leaving a field null.
     */
    public EditWordActivity_ViewBinding(EditWordActivity target, View source) {
        this.target = target;
        target.synonymEdt = Utils.findRequiredViewAsType(source, R.id.synonymEdt, "field 'synonymEdt'", EditText.class);
        target.exampleTrEdt = Utils.findRequiredViewAsType(source, R.id.exampleSentenceTr, "field 'exampleTrEdt'", EditText.class);
        target.exampleEdt = Utils.findRequiredViewAsType(source, R.id.exampleSentence, "field 'exampleEdt'", EditText.class);
        target.kelimeGorsel = Utils.findRequiredViewAsType(source, R.id.kelimeGorsel, "field 'kelimeGorsel'", CircleImageView.class);
        target.kelimeEng = Utils.findRequiredViewAsType(source, R.id.kelimeEng, "field 'kelimeEng'", EditText.class);
        target.kelimeTur = Utils.findRequiredViewAsType(source, R.id.kelimeTur, "field 'kelimeTur'", EditText.class);
    }

    @Override
    public void unbind() {
        EditWordActivity target = this.target;
        // Because target is cleared first, a second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.synonymEdt = null;
        target.exampleTrEdt = null;
        target.exampleEdt = null;
        target.kelimeGorsel = null;
        target.kelimeEng = null;
        target.kelimeTur = null;
    }
}
