/*
 * Connects each view field of a SearchWordAdapter.ViewHolder to the matching child of an item
 * view, and clears those fields again on unbind. The constructor looks up six views by id and
 * expected type. unbind nulls the same six fields and works only once per binding.
 */
package com.valvidor.vocabbuilder.ui.other.search_word;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchWordAdapter.ViewHolder target;

  public SearchWordAdapter$ViewHolder_ViewBinding(SearchWordAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class. The
    // quoted field name goes into that error message.
    target.txtEng = Utils.findRequiredViewAsType(source, R.id.txt_eng, "field 'txtEng'", TextView.class);
    target.txtTr = Utils.findRequiredViewAsType(source, R.id.txt_tr, "field 'txtTr'", TextView.class);
    target.txtPaketTitle = Utils.findRequiredViewAsType(source, R.id.txt_paket_title, "field 'txtPaketTitle'", TextView.class);
    target.btnAddToWords = Utils.findRequiredViewAsType(source, R.id.btn_img_add_to_words, "field 'btnAddToWords'", ImageView.class);
    target.imgWord = Utils.findRequiredViewAsType(source, R.id.img_word, "field 'imgWord'", CircleImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchWordAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEng = null;
    target.txtTr = null;
    target.txtPaketTitle = null;
    target.btnAddToWords = null;
    target.imgWord = null;
    target.rootLayout = null;
  }
}
