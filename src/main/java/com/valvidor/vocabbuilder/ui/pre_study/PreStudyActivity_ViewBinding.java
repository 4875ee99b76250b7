/*
 * Connects a PreStudyActivity to the views of its layout. The constructor finds each required view
 * in source, casts it to the expected type and stores it on the activity. It also attaches click
 * handlers to six layouts, and each handler calls one of the activity's start or open methods.
 * Each clickable view is also kept in a field of this object, so unbind can remove its listener
 * after the activity's own references are nulled. Construction must come first, and unbind may run
 * only once; a second call throws.
 */
package com.valvidor.vocabbuilder.ui.pre_study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

public class PreStudyActivity_ViewBinding implements Unbinder {
  private PreStudyActivity target;

  /**
   * These six views carry the click listeners set in the constructor. They are kept here because
   * unbind nulls the activity's fields before it detaches the listeners.
   */
  private View studyView;

  private View quizView;

  private View writeView;

  private View testView;

  private View synonymView;

  private View learnedWordsView;

  public PreStudyActivity_ViewBinding(PreStudyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the activity
    // field and given its listener.
    View view;
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.unitImage = Utils.findRequiredViewAsType(source, R.id.level_resim, "field 'unitImage'", ImageView.class);
    target.paketBilgiTxt = Utils.findRequiredViewAsType(source, R.id.aciklama, "field 'paketBilgiTxt'", TextView.class);
    target.kelimeyokTxt = Utils.findRequiredViewAsType(source, R.id.kelimeyokTxt, "field 'kelimeyokTxt'", TextView.class);
    target.noWordsLayout = Utils.findRequiredViewAsType(source, R.id.no_words_layout, "field 'noWordsLayout'", LinearLayout.class);
    target.allWordsMasteredImg = Utils.findRequiredViewAsType(source, R.id.all_words_mastered_img, "field 'allWordsMasteredImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.kelime_calismasi, "field 'kelimeCalismaBasla' and method 'startStudyClicked'");
    target.kelimeCalismaBasla = Utils.castView(view, R.id.kelime_calismasi, "field 'kelimeCalismaBasla'", ConstraintLayout.class);
    studyView = view;
    // ButterKnife's debouncing listener ignores taps that arrive while an earlier click is still
    // pending on the main thread, so a quick double tap does not start the study twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startStudyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quiz, "field 'kelimeQuizBasla' and method 'startQuizClicked'");
    target.kelimeQuizBasla = Utils.castView(view, R.id.quiz, "field 'kelimeQuizBasla'", ConstraintLayout.class);
    quizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startQuizClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write, "field 'writeStudy' and method 'startWriteClicked'");
    target.writeStudy = Utils.castView(view, R.id.write, "field 'writeStudy'", ConstraintLayout.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWriteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_sorulari, "field 'cumleCalismaBasla' and method 'startTestClicked'");
    target.cumleCalismaBasla = Utils.castView(view, R.id.test_sorulari, "field 'cumleCalismaBasla'", ConstraintLayout.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTestClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.synonymLayout, "field 'synonymLayout' and method 'startSynonymClicked'");
    target.synonymLayout = Utils.castView(view, R.id.synonymLayout, "field 'synonymLayout'", ConstraintLayout.class);
    synonymView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSynonymClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ogrenilmisKelimelerLayout, "field 'ogrenilmisKelimelerLayout' and method 'layOgrenilmisKelimelerLayoutClicked'");
    target.ogrenilmisKelimelerLayout = Utils.castView(view, R.id.ogrenilmisKelimelerLayout, "field 'ogrenilmisKelimelerLayout'", ConstraintLayout.class);
    learnedWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other five handlers, this one calls its target method without passing the
        // clicked view.
        target.layOgrenilmisKelimelerLayoutClicked();
      }
    });
    target.ogrenilmisKelimelerAciklama = Utils.findRequiredViewAsType(source, R.id.ogrenilmisKelimelerAciklama, "field 'ogrenilmisKelimelerAciklama'", TextView.class);
    target.onEkranAltMenu = Utils.findRequiredViewAsType(source, R.id.onEkranAltMenu, "field 'onEkranAltMenu'", ConstraintLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.imgShowHideLearnedWordsCheckBox = Utils.findRequiredViewAsType(source, R.id.img_hide_learned_checkbox, "field 'imgShowHideLearnedWordsCheckBox'", ImageView.class);
    // Bound as a plain View with no cast, so the bottom sheet can use any layout type.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet_quiz_options, "field 'bottomSheet'");
    target.txtInfoSecond = Utils.findRequiredViewAsType(source, R.id.txtInfoSecond, "field 'txtInfoSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    PreStudyActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no view references after
    // unbind.
    target.layRoot = null;
    target.toolbar = null;
    target.unitImage = null;
    target.paketBilgiTxt = null;
    target.kelimeyokTxt = null;
    target.noWordsLayout = null;
    target.allWordsMasteredImg = null;
    target.recyclerView = null;
    target.kelimeCalismaBasla = null;
    target.kelimeQuizBasla = null;
    target.writeStudy = null;
    target.cumleCalismaBasla = null;
    target.synonymLayout = null;
    target.ogrenilmisKelimelerLayout = null;
    target.ogrenilmisKelimelerAciklama = null;
    target.onEkranAltMenu = null;
    target.progress = null;
    target.imgShowHideLearnedWordsCheckBox = null;
    target.bottomSheet = null;
    target.txtInfoSecond = null;

    // Listeners are detached through the saved views because the activity fields that pointed at
    // them are null by now. This also drops the anonymous listeners, which hold the target.
    studyView.setOnClickListener(null);
    studyView = null;
    quizView.setOnClickListener(null);
    quizView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    testView.setOnClickListener(null);
    testView = null;
    synonymView.setOnClickListener(null);
    synonymView = null;
    learnedWordsView.setOnClickListener(null);
    learnedWordsView = null;
  }
}
