/*
 * Binds the activity's list, search field and delete-all button to their ids when ButterKnife.bind
 * runs, and nulls them on unbind. A missing or wrongly typed view fails at bind time. Unbind works
 * once, because it clears the stored target and throws on a second call.
 */
package com.valvidor.vocabbuilder.ui.debug;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class DebugPreferencesActivity_ViewBinding implements Unbinder {
  private DebugPreferencesActivity target;

  public DebugPreferencesActivity_ViewBinding(DebugPreferencesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'searchView'", SearchView.class);
    target.btnDeleteAll = Utils.findRequiredViewAsType(source, R.id.btn_delete_all, "field 'btnDeleteAll'", Button.class);
  }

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
