/*
 * Settings screen that loads one AppSettings object from the injected presenter in onCreate,
 * copies its flags into the switches, and then lets each switch handler change one field of that
 * shared object and hand the whole object to presenter.saveSettings. Tapping a row layout goes
 * through onClick, which usually just flips the row's switch so the switch's own change listener
 * does the saving. Dialogs and a bottom sheet cover the non-boolean values: daily reminder count,
 * study reminder time, TTS accent and gender, and the app theme. The setup order in onCreate
 * matters, because setting a switch from code fires whatever listener is already attached to it.
 */
package com.valvidor.vocabbuilder.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.AlarmScheduler;
import settings.AppSettings;
import settings.SettingsPresenter;
import settings.SettingsView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.user.register.WebViewActivity;

import javax.inject.Inject;

/**
 * Listens for clicks on the row layouts registered in initViews; ButterKnife binds the annotated
 * click and checked-change methods separately, at the bind call in onCreate.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.bildirimAlLayout) RelativeLayout bildirimAlLayout;
  @BindView(R.id.bildirimleriAlSwitch) SwitchCompat bildirimleriAlSwitch;
  @BindView(R.id.otomatikSeslendirLayout) RelativeLayout otomatikSesLayout;
  @BindView(R.id.sesEfektleriLayout) RelativeLayout sesEfektleriLayout;
  @BindView(R.id.sesEfektleriSwitch) SwitchCompat sesEfektleriSwitch;
  @BindView(R.id.karisikOgrenLayout) RelativeLayout karisikOgrenLayout;
  @BindView(R.id.ogrenilmisKelimeleriGizleLayout) RelativeLayout ogrenilmisKelimelerLayout;
  @BindView(R.id.ogrenilmisKelimeleriGizleSwitch) SwitchCompat ogrenilmisKelimeleriGizleSwitch;
  @BindView(R.id.zorKelimeSettingLayout) RelativeLayout zorKelimeSettingLayout;
  @BindView(R.id.zorKelimeSwitch) SwitchCompat zorKelimeSwitch;
  @BindView(R.id.zorKelimeAyarla) ImageView zorKelimeAyarla;
  @BindView(R.id.zor_kelime_aciklama) TextView zorKelimeAciklama;
  @BindView(R.id.reminderTimeAyarla) ImageView reminderTimeAyarlaImg;
  @BindView(R.id.study_reminder_switch) SwitchCompat studyReminderSwitch;
  @BindView(R.id.study_reminder_aciklama) TextView studyReminderAciklama;
  @BindView(R.id.font_size_switch) SwitchCompat fontSizeSwitch;
  @BindView(R.id.fontSizeLayout) RelativeLayout fontSizeLayout;
  @BindView(R.id.ttsIleSeslendirSwitch) SwitchCompat ttsIleSeslendirSwitch;
  @BindView(R.id.ttsIleSeslendirLayout) RelativeLayout ttsIleSeslendirLayout;
  @BindView(R.id.yanlislariFavorilereEkleLayout) ConstraintLayout yanlislariFavorilereEkleLayout;
  @BindView(R.id.yanlis_yapilan_sorulari_favorilere_ekle_switch)
  SwitchCompat yanlislariFavorilereEkleSwitch;
  @BindView(R.id.study_reminder_notification_layout) RelativeLayout studyReminderNotificationLayout;
  @BindView(R.id.lay_dark_mode) RelativeLayout layDarkMode;
  @BindView(R.id.dark_mode_chosen) TextView darkModeChosen;
  @BindView(R.id.img_dark_mode_ayarla) ImageView imgDarkModeAyarla;
  @BindView(R.id.lay_show_eng_def_in_dictionary) ConstraintLayout layShowEngDefInDictionary;
  @BindView(R.id.show_eng_def_in_dictionary_switch) SwitchCompat showEngDefInDictionarySwitch;
  @BindView(R.id.karisikOgrenSwitch) SwitchCompat karisikOgrenSwitch;
  /**
   * The one settings instance every handler mutates and saves in full; it is assigned in onCreate
   * before any switch is set from code, so the listeners that fire then can already use it.
   */
  AppSettings settings;
  /**
   * Initialised to the activity itself; passed to AlarmScheduler and navigateTo.
   */
  Context context = this;
  @BindView(R.id.tts_accent_layout) RelativeLayout ttsAccentLayout;
  @BindView(R.id.tts_gender_layout) RelativeLayout ttsGenderLayout;
  @BindView(R.id.otomatikSesSwitch) SwitchCompat pronounceAutomaticallySwitch;
  @BindView(R.id.txt_tts_accent_chosen) TextView txtTtsAccentChosen;
  @BindView(R.id.tts_gender_chosen) TextView txtTtsGenderChosen;
  @BindView(R.id.tts_gender_ayarla) ImageView ttsGenderAyarla;

  /**
   * Injected in onCreate after ButterKnife binding, so it is null until that line runs.
   */
  @Inject SettingsPresenter<Object, SettingsView> presenter;

  /**
   * Builds this package's launch intent; CLEAR_TOP removes activities stacked above the launch
   * activity if it is already in the task, and NEW_TASK lets it start as a task root. Called after
   * the font size changes.
   */
  private void restartApp() {
    Intent mStartActivity = getBaseContext().getPackageManager()
        .getLaunchIntentForPackage(getBaseContext().getPackageName());
    if (mStartActivity != null) {
      mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    startActivity(mStartActivity);
  }

  /**
   * Because ButterKnife listeners are already attached when this runs, a switch whose state
   * actually changes here calls its annotated handler, which saves the settings again during
   * onCreate.
   */
  private void setSwitchChecked(boolean trueOrFalse, SwitchCompat switchCompat) {
    if (trueOrFalse) {
      switchCompat.setChecked(true);
    } else {
      switchCompat.setChecked(false);
    }
  }

  @OnClick(R.id.lay_dark_mode)
  public void darkModeSettingsClicked(View view) {
    showDarkModeSheet();
  }

  /**
   * Radio buttons are looked up on the dialog after setContentView, so they come from the inflated
   * bottom sheet layout.
   */
  private void showDarkModeSheet() {
    View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dark_mode_settings, null);
    final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
    dialog.setContentView(view);

    RadioButton radioButtonClosed = dialog.findViewById(R.id.radio_closed);
    RadioButton radioButtonAlways = dialog.findViewById(R.id.radio_always);
    RadioButton radioButtonAuto = dialog.findViewById(R.id.radio_auto);
    RadioButton radioButtonSystem = dialog.findViewById(R.id.radio_system);
    View dividerSystem = dialog.findViewById(R.id.divider4);

    // The "system" option and its divider are hidden below Android 10 (API 29).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      radioButtonSystem.setVisibility(View.GONE);
      dividerSystem.setVisibility(View.GONE);
    }

    String darkModePref = presenter.getDataManager()
        .getAppPreferences()
        .getAppTheme();

    // A stored value outside these four strings leaves every radio button unchecked.
    switch (darkModePref) {
      case "auto": {
        radioButtonAuto.setChecked(true);
        break;
      }
      case "light": {
        radioButtonClosed.setChecked(true);
        break;
      }
      case "dark": {
        radioButtonAlways.setChecked(true);
        break;
      }
      case "system": {
        radioButtonSystem.setChecked(true);
        break;
      }
    }

    // The change listener is attached after the preselection above, so preselecting does not
    // trigger applyDarkMode; only a user choice does, and it dismisses the sheet before applying.
    RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
    radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
      dialog.dismiss();
      applyDarkMode(radioGroup1, i);
    });
    dialog.show();
  }

  /**
   * Single-choice dialog whose item index is the accent: selectAccent maps 0 to "US" and 1 to
   * "UK".
   */
  private void showAccentDialog() {
    AlertDialog.Builder accentDialogBuilder = new AlertDialog.Builder(this);
    accentDialogBuilder.setTitle("Kelimelerin hangi aksanla seslendirilmesini istersiniz?");
    String[] accentOptions = {"American", "British"};
    // Case-insensitive match: "uk" or "UK" preselects British (1); "US" or any other value
    // preselects American (0).
    int checkedItem = settings.getAccent()
        .equalsIgnoreCase("UK") ? 1 : 0;

    accentDialogBuilder.setSingleChoiceItems(accentOptions, checkedItem,
        (dialog, which) -> selectAccent(dialog, which));

    Dialog dialog = accentDialogBuilder.create();
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);

    dialog.show();
  }

  private void showGenderDialog() {
    AlertDialog.Builder genderDialogBuilder = new AlertDialog.Builder(this);
    genderDialogBuilder.setTitle("Seslendirme için cinsiyet seçin");
    String[] genderOptions = {"Kadın sesi", "Erkek sesi", "Karışık seslendir"};
    // Nested ternary: "male" gives 1, "random" gives 2, anything else (including "female") gives
    // 0; these indexes match the cases in selectGender.
    int checkedItem = settings.getGender()
        .equalsIgnoreCase("male") ? 1 : settings.getGender()
        .equalsIgnoreCase("random") ? 2 : 0;
    genderDialogBuilder.setSingleChoiceItems(genderOptions, checkedItem, (dialog, which) -> selectGender(dialog, which));
    Dialog dialog = genderDialogBuilder.create();
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);

    dialog.show();
  }

  /**
   * Sets the labels for theme, TTS gender and accent from stored values, then registers this
   * activity as the click listener for the toggle and reminder rows handled in onClick.
   */
  public void initViews() {
    String darkModePref = presenter.getDataManager()
        .getAppPreferences()
        .getAppTheme();
    switch (darkModePref) {
      case "auto": {
        darkModeChosen.setText("Gün batımında otomatik");
        break;
      }
      case "light": {
        darkModeChosen.setText("Kapalı");
        break;
      }
      case "dark": {
        darkModeChosen.setText("Her zaman açık");
        break;
      }
      case "system": {
        darkModeChosen.setText("Cihaz ayarlarını uygula");
        break;
      }
    }

    // A stored gender other than the three known values leaves the label as it is in the layout.
    if (settings.getGender()
        .equalsIgnoreCase("female")) {
      txtTtsGenderChosen.setText("Kadın sesi");
    } else if (settings.getGender()
        .equalsIgnoreCase("male")) {
      txtTtsGenderChosen.setText("Erkek sesi");
    } else if (settings.getGender()
        .equalsIgnoreCase("random")) {
      txtTtsGenderChosen.setText("Rastgele");
    }

    // Only "US" (any case) shows American; every other value, including "UK", shows British,
    // matching the preselection rule in showAccentDialog.
    if (settings.getAccent()
        .equalsIgnoreCase("US")) {
      txtTtsAccentChosen.setText("American");
    } else {
      txtTtsAccentChosen.setText("British");
    }

    bildirimAlLayout.setOnClickListener(this);
    zorKelimeAyarla.setOnClickListener(this);
    sesEfektleriLayout.setOnClickListener(this);
    otomatikSesLayout.setOnClickListener(this);
    karisikOgrenLayout.setOnClickListener(this);
    ogrenilmisKelimelerLayout.setOnClickListener(this);
    zorKelimeSettingLayout.setOnClickListener(this);
    reminderTimeAyarlaImg.setOnClickListener(this);
    fontSizeLayout.setOnClickListener(this);
    ttsIleSeslendirLayout.setOnClickListener(this);
    yanlislariFavorilereEkleLayout.setOnClickListener(this);
    studyReminderNotificationLayout.setOnClickListener(this);
    layShowEngDefInDictionary.setOnClickListener(this);
  }

  /**
   * The edit field is prefilled with the current count; the save button runs saveReminderCount,
   * which checks the 1 to 30 range. As a standard AlertDialog button, it closes the dialog after
   * its handler runs, whatever the input was.
   */
  public void showReminderCountDialog() {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
    View inflater = this.getLayoutInflater()
        .inflate(R.layout.custom_dialog, null);
    builder.setView(inflater);
    EditText reminderCount = inflater.findViewById(R.id.edit1);
    reminderCount.setText(String.valueOf(settings.getHardWordReminderCount()));
    builder.setTitle("Zor Kelimeler");
    builder.setMessage("Günlük almak istediğiniz hatırlatma sayısını girin  - 1 ile 30 arasında)");
    builder.setNegativeButton("İptal", (dialog, which) -> dismissDialog(dialog, which));
    builder.setPositiveButton("Kaydet", (dialog, which) -> saveReminderCount(reminderCount, dialog, which));
    builder.create()
        .show();
  }

  /**
   * Custom dialog without a title and with a transparent window background, so only the inflated
   * layout's own background shows. The TimePicker is not seeded from the stored time.
   */
  public void showReminderTimeDialog() {

    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_ayarlar_alarm);
    dialog.setCancelable(true);
    dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TimePicker timePicker = dialog.findViewById(R.id.timePicker);
    TextView selectTimeTxt = dialog.findViewById(R.id.selectButton);

    // The time is read and saved only when the select text is tapped; cancelling the dialog keeps
    // the old time.
    selectTimeTxt.setOnClickListener(view -> {
      saveReminderTime(timePicker, dialog, view);
    });

    dialog.show();
  }

  /**
   * Runs both on user toggles and when onCreate or onClick set the switch from code.
   */
  @OnCheckedChanged(R.id.bildirimleriAlSwitch)
  public void bildirimAlOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    settings.setNotificationsEnabled(isChecked);
    presenter.saveSettings(settings);
  }

  @OnCheckedChanged(R.id.karisikOgrenSwitch)
  public void karisikOgrenOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    settings.setMixedLearnEnabled(isChecked);
    presenter.saveSettings(settings);
  }

  @OnCheckedChanged(R.id.ogrenilmisKelimeleriGizleSwitch)
  public void ogrenilmisKelimeleriGizleOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    settings.setLearnedWordsHidden(isChecked);
    presenter.saveSettings(settings);
  }

  /**
   * Toggle rows invert their switch and write the matching field. Since setChecked fires the
   * switch's own listener, that listener writes and saves the same value as well.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bildirimAlLayout:
        if (bildirimleriAlSwitch.isChecked()) {
          settings.setNotificationsEnabled(false);
          bildirimleriAlSwitch.setChecked(false);
        } else {
          settings.setNotificationsEnabled(true);
          bildirimleriAlSwitch.setChecked(true);
        }
        presenter.saveSettings(settings);
        break;

      case R.id.sesEfektleriLayout:
        if (sesEfektleriSwitch.isChecked()) {
          settings.setSoundEffectsEnabled(false);
          sesEfektleriSwitch.setChecked(false);
        } else {
          settings.setSoundEffectsEnabled(true);
          sesEfektleriSwitch.setChecked(true);
        }
        presenter.saveSettings(settings);
        break;

      case R.id.otomatikSeslendirLayout:
        if (pronounceAutomaticallySwitch.isChecked()) {
          settings.setPronounceAutomatically(false);
          pronounceAutomaticallySwitch.setChecked(false);
        } else {
          settings.setPronounceAutomatically(true);
          pronounceAutomaticallySwitch.setChecked(true);
        }
        presenter.saveSettings(settings);
        break;

      case R.id.karisikOgrenLayout:
        if (karisikOgrenSwitch.isChecked()) {
          settings.setMixedLearnEnabled(false);
          karisikOgrenSwitch.setChecked(false);
        } else {
          settings.setMixedLearnEnabled(true);
          karisikOgrenSwitch.setChecked(true);
        }
        presenter.saveSettings(settings);
        break;

      case R.id.ogrenilmisKelimeleriGizleLayout:
        if (ogrenilmisKelimeleriGizleSwitch.isChecked()) {
          settings.setLearnedWordsHidden(false);
          ogrenilmisKelimeleriGizleSwitch.setChecked(false);
        } else {
          ogrenilmisKelimeleriGizleSwitch.setChecked(true);
          ogrenilmisKelimeleriGizleSwitch.setChecked(true);
        }
        presenter.saveSettings(settings);
        break;

      // The row and its gear icon open the same count dialog.
      case R.id.zorKelimeSettingLayout:
        showReminderCountDialog();
        break;

      case R.id.zorKelimeAyarla:
        showReminderCountDialog();
        break;

      // The row and its gear icon open the same time dialog.
      case R.id.study_reminder_notification_layout:
        showReminderTimeDialog();
        break;

      case R.id.reminderTimeAyarla:
        showReminderTimeDialog();
        break;

      // Flipping here fires onFontSizeChanged, which saves the value and restarts the app.
      case R.id.fontSizeLayout:
        if (fontSizeSwitch.isChecked()) {
          fontSizeSwitch.setChecked(false);
        } else {
          fontSizeSwitch.setChecked(true);
        }
        break;

      case R.id.ttsIleSeslendirLayout:
        if (ttsIleSeslendirSwitch.isChecked()) {
          settings.setTtsEnabled(false);
          ttsIleSeslendirSwitch.setChecked(false);
        } else {
          settings.setTtsEnabled(true);
          ttsIleSeslendirSwitch.setChecked(true);
        }
        presenter.saveSettings(settings);
        break;

      // The switch's annotated listener stores and saves the new value; nothing is written here.
      case R.id.yanlislariFavorilereEkleLayout:
        if (yanlislariFavorilereEkleSwitch.isChecked()) {
          yanlislariFavorilereEkleSwitch.setChecked(false);
        } else {
          yanlislariFavorilereEkleSwitch.setChecked(true);
        }
        break;

      // Only flips the switch. The listener attached in onCreate saves the value.
      case R.id.lay_show_eng_def_in_dictionary:
        if (showEngDefInDictionarySwitch.isChecked()) {
          showEngDefInDictionarySwitch.setChecked(false);
        } else {
          showEngDefInDictionarySwitch.setChecked(true);
        }
        break;
    }
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Parses the field and accepts only 1 to 30 inclusive. For example, "12" updates the label,
   * saves 12 and schedules 12 hard-word notifications; "45" gives the upper-limit message; "0",
   * "-3", "" or "abc" all end at or below 0 and give the invalid-value message.
   */
  private void saveReminderCount(EditText reminderCount, DialogInterface dialog, int which) {
    int countNumber;
    try {
      countNumber = Integer.valueOf(reminderCount.getText()
          .toString());
    } catch (NumberFormatException e) {
      // Empty or non-numeric input is treated as an invalid value
      countNumber = 0;
    }
    // Label, stored count and alarm schedule are all updated only for a valid value, so they stay
    // in step.
    if (countNumber >= 1 && countNumber <= 30) {
      zorKelimeAciklama.setText(String.valueOf(countNumber));
      settings.setHardWordReminderCount(countNumber);
      presenter.saveSettings(settings);
      AlarmScheduler.scheduleHardWordNotifications(context, countNumber);
      dialog.dismiss();
    } else if (countNumber > 30) {
      showMessage("Günde en fazla 30 bildirim alabilirsiniz.");
    } else {
      showMessage("Lütfen geçerli bir değer girin.");
    }
  }

  /**
   * Updates only the flag and the gear icon state; alarms are scheduled only when a count is saved
   * through the dialog. When the stored flag is true, this already runs once during onCreate.
   */
  @OnCheckedChanged(R.id.zorKelimeSwitch)
  public void zorKelimeOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      settings.setHardWordNotificationsEnabled(true);
      zorKelimeAyarla.setImageResource(R.drawable.ic_settings_accent_color_24dp);
      zorKelimeAyarla.setEnabled(true);
      zorKelimeAciklama.setText(String.valueOf(settings.getHardWordReminderCount()));
    } else {
      settings.setHardWordNotificationsEnabled(false);
      zorKelimeAyarla.setImageResource(R.drawable.ic_settings_grey_color_24dp);
      zorKelimeAyarla.setEnabled(false);
      zorKelimeAciklama.setText("Zor kelime hatırlatması kapalı.");
    }
    presenter.saveSettings(settings);
  }

  /**
   * Updates only the flag and the gear icon state; no alarm is scheduled or cancelled here. The
   * time picker is reached through the gear icon or the notification row.
   */
  @OnCheckedChanged(R.id.study_reminder_switch)
  public void studyReminderSwitchOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      settings.setStudyReminderEnabled(true);
      reminderTimeAyarlaImg.setImageResource(R.drawable.ic_settings_accent_color_24dp);
      reminderTimeAyarlaImg.setEnabled(true);
      studyReminderAciklama.setText("Dilediğiniz bir saatte çalışmanızı hatırlatan bir bildirim alın.");
    } else {
      settings.setStudyReminderEnabled(false);
      reminderTimeAyarlaImg.setImageResource(R.drawable.ic_settings_grey_color_24dp);
      reminderTimeAyarlaImg.setEnabled(false);
      studyReminderAciklama.setText("Çalışma hatırlatması kapalı.");
    }
    presenter.saveSettings(settings);
  }

  /**
   * openWebPage takes 1 for the privacy policy and 0 for the terms.
   */
  @OnClick(R.id.privacy_policy_clicked)
  public void privacyPolicyClicked(View view) {
    openWebPage(1);
  }

  @OnClick(R.id.terms_clicked)
  public void termsClicked(View view) {
    openWebPage(0);
  }

  @OnClick(R.id.tts_gender_ayarla)
  public void ttsGenderImageClicked(View view) {
    showGenderDialog();
  }

  @OnClick(R.id.tts_accent_ayarla)
  public void ttsAccentImageClicked(View view) {
    showAccentDialog();
  }

  /**
   * Maps 0 to "terms" and 1 to "privacy_policy" and passes the string to WebViewActivity under the
   * "contentToShow" extra.
   */
  private void openWebPage(int id) {
    String contentToShow = "";
    if (id == 0) {
      contentToShow = "terms";
    } else if (id == 1) {
      contentToShow = "privacy_policy";
    }

    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("contentToShow", contentToShow);
    startActivity(intent);
  }

  /**
   * Attached by hand in onCreate after the initial switch state is set, so opening the screen does
   * not restart the app; each real change saves and then restarts.
   */
  private void onFontSizeChanged(CompoundButton buttonView, boolean isChecked) {
    settings.setFontSizeLarge(isChecked);
    presenter.saveSettings(settings);
    restartApp();
  }

  @OnCheckedChanged(R.id.otomatikSesSwitch)
  public void otomatikSeslendirOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    settings.setPronounceAutomatically(isChecked);
    presenter.saveSettings(settings);
  }

  @OnCheckedChanged(R.id.sesEfektleriSwitch)
  public void setSesEfektleriOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    settings.setSoundEffectsEnabled(isChecked);
    presenter.saveSettings(settings);
  }

  @OnCheckedChanged(R.id.yanlis_yapilan_sorulari_favorilere_ekle_switch)
  public void tanlislariFavorilereEkleSwitchOnCheckedChangeListener(CompoundButton button, boolean checked) {
    settings.setWrongAnswersAddedToFavorites(checked);
    presenter.saveSettings(settings);
  }

  @OnCheckedChanged(R.id.ttsIleSeslendirSwitch)
  public void setUseTTSCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
    settings.setTtsEnabled(isChecked);
    presenter.saveSettings(settings);
  }

  /**
   * Hour and minute are joined without zero padding, so 21 and 30 give "21:30" and 9 and 5 give
   * "9:5"; the same string is shown, stored and read back by updateReminderViews.
   */
  private void saveReminderTime(TimePicker timePicker, Dialog dialog, View view) {
    int selectedMinute = timePicker.getCurrentMinute();
    int selectedHour = timePicker.getCurrentHour();
    studyReminderAciklama.setText(String.valueOf(selectedHour) + ":" + String.valueOf(selectedMinute));
    settings.setStudyReminderTime(String.valueOf(selectedHour) + ":" + String.valueOf(selectedMinute));
    presenter.saveSettings(settings);
    // The reminder is scheduled whenever a time is saved, whether or not the study reminder switch
    // is on.
    AlarmScheduler.scheduleStudyReminder(context, selectedHour, selectedMinute);
    dialog.dismiss();
    dialog.dismiss();
  }

  /**
   * Maps the checked radio id to one of "light", "dark", "auto" or "system", stores it in app
   * preferences and applies it through App.applyTheme before the screen is recreated.
   */
  private void applyDarkMode(RadioGroup radioGroup1, int i) {
    if (i == R.id.radio_closed) {
      presenter.getDataManager()
          .getAppPreferences()
          .setAppTheme("light");
      App.applyTheme("light");
    } else if (i == R.id.radio_always) {
      presenter.getDataManager()
          .getAppPreferences()
          .setAppTheme("dark");
      App.applyTheme("dark");
    } else if (i == R.id.radio_auto) {
      presenter.getDataManager()
          .getAppPreferences()
          .setAppTheme("auto");
      App.applyTheme("auto");
    } else if (i == R.id.radio_system) {
      presenter.getDataManager()
          .getAppPreferences()
          .setAppTheme("system");
      App.applyTheme("system");
    }
    // Finishing and starting a new instance rebuilds this screen under the new theme, and its
    // label is set again by initViews. This also happens when the id matches none of the four
    // buttons.
    finish();
    navigateTo(context, SettingsActivity.class);
  }

  /**
   * Index 0 stores "US" and index 1 stores "UK"; the labels match those set by initViews, so the
   * row reads the same after a reopen.
   */
  private void selectAccent(DialogInterface dialog, int which) {
    switch (which) {
      case 0: {
        settings.setAccent("US");
        presenter.saveSettings(settings);
        txtTtsAccentChosen.setText("American");
        dialog.dismiss();
        break;
      }

      case 1: {
        txtTtsAccentChosen.setText("British");
        settings.setAccent("UK");
        presenter.saveSettings(settings);
        dialog.dismiss();
        break;
      }
    }
  }

  /**
   * Indexes 0, 1 and 2 store "female", "male" and "random", the same strings that showGenderDialog
   * and initViews test.
   */
  private void selectGender(DialogInterface dialog, int which) {
    switch (which) {
      case 0: {
        settings.setGender("female");
        presenter.saveSettings(settings);
        txtTtsGenderChosen.setText("Kadın sesi");
        dialog.dismiss();
        break;
      }

      case 1: {
        txtTtsGenderChosen.setText("Erkek sesi");
        settings.setGender("male");
        presenter.saveSettings(settings);
        dialog.dismiss();
        break;
      }

      case 2: {
        txtTtsGenderChosen.setText("Rastgele");
        settings.setGender("random");
        presenter.saveSettings(settings);
        dialog.dismiss();
        break;
      }
    }
  }

  /**
   * The theme is set before super.onCreate so it applies when the layout is inflated.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.MyMaterialTheme);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // Binding attaches the annotated checked-change listeners; the presenter is injected and
    // settings loaded before any switch is set from code, so handlers that fire have both.
    ButterKnife.bind(this);
    getActivityComponent().inject(this);
    presenter.attachView(this);
    setupToolbar();

    // From here on this object is the only copy the screen reads and writes.
    settings = presenter.getSettings();
    setSwitchChecked(settings.isNotificationsEnabled(), bildirimleriAlSwitch);
    setSwitchChecked(settings.isPronounceAutomatically(), pronounceAutomaticallySwitch);
    setSwitchChecked(settings.isSoundEffectsEnabled(), sesEfektleriSwitch);
    setSwitchChecked(settings.isHardWordReminderEnabled(), zorKelimeSwitch);
    setSwitchChecked(settings.isMixedLearnEnabled(), karisikOgrenSwitch);
    setSwitchChecked(settings.isLearnedWordsHidden(), ogrenilmisKelimeleriGizleSwitch);
    setSwitchChecked(settings.isStudyReminderEnabled(), studyReminderSwitch);
    setSwitchChecked(settings.isFontSizeLarge(), fontSizeSwitch);
    setSwitchChecked(settings.isTtsEnabled(), ttsIleSeslendirSwitch);
    setSwitchChecked(settings.isWrongAnswersAddedToFavorites(), yanlislariFavorilereEkleSwitch);
    setSwitchChecked(settings.isShowEngDefInDictionary(), showEngDefInDictionarySwitch);

    // These two listeners are attached after the initial state is applied, so restoring the stored
    // values neither saves nor restarts the app.
    fontSizeSwitch.setOnCheckedChangeListener(this::onFontSizeChanged);
    showEngDefInDictionarySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      settings.setShowEngDefInDictionary(isChecked);
      presenter.saveSettings(settings);
    });
    // When TTS is not supported, the gender and accent rows are hidden; their labels are still set
    // by initViews.
    if (!presenter.getFeatureFlags()
        .isTtsSupported()) {
      ttsGenderLayout.setVisibility(View.GONE);
      ttsAccentLayout.setVisibility(View.GONE);
    }

    // Reminder descriptions and gear icons are set from stored values, then the labels and row
    // click listeners.
    updateReminderViews();
    initViews();
  }

  /**
   * Mirrors from stored values the view changes the two reminder switch listeners make, except
   * that an enabled study reminder shows the stored time string instead of the generic text.
   */
  private void updateReminderViews() {
    if (settings.isHardWordReminderEnabled()) {
      zorKelimeAciklama.setText(String.valueOf(settings.getHardWordReminderCount()));
      zorKelimeAyarla.setImageResource(R.drawable.ic_settings_accent_color_24dp);
      zorKelimeAyarla.setEnabled(true);
    } else {
      zorKelimeAyarla.setImageResource(R.drawable.ic_settings_grey_color_24dp);
      zorKelimeAciklama.setText("Zor kelime hatırlatması kapalı.");
      zorKelimeAyarla.setEnabled(false);
    }
    if (settings.isStudyReminderEnabled()) {
      studyReminderAciklama.setText(settings.getStudyReminderTime());
      reminderTimeAyarlaImg.setImageResource(R.drawable.ic_settings_accent_color_24dp);
      reminderTimeAyarlaImg.setEnabled(true);
    } else {
      reminderTimeAyarlaImg.setImageResource(R.drawable.ic_settings_grey_color_24dp);
      studyReminderAciklama.setText("Çalışma hatırlatması kapalı.");
      reminderTimeAyarlaImg.setEnabled(false);
    }
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Every menu item, including the toolbar's up arrow, is handled as a back press and reported as
   * consumed.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    onBackPressed();
    return true;
  }
}
