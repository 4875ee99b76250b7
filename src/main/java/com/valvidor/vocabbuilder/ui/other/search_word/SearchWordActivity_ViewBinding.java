/*
 * Binds the search screen's four view fields by id and clears them on unbind; the layout manager
 * and presenter come from injection instead. A missing id or a wrong view type makes the lookup
 * throw, and a second unbind throws because the target is already cleared.
 */
package com.valvidor.vocabbuilder.ui.other.search_word;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

public class SearchWordActivity_ViewBinding implements Unbinder {
    private SearchWordActivity target;

    public SearchWordActivity_ViewBinding(SearchWordActivity target, View source) {
        this.target = target;

        // Each string names the field in the error raised if its view cannot be found or cast.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", AppCompatEditText.class);
        target.imgBtnClear = Utils.findRequiredViewAsType(source, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
        target.layNoResult = Utils.findRequiredViewAsType(source, R.id.lay_no_result, "field 'layNoResult'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.edtSearch = null;
        target.imgBtnClear = null;
        target.layNoResult = null;
    }
}
