/*
 * Finds the seven card views by id in the given root and stores each one in the matching
 * package-visible field of InformationCardLayoutV2; unbind clears them again.
 * findRequiredViewAsType fails when an id is absent or the view has another type, and its message
 * names the quoted field.
 */
package com.valvidor.vocabbuilder.data.model.information_card_v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class InformationCardLayoutV2_ViewBinding implements Unbinder {
    private InformationCardLayoutV2 target;

    public InformationCardLayoutV2_ViewBinding(InformationCardLayoutV2 target, View source) {
        this.target = target;

        target.btnSecondary = Utils.findRequiredViewAsType(source, R.id.btn_secondary, "field 'btnSecondary'", Button.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", Button.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardLayout'", CardView.class);
    }

    @Override
    public void unbind() {
        InformationCardLayoutV2 target = this.target;
        // A second unbind throws, because the first one nulls the target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the card reachable while its fields are nulled, after this
        // reference is already gone.
        this.target = null;

        target.btnSecondary = null;
        target.img = null;
        target.title = null;
        target.message = null;
        target.btnMain = null;
        target.imgClose = null;
        target.cardLayout = null;
    }
}
