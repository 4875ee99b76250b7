/*
 * Connects five view fields of HomeActivity to views inside the given root: the toolbar, the
 * drawer layout, the navigation view, and the ConstraintLayouts with ids lay_other_apps_root and
 * lay_other_apps. Each lookup is required, so a missing id or a wrong type fails at bind time with
 * the quoted field name in the message. unbind may run only once: it nulls target before clearing
 * the fields, and a second call throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {

    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navigationView'", NavigationView.class);

        target.layOtherAppsRoot = Utils.findRequiredViewAsType(view, R.id.lay_other_apps_root, "field 'layOtherAppsRoot'", ConstraintLayout.class);
        target.layOtherApps = Utils.findRequiredViewAsType(view, R.id.lay_other_apps, "field 'layOtherApps'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.drawerLayout = null;
        target.navigationView = null;
        target.layOtherAppsRoot = null;
        target.layOtherApps = null;
    }
}
