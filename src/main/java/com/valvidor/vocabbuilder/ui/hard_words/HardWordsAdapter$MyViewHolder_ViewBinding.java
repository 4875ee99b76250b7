/*
 * Fills a hard-word row holder's six view fields with views looked up by id under the row's
 * inflated root, and nulls them on unbind. One binding is made per holder, with source being that
 * holder's row view. findRequiredViewAsType throws if any of the six ids is absent or its view has
 * another type, so the row layout must contain all of them.
 */
package com.valvidor.vocabbuilder.ui.hard_words;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HardWordsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HardWordsAdapter.MyViewHolder target;

  public HardWordsAdapter$MyViewHolder_ViewBinding(HardWordsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this view cannot be found or cast.
    target.favoriEngTxt = Utils.findRequiredViewAsType(source, R.id.favoriEngTxt, "field 'favoriEngTxt'", TextView.class);
    target.favoriTurTxt = Utils.findRequiredViewAsType(source, R.id.favoriTurTxt, "field 'favoriTurTxt'", TextView.class);
    target.wrongAnswersTxt = Utils.findRequiredViewAsType(source, R.id.txt_wrong_answers, "field 'wrongAnswersTxt'", TextView.class);
    target.kelimeResmi = Utils.findRequiredViewAsType(source, R.id.imgFavKelime, "field 'kelimeResmi'", CircleImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.imgRemoveWord = Utils.findRequiredViewAsType(source, R.id.img_remove_word, "field 'imgRemoveWord'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HardWordsAdapter.MyViewHolder target = this.target;
    // As with the activity binding, unbind works only once. The target is taken and cleared before
    // the fields are nulled, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that sets text or images on the holder's fields would hit null
    // references.
    target.favoriEngTxt = null;
    target.favoriTurTxt = null;
    target.wrongAnswersTxt = null;
    target.kelimeResmi = null;
    target.layout = null;
    target.imgRemoveWord = null;
  }
}
