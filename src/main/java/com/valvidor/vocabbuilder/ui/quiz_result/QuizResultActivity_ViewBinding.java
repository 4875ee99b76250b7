/*
 * Connects QuizResultActivity to its layout. The constructor puts the bottom sheet view into
 * layoutBottomSheet and wires the start-test view to onStartTestClicked, and it throws if either
 * view is missing from source. unbind undoes both and may run only once.
 */
package com.valvidor.vocabbuilder.ui.quiz_result;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuizResultActivity_ViewBinding implements Unbinder {
  private QuizResultActivity target;

  private View startTestView;

  public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
    this.target = target;

    View view;
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_start_test, "method 'onStartTestClicked'");
    startTestView = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a double tap cannot start
    // WriteActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartTestClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuizResultActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBottomSheet = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
