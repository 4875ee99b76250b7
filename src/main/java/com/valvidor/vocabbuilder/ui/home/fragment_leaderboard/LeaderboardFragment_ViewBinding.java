/*
 * Binds eight view fields of LeaderboardFragment and wires five click handlers: the three tab
 * texts plus the register and login buttons. Each required lookup fails at bind time with the
 * quoted field or method name if the id is missing or the type is wrong. The clickable views are
 * also kept in this binding's own fields so unbind can detach their listeners. unbind runs once:
 * it drops target first, nulls the fragment's fields, then removes each listener and releases the
 * view.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_leaderboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaderboardFragment_ViewBinding implements Unbinder {

    private LeaderboardFragment target;

    /**
     * These five fields are kept only so unbind can remove the listeners; the constructor's locals
     * of the same names are copied into them.
     */
    private View haftaView;
    private View ayView;
    private View toplamView;
    private View registerButton;
    private View loginButton;

    public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.baglantiYokLayout = Utils.findRequiredViewAsType(view, R.id.layout_no_connection, "field 'baglantiYokLayout'", FrameLayout.class);

        // The view is both a field and a click target, so it is found once as a plain View and
        // then cast for the field; the message names both uses in case the lookup fails.
        View haftaView = Utils.findRequiredView(view, R.id.hafta, "field 'haftaTxt' and method 'onHaftaClick'");
        target.haftaTxt = Utils.castView(haftaView, R.id.hafta, "field 'haftaTxt'", TextView.class);
        this.haftaView = haftaView;
        // The debouncing listener ignores further clicks on any such bound view until the first
        // has been handled, so a quick double tap does not run the handler twice.
        haftaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the constructor parameter, not the field, so the handler reaches
                // the fragment until unbind removes the listener.
                target.onHaftaClick();
            }
        });

        View ayView = Utils.findRequiredView(view, R.id.ay, "field 'ayTxt' and method 'onAyClick'");
        target.ayTxt = Utils.castView(ayView, R.id.ay, "field 'ayTxt'", TextView.class);
        this.ayView = ayView;
        ayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAyClick();
            }
        });

        View toplamView = Utils.findRequiredView(view, R.id.toplam, "field 'toplamTxt' and method 'onAllTimesClick'");
        target.toplamTxt = Utils.castView(toplamView, R.id.toplam, "field 'toplamTxt'", TextView.class);
        this.toplamView = toplamView;
        toplamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllTimesClick();
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.layoutLoginRegister = Utils.findRequiredViewAsType(view, R.id.layout_login_register, "field 'layoutLoginRegister'", FrameLayout.class);
        target.rootScrollView = Utils.findRequiredViewAsType(view, R.id.root_scrollview, "field 'rootScrollView'", NestedScrollView.class);

        // The register and login buttons have only a click method in the fragment and no field, so
        // they are not cast.
        View registerButton = Utils.findRequiredView(view, R.id.btn_register, "method 'onRegisterLoginClicked'");
        this.registerButton = registerButton;
        registerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterLoginClicked();
            }
        });

        View loginButton = Utils.findRequiredView(view, R.id.btn_login, "method 'onLoginLoginClicked'");
        this.loginButton = loginButton;
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LeaderboardFragment target = this.target;
        // Throws on a second call, since the first sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.baglantiYokLayout = null;
        target.haftaTxt = null;
        target.ayTxt = null;
        target.toplamTxt = null;
        target.progressBar = null;
        target.layoutLoginRegister = null;
        target.rootScrollView = null;

        // Each listener holds the fragment, so removing it stops clicks from reaching the fragment
        // after unbind.
        haftaView.setOnClickListener(null);
        haftaView = null;
        ayView.setOnClickListener(null);
        ayView = null;
        toplamView.setOnClickListener(null);
        toplamView = null;
        registerButton.setOnClickListener(null);
        registerButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
