/*
 * Binds and releases the fragment's view fields. The constructor looks each view up by id in the
 * inflated root and assigns it straight to the fragment's package-private field; unbind sets every
 * one of those fields back to null. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws an exception naming the field when the view is missing or of another type, so a layout
 * lacking one of these ids cannot be bound. The instance holds target only between construction
 * and unbind.
 */
package com.valvidor.vocabbuilder.ui.study.look_up_word_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.custom_view.MaxHeightRecyclerView;

public class LookUpWordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private LookUpWordFragment target;

  public LookUpWordFragment_ViewBinding(LookUpWordFragment target, View source) {
    this.target = target;

    // Each id must match the @BindView id on the fragment's field; the quoted text only names the
    // field in the failure message.
    target.layDictionary = Utils.findRequiredViewAsType(source, R.id.lay_dictionary, "field 'layDictionary'", ConstraintLayout.class);
    target.sozlukEng = Utils.findRequiredViewAsType(source, R.id.sozlukEng, "field 'sozlukEng'", TextView.class);
    target.sozlukTr = Utils.findRequiredViewAsType(source, R.id.sozlukTr, "field 'sozlukTr'", TextView.class);
    target.sozlukEngDef = Utils.findRequiredViewAsType(source, R.id.sozlukEngDef, "field 'sozlukEngDef'", TextView.class);
    target.imgCloseDictionary = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgCloseDictionary'", ImageView.class);
    target.layOffline = Utils.findRequiredViewAsType(source, R.id.lay_offline, "field 'layOffline'", LinearLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.layError = Utils.findRequiredViewAsType(source, R.id.lay_error, "field 'layError'", LinearLayout.class);
    target.layCefrAndOxford = Utils.findRequiredViewAsType(source, R.id.lay_cefr_and_oxford, "field 'layCefrAndOxford'", ConstraintLayout.class);
    target.txtCefr = Utils.findRequiredViewAsType(source, R.id.txt_cefr, "field 'txtCefr'", TextView.class);
    target.txtOxford = Utils.findRequiredViewAsType(source, R.id.txt_oxford, "field 'txtOxford'", TextView.class);
    target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
    target.txtPartOfSpeech = Utils.findRequiredViewAsType(source, R.id.txt_part_of_speech, "field 'txtPartOfSpeech'", TextView.class);
    target.addToWords = Utils.findRequiredViewAsType(source, R.id.addToWords, "field 'addToWords'", ImageView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.txtMoreRresultTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_more_results, "field 'txtMoreRresultTitle'", TextView.class);
    target.layTitleMoreResults = Utils.findRequiredViewAsType(source, R.id.lay_title_more_results, "field 'layTitleMoreResults'", LinearLayout.class);
    target.layMoreResult = Utils.findRequiredViewAsType(source, R.id.lay_more_result, "field 'layMoreResult'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.layMoreResultRoot = Utils.findRequiredViewAsType(source, R.id.lay_more_result_root, "field 'layMoreResultRoot'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxHeightRecyclerView.class);
  }

  @Override
  public void unbind() {
    LookUpWordFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling the fields releases the views; fragment code that reads them after unbind meets
    // null.
    target.layDictionary = null;
    target.sozlukEng = null;
    target.sozlukTr = null;
    target.sozlukEngDef = null;
    target.imgCloseDictionary = null;
    target.layOffline = null;
    target.txtError = null;
    target.layError = null;
    target.layCefrAndOxford = null;
    target.txtCefr = null;
    target.txtOxford = null;
    target.imgSpeaker = null;
    target.txtPartOfSpeech = null;
    target.addToWords = null;
    target.layContainer = null;
    target.progress = null;
    target.txtMoreRresultTitle = null;
    target.layTitleMoreResults = null;
    target.layMoreResult = null;
    target.imgArrow = null;
    target.layMoreResultRoot = null;
    target.recyclerView = null;
  }
}
