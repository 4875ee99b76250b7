/*
 * Connects HelpMainActivity to its three layout rows and routes their clicks to its handlers. The
 * constructor looks up each view by id, casts it into the matching field and installs a
 * DebouncingOnClickListener that calls the handler. It keeps each View so that unbind can later
 * remove the listeners. unbind clears the fields and listeners and may run only once.
 */
package com.valvidor.vocabbuilder.ui.help_feedback_faq;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpMainActivity_ViewBinding implements Unbinder {
  private HelpMainActivity target;

  /**
   * Kept only so that unbind can detach the listener; the same pattern applies to the next two
   * fields.
   */
  private View seeFaqView;

  private View contactUsView;

  private View sendFeedbackView;

  public HelpMainActivity_ViewBinding(HelpMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses the description string to
    // name the field and method involved.
    view = Utils.findRequiredView(source, R.id.layout_see_faq, "field 'layoutSeeFaq' and method 'onSeeFaqClicked'");
    target.layoutSeeFaq = Utils.castView(view, R.id.layout_see_faq, "field 'layoutSeeFaq'", ConstraintLayout.class);
    seeFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSeeFaqClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_us, "field 'layoutContactUs' and method 'onContactUsClicked'");
    target.layoutContactUs = Utils.castView(view, R.id.layout_contact_us, "field 'layoutContactUs'", ConstraintLayout.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContactUsClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_send_feedback, "field 'layoutSendFeedback' and method 'onSendFeedbackClicked'");
    target.layoutSendFeedback = Utils.castView(view, R.id.layout_send_feedback, "field 'layoutSendFeedback'", ConstraintLayout.class);
    sendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendFeedbackClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HelpMainActivity target = this.target;
    // Nulling target first makes a second unbind call fail here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSeeFaq = null;
    target.layoutContactUs = null;
    target.layoutSendFeedback = null;

    // Removing the listeners drops their references to the activity, so the activity is not kept
    // alive by its views after unbinding.
    seeFaqView.setOnClickListener(null);
    seeFaqView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
  }
}
