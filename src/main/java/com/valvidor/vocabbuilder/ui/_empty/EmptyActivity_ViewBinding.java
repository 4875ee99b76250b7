package com.valvidor.vocabbuilder.ui._empty;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class EmptyActivity_ViewBinding implements Unbinder {
    private EmptyActivity target;

    public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
        this.target = target;

        target.layBtnInvite = Utils.findRequiredViewAsType(source, R.id.lay_btn_invite, "field 'layBtnInvite'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once. A second call throws IllegalStateException because target has
        // already been cleared.
        EmptyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view reference means the binding no longer holds the activity's views after
        // unbind.
        target.layBtnInvite = null;
    }
}
