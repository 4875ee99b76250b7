/*
 * Binds views from a PremiumActivityNew layout into the activity's fields and connects six
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by id in the given source view. ButterKnife's Utils throws with the descriptive
 * text if a required view is missing or has the wrong type. The binding keeps its own reference to
 * every clickable view. unbind nulls the activity fields, detaches the listeners through those
 * kept references, and throws if it is called a second time.
 */
package com.valvidor.vocabbuilder.ui.premium_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a repeated unbind call
   * is detected.
   */
  private PremiumActivityNew target;

  /**
   * This and the following view fields hold the clickable views, so unbind can still remove their
   * listeners after it has nulled the target's fields.
   */
  private View viewBackArrow;

  private View viewDiscount;

  private View viewMonthlyPlan;

  private View viewSixMonthsPlan;

  private View viewOneYearPlan;

  private View viewUpgradeToPremium;

  /**
   * Each clickable view is looked up once, cast for the typed field, kept in a binding field for
   * unbind, and given a debouncing listener that drops rapid repeat clicks and forwards the rest
   * to the activity.
   */
  public PremiumActivityNew_ViewBinding(final PremiumActivityNew target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both of its uses.
    view = Utils.findRequiredView(source, R.id.backArrowImg, "field 'backArrowLayout' and method 'onBackArrowClicked'");
    // castView throws if the view found under backArrowImg is not an ImageView.
    target.backArrowLayout = Utils.castView(view, R.id.backArrowImg, "field 'backArrowLayout'", ImageView.class);
    viewBackArrow = view;
    // The listener captures the final constructor parameter, not this.target, so it keeps calling
    // the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_monthly_plan, "field 'layMonthlyPlan' and method 'onMonthlyPlanClicked'");
    target.layMonthlyPlan = Utils.castView(view, R.id.lay_monthly_plan, "field 'layMonthlyPlan'", ConstraintLayout.class);
    viewMonthlyPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyPlanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_six_months_plan, "field 'laySixMonthsPlan' and method 'onSixMonthPlanClicked'");
    target.laySixMonthsPlan = Utils.castView(view, R.id.lay_six_months_plan, "field 'laySixMonthsPlan'", ConstraintLayout.class);
    viewSixMonthsPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixMonthPlanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_one_year_plan, "field 'layOneYearPlan' and method 'onOneYearPlanClicked'");
    target.layOneYearPlan = Utils.castView(view, R.id.lay_one_year_plan, "field 'layOneYearPlan'", ConstraintLayout.class);
    viewOneYearPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneYearPlanClicked(p0);
      }
    });
    target.imgSelectMonth = Utils.findRequiredViewAsType(source, R.id.img_select_month, "field 'imgSelectMonth'", ImageView.class);
    target.imgSelectSixMonth = Utils.findRequiredViewAsType(source, R.id.img_select_six_month, "field 'imgSelectSixMonth'", ImageView.class);
    target.imgSelectOneYear = Utils.findRequiredViewAsType(source, R.id.img_select_one_year_plan, "field 'imgSelectOneYear'", ImageView.class);
    // Clicks on the upgrade button are forwarded to the activity method named on.
    view = Utils.findRequiredView(source, R.id.btn_upgrade_premium, "field 'upgradeToPremiumBtn' and method 'on'");
    target.upgradeToPremiumBtn = Utils.castView(view, R.id.btn_upgrade_premium, "field 'upgradeToPremiumBtn'", TextView.class);
    viewUpgradeToPremium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on(p0);
      }
    });
    target.txtPriceBigOneMonth = Utils.findRequiredViewAsType(source, R.id.txt_price_big_one_month, "field 'txtPriceBigOneMonth'", TextView.class);
    target.txtPriceBigSixMonth = Utils.findRequiredViewAsType(source, R.id.txt_price_big_six_month, "field 'txtPriceBigSixMonth'", TextView.class);
    // The fields named LifeTime are bound to the one_year_plan views.
    target.txtPriceBigLifeTime = Utils.findRequiredViewAsType(source, R.id.txt_price_big_one_year_plan, "field 'txtPriceBigLifeTime'", TextView.class);
    target.txtPriceInfoOneMonth = Utils.findRequiredViewAsType(source, R.id.txt_price_info_one_month, "field 'txtPriceInfoOneMonth'", TextView.class);
    target.txtPriceInfoSixMonth = Utils.findRequiredViewAsType(source, R.id.txt_price_info_six_month, "field 'txtPriceInfoSixMonth'", TextView.class);
    target.txtPriceInfoLifeTime = Utils.findRequiredViewAsType(source, R.id.txt_price_info_one_year_plan, "field 'txtPriceInfoLifeTime'", TextView.class);
    target.txtPriceBigLifeTimeDiscountOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_price_big_one_year_plan_discount, "field 'txtPriceBigLifeTimeDiscountOriginalPrice'", TextView.class);
    target.txtInfoFooter = Utils.findRequiredViewAsType(source, R.id.txt_info_footer, "field 'txtInfoFooter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_discount, "field 'layDiscount' and method 'layDiscountClicked'");
    // Stored without a cast because layDiscount is held as a plain View.
    target.layDiscount = view;
    viewDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layDiscountClicked(p0);
      }
    });
    target.txtLifetimePopularCaption = Utils.findRequiredViewAsType(source, R.id.txt_lifetime_popular_caption, "field 'txtLifetimePopularCaption'", TextView.class);
    target.txtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'txtRemainingTime'", TextView.class);
    target.txtDiscountMsg = Utils.findRequiredViewAsType(source, R.id.txt_discount_msg, "field 'txtDiscountMsg'", TextView.class);
  }

  /**
   * Callable once per binding: it clears every bound field on the activity and detaches all six
   * click listeners.
   */
  @Override
  public void unbind() {
    PremiumActivityNew target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.backArrowLayout = null;
    target.layMonthlyPlan = null;
    target.laySixMonthsPlan = null;
    target.layOneYearPlan = null;
    target.imgSelectMonth = null;
    target.imgSelectSixMonth = null;
    target.imgSelectOneYear = null;
    target.upgradeToPremiumBtn = null;
    target.txtPriceBigOneMonth = null;
    target.txtPriceBigSixMonth = null;
    target.txtPriceBigLifeTime = null;
    target.txtPriceInfoOneMonth = null;
    target.txtPriceInfoSixMonth = null;
    target.txtPriceInfoLifeTime = null;
    target.txtPriceBigLifeTimeDiscountOriginalPrice = null;
    target.txtInfoFooter = null;
    target.layDiscount = null;
    target.txtLifetimePopularCaption = null;
    target.txtRemainingTime = null;
    target.txtDiscountMsg = null;

    // Listeners are removed through the kept references because the matching target fields were
    // already nulled above.
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewMonthlyPlan.setOnClickListener(null);
    viewMonthlyPlan = null;
    viewSixMonthsPlan.setOnClickListener(null);
    viewSixMonthsPlan = null;
    viewOneYearPlan.setOnClickListener(null);
    viewOneYearPlan = null;
    viewUpgradeToPremium.setOnClickListener(null);
    viewUpgradeToPremium = null;
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
  }
}
