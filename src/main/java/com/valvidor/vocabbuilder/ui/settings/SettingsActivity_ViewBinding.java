/*
 * Connects a settings screen's layout to its activity: the constructor looks up each required view
 * by id under a root view, casts it to the expected widget type and stores it in a field of the
 * activity. For interactive views it installs click or checked-change listeners that forward to
 * the activity's handler methods, and it keeps those views in private fields of its own. A later
 * call to unbind nulls the activity's view fields and detaches every listener through those
 * private references. It can succeed only once per instance, since the target reference is cleared
 * on the first call.
 */
package com.valvidor.vocabbuilder.ui.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release views and listeners through one call once the
 * layout is no longer in use.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; non-null from construction until unbind, which uses null
   * here to detect a repeated call.
   */
  private SettingsActivity target;

  /**
   * Each view field below holds a view that received a listener, so unbind can detach it after the
   * matching activity field has already been nulled; some of these views, such as the terms and
   * privacy rows, have no activity field at all.
   */
  private View viewTtsGenderLayout;

  private View viewTtsAccentLayout;

  private View viewYanlislariFavorilereEkleSwitch;

  private View viewBildirimleriAlSwitch;

  private View viewSesEfektleriSwitch;

  private View viewOtomatikSeslendirSwitch;

  private View viewZorKelimeSwitch;

  private View viewKarisikOgrenSwitch;

  private View viewOgrenilmisKelimeleriGizleSwitch;

  private View viewTtsIleSeslendirSwitch;

  private View viewTtsGenderAyarla;

  private View viewDarkModeLayout;

  private View viewDarkModeAyarla;

  private View viewStudyReminderSwitch;

  private View viewLayTerms;

  private View viewLayPrivacyPolicy;

  private View viewTtsAccentAyarla;

  /**
   * The source is the root to search; each lookup is required, so a layout missing any of these
   * ids fails during construction rather than leaving a field null, with the quoted description
   * naming the field or handler in the error.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type check, used where the view needs no
    // listener and so no private reference.
    target.bildirimAlLayout = Utils.findRequiredViewAsType(source, R.id.bildirimAlLayout, "field 'bildirimAlLayout'", RelativeLayout.class);
    target.sesEfektleriLayout = Utils.findRequiredViewAsType(source, R.id.sesEfektleriLayout, "field 'sesEfektleriLayout'", RelativeLayout.class);
    target.otomatikSesLayout = Utils.findRequiredViewAsType(source, R.id.otomatikSeslendirLayout, "field 'otomatikSesLayout'", RelativeLayout.class);
    target.karisikOgrenLayout = Utils.findRequiredViewAsType(source, R.id.karisikOgrenLayout, "field 'karisikOgrenLayout'", RelativeLayout.class);
    target.ogrenilmisKelimelerLayout = Utils.findRequiredViewAsType(source, R.id.ogrenilmisKelimeleriGizleLayout, "field 'ogrenilmisKelimelerLayout'", RelativeLayout.class);
    target.zorKelimeSettingLayout = Utils.findRequiredViewAsType(source, R.id.zorKelimeSettingLayout, "field 'zorKelimeSettingLayout'", RelativeLayout.class);
    // Views that get a listener are found untyped first, so the same View can be both cast into
    // the activity field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ttsGenderLayout, "field 'ttsGenderLayout' and method 'ttsGenderImageClicked'");
    // castView checks that the found view is a RelativeLayout; a different widget type in the
    // layout fails here with the field description.
    target.ttsGenderLayout = Utils.castView(view, R.id.ttsGenderLayout, "field 'ttsGenderLayout'", RelativeLayout.class);
    viewTtsGenderLayout = view;
    // The debounced listener ignores further clicks on debounced views until the main thread has
    // processed the current one, so a quick double tap calls ttsGenderImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so it keeps the activity reachable
        // from the view until unbind removes it.
        target.ttsGenderImageClicked(v);
      }
    });
    // This row and the ttsAccentAyarla icon bound further down both route to
    // ttsAccentImageClicked, so a tap on either reaches the same handler with the tapped view as
    // argument.
    view = Utils.findRequiredView(source, R.id.ttsAccentLayout, "field 'ttsAccentLayout' and method 'ttsAccentImageClicked'");
    target.ttsAccentLayout = Utils.castView(view, R.id.ttsAccentLayout, "field 'ttsAccentLayout'", RelativeLayout.class);
    viewTtsAccentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ttsAccentImageClicked(v);
      }
    });
    target.ttsIleSeslendirLayout = Utils.findRequiredViewAsType(source, R.id.ttsIleSeslendirLayout, "field 'ttsIleSeslendirLayout'", RelativeLayout.class);
    target.fontSizeLayout = Utils.findRequiredViewAsType(source, R.id.fontSizeLayout, "field 'fontSizeLayout'", RelativeLayout.class);
    target.yanlislariFavorilereEkleLayout = Utils.findRequiredViewAsType(source, R.id.yanlislariFavorilereEkleLayout, "field 'yanlislariFavorilereEkleLayout'", ConstraintLayout.class);
    target.layShowEngDefInDictionary = Utils.findRequiredViewAsType(source, R.id.lay_show_eng_def_in_dictionary, "field 'layShowEngDefInDictionary'", ConstraintLayout.class);
    // This switch gets a field but no listener from this binding.
    target.showEngDefInDictionarySwitch = Utils.findRequiredViewAsType(source, R.id.show_eng_def_in_dictionary_switch, "field 'showEngDefInDictionarySwitch'", SwitchCompat.class);
    // The handler name is spelled differently from the field, and the binding calls exactly that
    // method name on the activity.
    view = Utils.findRequiredView(source, R.id.yanlislariFavorilereEkleSwitch, "field 'yanlislariFavorilereEkleSwitch' and method 'tanlislariFavorilereEkleSwitchOnCheckedChangeListener'");
    target.yanlislariFavorilereEkleSwitch = Utils.castView(view, R.id.yanlislariFavorilereEkleSwitch, "field 'yanlislariFavorilereEkleSwitch'", SwitchCompat.class);
    viewYanlislariFavorilereEkleSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Checked-change listeners on a CompoundButton also fire when code calls setChecked with a
        // new value, so restoring saved switch states after binding will run these handlers.
        target.tanlislariFavorilereEkleSwitchOnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bildirimleriAlSwitch, "field 'bildirimleriAlSwitch' and method 'bildirimAlOnCheckedChangeListener'");
    target.bildirimleriAlSwitch = Utils.castView(view, R.id.bildirimleriAlSwitch, "field 'bildirimleriAlSwitch'", SwitchCompat.class);
    // Kept so unbind can clear the listener; the CompoundButton cast below cannot fail because
    // castView already ensured a SwitchCompat, a CompoundButton subclass.
    viewBildirimleriAlSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.bildirimAlOnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sesEfektleriSwitch, "field 'sesEfektleriSwitch' and method 'setSesEfektleriOnCheckedChangeListener'");
    target.sesEfektleriSwitch = Utils.castView(view, R.id.sesEfektleriSwitch, "field 'sesEfektleriSwitch'", SwitchCompat.class);
    viewSesEfektleriSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setSesEfektleriOnCheckedChangeListener(button, isChecked);
      }
    });
    // The layout id otomatikSeslendirSwitch is stored in the field pronounceAutomaticallySwitch;
    // id and field name differ, so searching the code by one will not find the other.
    view = Utils.findRequiredView(source, R.id.otomatikSeslendirSwitch, "field 'pronounceAutomaticallySwitch' and method 'otomatikSeslendirOnCheckedChangeListener'");
    target.pronounceAutomaticallySwitch = Utils.castView(view, R.id.otomatikSeslendirSwitch, "field 'pronounceAutomaticallySwitch'", SwitchCompat.class);
    viewOtomatikSeslendirSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.otomatikSeslendirOnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zorKelimeSwitch, "field 'zorKelimeSwitch' and method 'zorKelimeOnCheckedChangeListener'");
    target.zorKelimeSwitch = Utils.castView(view, R.id.zorKelimeSwitch, "field 'zorKelimeSwitch'", SwitchCompat.class);
    viewZorKelimeSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.zorKelimeOnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.karisikOgrenSwitch, "field 'karisikOgrenSwitch' and method 'karisikOgrenOnCheckedChangeListener'");
    target.karisikOgrenSwitch = Utils.castView(view, R.id.karisikOgrenSwitch, "field 'karisikOgrenSwitch'", SwitchCompat.class);
    viewKarisikOgrenSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.karisikOgrenOnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ogrenilmisKelimeleriGizleSwitch, "field 'ogrenilmisKelimeleriGizleSwitch' and method 'ogrenilmisKelimeleriGizleOnCheckedChangeListener'");
    target.ogrenilmisKelimeleriGizleSwitch = Utils.castView(view, R.id.ogrenilmisKelimeleriGizleSwitch, "field 'ogrenilmisKelimeleriGizleSwitch'", SwitchCompat.class);
    viewOgrenilmisKelimeleriGizleSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.ogrenilmisKelimeleriGizleOnCheckedChangeListener(button, isChecked);
      }
    });
    // Bound without a listener, unlike the switches around it, so unbind only nulls its field.
    target.fontSizeSwitch = Utils.findRequiredViewAsType(source, R.id.fontSizeSwitch, "field 'fontSizeSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ttsIleSeslendirSwitch, "field 'ttsIleSeslendirSwitch' and method 'setUseTTSCheckedChangeListener'");
    target.ttsIleSeslendirSwitch = Utils.castView(view, R.id.ttsIleSeslendirSwitch, "field 'ttsIleSeslendirSwitch'", SwitchCompat.class);
    viewTtsIleSeslendirSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.setUseTTSCheckedChangeListener(button, isChecked);
      }
    });
    // This icon gets no click handler here, whereas ttsGenderAyarla and darkModeAyarla below do.
    target.zorKelimeAyarla = Utils.findRequiredViewAsType(source, R.id.zorKelimeAyarla, "field 'zorKelimeAyarla'", ImageView.class);
    // Second view bound to ttsGenderImageClicked after ttsGenderLayout; the handler receives
    // whichever view was tapped as v if it needs to tell them apart.
    view = Utils.findRequiredView(source, R.id.ttsGenderAyarla, "field 'ttsGenderAyarla' and method 'ttsGenderImageClicked'");
    target.ttsGenderAyarla = Utils.castView(view, R.id.ttsGenderAyarla, "field 'ttsGenderAyarla'", ImageView.class);
    viewTtsGenderAyarla = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ttsGenderImageClicked(v);
      }
    });
    target.txtTtsGenderChosen = Utils.findRequiredViewAsType(source, R.id.txtTtsGenderChosen, "field 'txtTtsGenderChosen'", TextView.class);
    target.txtTtsAccentChosen = Utils.findRequiredViewAsType(source, R.id.txtTtsAccentChosen, "field 'txtTtsAccentChosen'", TextView.class);
    target.darkModeChosen = Utils.findRequiredViewAsType(source, R.id.darkModeChosen, "field 'darkModeChosen'", TextView.class);
    // Id darkModeLayout lands in field layDarkMode; together with darkModeAyarla below, both views
    // call darkModeSettingsClicked.
    view = Utils.findRequiredView(source, R.id.darkModeLayout, "field 'layDarkMode' and method 'darkModeSettingsClicked'");
    target.layDarkMode = Utils.castView(view, R.id.darkModeLayout, "field 'layDarkMode'", RelativeLayout.class);
    viewDarkModeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.darkModeSettingsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.darkModeAyarla, "field 'imgDarkModeAyarla' and method 'darkModeSettingsClicked'");
    target.imgDarkModeAyarla = Utils.castView(view, R.id.darkModeAyarla, "field 'imgDarkModeAyarla'", ImageView.class);
    viewDarkModeAyarla = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.darkModeSettingsClicked(v);
      }
    });
    // Field zorKelimeAciklama is filled from the id zorKelimeHatirlatma, another place where id
    // and field name differ.
    target.zorKelimeAciklama = Utils.findRequiredViewAsType(source, R.id.zorKelimeHatirlatma, "field 'zorKelimeAciklama'", TextView.class);
    target.studyReminderAciklama = Utils.findRequiredViewAsType(source, R.id.studyReminderAciklama, "field 'studyReminderAciklama'", TextView.class);
    target.reminderTimeAyarlaImg = Utils.findRequiredViewAsType(source, R.id.reminderTimeAyarla, "field 'reminderTimeAyarlaImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.studyReminderSwitch, "field 'studyReminderSwitch' and method 'studyReminderSwitchOnCheckedChangeListener'");
    target.studyReminderSwitch = Utils.castView(view, R.id.studyReminderSwitch, "field 'studyReminderSwitch'", SwitchCompat.class);
    viewStudyReminderSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.studyReminderSwitchOnCheckedChangeListener(button, isChecked);
      }
    });
    target.studyReminderNotificationLayout = Utils.findRequiredViewAsType(source, R.id.study_reminder_notification_layout, "field 'studyReminderNotificationLayout'", RelativeLayout.class);
    // Only a method is named in the description: the terms row is kept solely in viewLayTerms for
    // unbind and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.lay_terms, "method 'termsClicked'");
    viewLayTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.termsClicked(v);
      }
    });
    // Like the terms row, bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.lay_privacy_policy, "method 'privacyPolicyClicked'");
    viewLayPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyPolicyClicked(v);
      }
    });
    // The accent icon shares ttsAccentImageClicked with ttsAccentLayout and, like the terms and
    // privacy rows, is not exposed as an activity field.
    view = Utils.findRequiredView(source, R.id.ttsAccentAyarla, "method 'ttsAccentImageClicked'");
    viewTtsAccentAyarla = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ttsAccentImageClicked(v);
      }
    });
  }

  /**
   * Releases the bindings; a second call on the same instance throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Reading target into a local first lets the method null the field at once while still using
    // the activity below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes any repeat call fail at the check above
    // instead of touching already-nulled view fields.
    this.target = null;

    // The activity's fields are nulled before listeners are removed; the removal uses this
    // object's own view references, which do not depend on these fields.
    target.bildirimAlLayout = null;
    target.sesEfektleriLayout = null;
    target.otomatikSesLayout = null;
    target.karisikOgrenLayout = null;
    target.ogrenilmisKelimelerLayout = null;
    target.zorKelimeSettingLayout = null;
    target.ttsGenderLayout = null;
    target.ttsAccentLayout = null;
    target.ttsIleSeslendirLayout = null;
    target.fontSizeLayout = null;
    target.yanlislariFavorilereEkleLayout = null;
    target.layShowEngDefInDictionary = null;
    target.showEngDefInDictionarySwitch = null;
    target.yanlislariFavorilereEkleSwitch = null;
    target.bildirimleriAlSwitch = null;
    target.sesEfektleriSwitch = null;
    target.pronounceAutomaticallySwitch = null;
    target.zorKelimeSwitch = null;
    target.karisikOgrenSwitch = null;
    target.ogrenilmisKelimeleriGizleSwitch = null;
    target.fontSizeSwitch = null;
    target.ttsIleSeslendirSwitch = null;
    target.zorKelimeAyarla = null;
    target.ttsGenderAyarla = null;
    target.txtTtsGenderChosen = null;
    target.txtTtsAccentChosen = null;
    target.darkModeChosen = null;
    target.layDarkMode = null;
    target.imgDarkModeAyarla = null;
    target.zorKelimeAciklama = null;
    target.studyReminderAciklama = null;
    target.reminderTimeAyarlaImg = null;
    target.studyReminderSwitch = null;
    target.studyReminderNotificationLayout = null;

    // Removing each listener drops the anonymous instance that captured the activity, so the views
    // no longer keep it reachable; the field is then nulled to release the view itself.
    viewTtsGenderLayout.setOnClickListener(null);
    viewTtsGenderLayout = null;
    viewTtsAccentLayout.setOnClickListener(null);
    viewTtsAccentLayout = null;
    ((CompoundButton) viewYanlislariFavorilereEkleSwitch).setOnCheckedChangeListener(null);
    // For switches only the checked-change listener is cleared; this binding never set click
    // listeners on them.
    viewYanlislariFavorilereEkleSwitch = null;
    ((CompoundButton) viewBildirimleriAlSwitch).setOnCheckedChangeListener(null);
    viewBildirimleriAlSwitch = null;
    ((CompoundButton) viewSesEfektleriSwitch).setOnCheckedChangeListener(null);
    viewSesEfektleriSwitch = null;
    ((CompoundButton) viewOtomatikSeslendirSwitch).setOnCheckedChangeListener(null);
    viewOtomatikSeslendirSwitch = null;
    ((CompoundButton) viewZorKelimeSwitch).setOnCheckedChangeListener(null);
    viewZorKelimeSwitch = null;
    ((CompoundButton) viewKarisikOgrenSwitch).setOnCheckedChangeListener(null);
    viewKarisikOgrenSwitch = null;
    ((CompoundButton) viewOgrenilmisKelimeleriGizleSwitch).setOnCheckedChangeListener(null);
    viewOgrenilmisKelimeleriGizleSwitch = null;
    ((CompoundButton) viewTtsIleSeslendirSwitch).setOnCheckedChangeListener(null);
    viewTtsIleSeslendirSwitch = null;
    // Views that share a handler are detached separately, since each received its own listener
    // instance.
    viewTtsGenderAyarla.setOnClickListener(null);
    viewTtsGenderAyarla = null;
    viewDarkModeLayout.setOnClickListener(null);
    viewDarkModeLayout = null;
    viewDarkModeAyarla.setOnClickListener(null);
    viewDarkModeAyarla = null;
    ((CompoundButton) viewStudyReminderSwitch).setOnCheckedChangeListener(null);
    viewStudyReminderSwitch = null;
    viewLayTerms.setOnClickListener(null);
    viewLayTerms = null;
    viewLayPrivacyPolicy.setOnClickListener(null);
    viewLayPrivacyPolicy = null;
    // Last of the listener-bearing views; every private view field assigned in the constructor has
    // now been cleared, leaving this object holding no view or activity references.
    viewTtsAccentAyarla.setOnClickListener(null);
    viewTtsAccentAyarla = null;
  }
}
