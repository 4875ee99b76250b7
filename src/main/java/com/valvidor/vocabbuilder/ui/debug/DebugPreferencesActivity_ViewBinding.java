package com.valvidor.vocabbuilder.ui.debug;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import binding.ViewFinder;

/**
 * Assigns the list, search field and delete-all button to the activity's fields by id.
 */
public class DebugPreferencesActivity_ViewBinding implements Unbinder {
  private DebugPreferencesActivity target;

  public DebugPreferencesActivity_ViewBinding(DebugPreferencesActivity target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = ViewFinder.findViewAsType(source, R.id.mSearch, "field 'searchView'", SearchView.class);
    target.btnDeleteAll = ViewFinder.findViewAsType(source, R.id.btn_delete_all, "field 'btnDeleteAll'", Button.class);
  }

  /**
   * Only one unbind is allowed; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DebugPreferencesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.btnDeleteAll = null;
  }
}
