/*
 * Binds FeedbackActivity's feedback text field to its layout view and clears it again on unbind.
 * findRequiredViewAsType fails with the quoted field description if the view is missing or has the
 * wrong type.
 */
package com.valvidor.vocabbuilder.ui.help_feedback_faq.send_feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {

    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
        this.target = target;

        target.edtFeedback = Utils.findRequiredViewAsType(view, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtFeedback = null;
    }
}
