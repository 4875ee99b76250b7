/*
 * Binds WriteResultActivity's image layout, message text and start-test button fields to views
 * found by id under a root view, failing through findRequiredViewAsType when a view is missing or
 * has the wrong type. unbind nulls all three fields and throws if it is called again after the
 * bindings are cleared.
 */
package com.valvidor.vocabbuilder.ui.write.write_result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class WriteResultActivity_ViewBinding implements Unbinder {
  private WriteResultActivity target;

  public WriteResultActivity_ViewBinding(WriteResultActivity target, View source) {
    this.target = target;

    target.imageSon = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageSon'", RelativeLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'txtMessage'", TextView.class);
    target.txtStartTest = Utils.findRequiredViewAsType(source, R.id.layout_start_test, "field 'txtStartTest'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind call throw.
    this.target = null;

    target.imageSon = null;
    target.txtMessage = null;
    target.txtStartTest = null;
  }
}
