/*
 * Connects FirstFragment's fields and click handlers to views in the inflated layout, and undoes
 * this in unbind. The constructor looks up each required view by id and casts it to the field's
 * type. On the register and login buttons it installs debouncing click listeners that call
 * registerClick and goToLoginActivity. Both button views are kept so unbind can clear their
 * listeners along with the target's fields, and unbind may run only once.
 */
package com.valvidor.vocabbuilder.ui.user.register.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstFragment_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; null marks the bindings as cleared.
     */
    private FirstFragment target;

    private View registerView;
    private View loginView;

    public FirstFragment_ViewBinding(FirstFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error thrown when this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'registerClick'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
        registerView = view;
        // The debouncing listener drops a click that comes while an earlier one is still being
        // handled, so a quick double tap calls registerClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerClick();
            }
        });

        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEdt'", EditText.class);
        target.emailEdt = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEdt'", EditText.class);
        target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEdt'", EditText.class);
        target.btnFbLogin = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'btnFbLogin'", RelativeLayout.class);

        // btnLogin has no field, and its view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'goToLoginActivity'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToLoginActivity();
            }
        });
    }

    @Override
    public void unbind() {
        FirstFragment target = this.target;
        // A second unbind throws instead of quietly clearing things again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnRegister = null;
        target.nameEdt = null;
        target.emailEdt = null;
        target.passwordEdt = null;
        target.btnFbLogin = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        registerView.setOnClickListener(null);
        registerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
