/*
 * Connects GetImageActivity's view fields and click handlers to views found under a root view, and
 * undoes this in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It gives both add-from-device views debouncing click listeners that forward to the
 * activity. It keeps those two views so unbind can detach their listeners. unbind clears the
 * target first, so it can succeed only once.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_word.get_image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.valvidor.vocabbuilder.R;

public class GetImageActivity_ViewBinding implements Unbinder {
  private GetImageActivity target;

  private View viewAddFromGaleryBottom;

  private View viewAddFromGalery;

  public GetImageActivity_ViewBinding(final GetImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layNoResults = Utils.findRequiredViewAsType(source, R.id.lay_no_result, "field 'layNoResults'", LinearLayout.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.lay_loading, "field 'layLoading'", LinearLayout.class);
    target.txtNoContentMessage = Utils.findRequiredViewAsType(source, R.id.txtNoContentMessage, "field 'txtNoContentMessage'", TextView.class);
    // This view serves both as a field and as a click target. It is found once and then cast for
    // the field, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.txt_add_from_galery_bottom, "field 'btnAddFromGaleryBottom' and method 'txtAddFromDeviceBottomClicked'");
    target.btnAddFromGaleryBottom = Utils.castView(view, R.id.txt_add_from_galery_bottom, "field 'btnAddFromGaleryBottom'", MaterialButton.class);
    viewAddFromGaleryBottom = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap cannot set the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtAddFromDeviceBottomClicked(v);
      }
    });
    // This id is bound only to a method, not to a field, so only the local reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txt_add_from_galery, "method 'txtAddFromDeviceClicked'");
    viewAddFromGalery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtAddFromDeviceClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetImageActivity target = this.target;
    // The target is cleared before the views. A second call therefore finds null and throws
    // instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layNoResults = null;
    target.layLoading = null;
    target.txtNoContentMessage = null;
    target.btnAddFromGaleryBottom = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous classes.
    viewAddFromGaleryBottom.setOnClickListener(null);
    viewAddFromGaleryBottom = null;
    viewAddFromGalery.setOnClickListener(null);
    viewAddFromGalery = null;
  }
}
