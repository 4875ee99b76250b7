/*
 * Finds the paketAdi EditText in the activity's view tree, stores it in paketAdiEdt and clears it
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_package;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class AddPackageActivity_ViewBinding implements Unbinder {
    private AddPackageActivity target;

    public AddPackageActivity_ViewBinding(AddPackageActivity target, View source) {
        this.target = target;

        target.paketAdiEdt = Utils.findRequiredViewAsType(source, R.id.paketAdi, "field 'paketAdiEdt'", EditText.class);
    }

    @Override
    public void unbind() {
        AddPackageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.paketAdiEdt = null;
    }
}
