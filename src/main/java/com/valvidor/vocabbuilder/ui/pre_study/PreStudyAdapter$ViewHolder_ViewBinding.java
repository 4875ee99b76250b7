/*
 * Fills the view fields of one PreStudyAdapter row holder from the inflated row view, and clears
 * them again on unbind. The constructor looks up eight views by id, each required and cast to its
 * declared type. A row layout that lacks any of them therefore fails when the holder is created.
 * unbind clears the holder reference first and throws if it is called twice.
 */
package com.valvidor.vocabbuilder.ui.pre_study;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreStudyAdapter.ViewHolder target;

  /**
   * Runs through ButterKnife.bind in the holder's constructor, so it happens once per created
   * holder, not once per bound position.
   */
  public PreStudyAdapter$ViewHolder_ViewBinding(PreStudyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.kelimeEng = Utils.findRequiredViewAsType(source, R.id.kelime_eng, "field 'kelimeEng'", TextView.class);
    target.kelimeTur = Utils.findRequiredViewAsType(source, R.id.kelime_tur, "field 'kelimeTur'", TextView.class);
    target.ogrenmeSeviyeGorsel = Utils.findRequiredViewAsType(source, R.id.ogrenmeSeviyeGorsel, "field 'ogrenmeSeviyeGorsel'", AppCompatImageView.class);
    target.imgEditWord = Utils.findRequiredViewAsType(source, R.id.edit_word_img, "field 'imgEditWord'", AppCompatImageView.class);
    target.imgRemoveWord = Utils.findRequiredViewAsType(source, R.id.img_remove_word, "field 'imgRemoveWord'", AppCompatImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.hard_word = Utils.findRequiredViewAsType(source, R.id.hard_word, "field 'hard_word'", AppCompatImageView.class);
    // The word picture is bound as a CircleImageView, the type the adapter loads images into.
    target.imgWord = Utils.findRequiredViewAsType(source, R.id.img_word, "field 'imgWord'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PreStudyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kelimeEng = null;
    target.kelimeTur = null;
    target.ogrenmeSeviyeGorsel = null;
    target.imgEditWord = null;
    target.imgRemoveWord = null;
    target.layout = null;
    target.hard_word = null;
    target.imgWord = null;
  }
}
