/*
 * Connects PremiumActivity's bound fields and click handlers to its layout. The constructor looks
 * up each view by id, assigns it to the target and attaches debounced click listeners that forward
 * to onPremiumUpgradeClicked and onBackArrowClicked. It keeps the two clicked views so that unbind
 * can detach their listeners. unbind clears the target reference, nulls every bound field and
 * removes both listeners, and a second call throws because the target is already null.
 */
package com.valvidor.vocabbuilder.ui.premium;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

public class PremiumActivity_ViewBinding implements Unbinder {
    private PremiumActivity target;
    private View upgradeButtonView;
    private View backArrowView;

    public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.backArrowLayout = Utils.findRequiredViewAsType(source, R.id.backArrowLayout, "field 'backArrowLayout'", RelativeLayout.class);
        // The only optional lookup: a layout without layout_kim_ne_dedi leaves the field null,
        // which onCreate checks before hiding it. Every other lookup here is required and fails
        // when its id is missing.
        target.layoutKimNeDedi = Utils.findOptionalViewAsType(source, R.id.layout_kim_ne_dedi, "field 'layoutKimNeDedi'", RelativeLayout.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.fiyatAna, "field 'priceTxt'", TextView.class);
        target.priceNormalWhenDiscount = Utils.findRequiredViewAsType(source, R.id.price_normal_when_discount, "field 'priceNormalWhenDiscount'", TextView.class);
        target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", RelativeLayout.class);
        target.pricesLayout = Utils.findRequiredViewAsType(source, R.id.prices_layout, "field 'pricesLayout'", LinearLayout.class);
        // The upgrade button is both a bound field and a click target, so one lookup serves both
        // and the view is cast afterwards.
        View view = Utils.findRequiredView(source, R.id.btn_upgrade_premium, "field 'upgradeToPremiumBtn' and method 'onPremiumUpgradeClicked'");
        target.upgradeToPremiumBtn = Utils.castView(view, R.id.btn_upgrade_premium, "field 'upgradeToPremiumBtn'", TextView.class);
        upgradeButtonView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the activity,
        // which helps keep a quick double tap from starting the purchase twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPremiumUpgradeClicked(v);
            }
        });
        target.txtPremiumPlanLabel = Utils.findRequiredViewAsType(source, R.id.txt_premium_plan_label, "field 'txtPremiumPlanLabel'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        target.layAds = Utils.findRequiredViewAsType(source, R.id.lay_ads, "field 'layAds'", LinearLayout.class);
        // The back arrow image has no field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.backArrowImg, "method 'onBackArrowClicked'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackArrowClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PremiumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollView = null;
        target.backArrowLayout = null;
        target.layoutKimNeDedi = null;
        target.priceTxt = null;
        target.priceNormalWhenDiscount = null;
        target.discountLayout = null;
        target.pricesLayout = null;
        target.upgradeToPremiumBtn = null;
        target.txtPremiumPlanLabel = null;
        target.progress = null;
        target.baseLayout = null;
        target.layAds = null;
        // Removing the listeners stops the detached views from calling into the activity.
        upgradeButtonView.setOnClickListener(null);
        upgradeButtonView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
