/*
 * Builds and shows the app's modal dialogs from one held Context and one preferences store: a
 * mistake-report form, one-time hints, an image hint that can launch a study screen, a premium
 * prompt, a similar-words warning and an update prompt. Each public show method inflates a layout
 * into a Dialog or AlertDialog, wires click and cancel listeners to private handlers and shows it,
 * unless an early preference check returns first. The handlers dismiss the dialog, write a
 * preference flag, start an activity or pass data to a caller-supplied callback. Flags and remote
 * config read through the same prefs instance decide whether some dialogs or sections appear.
 */
package app.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.android.material.button.MaterialButton;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;
import prefs.AdConfig;
import wordlist.mvp.WordListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DialogHelper {
    /**
     * Used to build the report and hint dialogs, toasts and the input method service; the other
     * show methods take their own Context or Activity.
     */
    private Context context;
    private AppPreferences prefs;
    public DialogHelper(Context context) {
        this.context = context;
        prefs = new AppPreferencesHelper(context, "vocab_builder_pref");
    }
    /**
     * Maps the id to a remote-config key through AlarmTime.keyOf and reports whether that key is
     * enabled; only showPremiumDialog uses it, to decide whether the ad section stays visible.
     */
    private boolean isUnlocked(String alarmId){
        return prefs.getRemoteConfig().isEnabled(AlarmTime.keyOf(alarmId));
    }

    /**
     * Receives the map built by submitReport, with keys kelimeID, paketID, hataTuru, hataMetni and
     * uid, every value as a String.
     */
    public interface ReportCallback {
        void onSubmit(java.util.Map<String, String> data);
    }

    /**
     * The radio choice decides whether the free-text field and keyboard appear, and the submit
     * button validates before calling back; because the dialog is cancelable, back or an outside
     * touch closes it with no callback.
     */
    public void showReportMistakeDialog(final Word word, final ReportCallback callback) {
        final com.google.android.material.button.MaterialButton submitButton;
        final EditText metin;
        final RadioGroup radioGroup;
        final android.app.Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_report_mistake);
        dialog.setCancelable(true);
        final android.view.Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        radioGroup = dialog.findViewById(R.id.radioGroup);
        metin = dialog.findViewById(R.id.hataMesaji);
        submitButton = dialog.findViewById(R.id.btn_submit);
        // The listener needs both metin and the dialog, since choosing hata5 reveals the field and
        // opens the keyboard against this dialog's window.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onReportChoiceChanged(metin, dialog, group, checkedId));
        submitButton.setOnClickListener(v -> submitReport(metin, radioGroup, word, callback, dialog, v));
        dialog.show();
    }

    /**
     * Posted 300 ms after hata5 is chosen; by the time it runs, the field has been made visible,
     * so focus and the keyboard request land on a shown view.
     */
    private class ShowKeyboardTask implements Runnable {
        EditText editText;
        private Dialog dialog;
        ShowKeyboardTask(EditText editText, Dialog dialog) {
            this.editText = editText;
            this.dialog = dialog;
        }
        @Override
        public void run() {
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Reads the helper's own context through the static accessor rather than the
            // EditText's context.
            InputMethodManager imm = (InputMethodManager) getContext2(DialogHelper.this).getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(editText, 0);
        }
    }

    // accessor used by ShowKeyboardTask
    static Context getContext2(DialogHelper dialogHelper) {
        return dialogHelper.context;
    }

    /**
     * Shows the message once per prefKey: if the flag is already set it returns at once, otherwise
     * it builds the dialog now and shows it later.
     */
    public void showHintDialog(final String message, final String prefKey, final int delay) {
        if (prefs.isKeyEnabled(prefKey)) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diyalog_ipucu);
        // Back press and outside touch do not close it, so the button is the normal way out.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        final TextView textView = dialog.findViewById(R.id.ipucu);
        final Button button = dialog.findViewById(R.id.btn_anladim);
        textView.setText(message);
        button.setOnClickListener((View view) -> onHintConfirmed(dialog, prefKey, view));
        dialog.setOnCancelListener((DialogInterface dialogInterface) -> onHintCancelled(dialog, prefKey, dialogInterface));
        // A no-argument Handler binds to the calling thread's Looper, so this must be called on a
        // thread that has one, such as the UI thread.
        final Handler handler = new Handler();
        // The delay is in milliseconds; for example, 500 shows the built dialog half a second
        // after this call returns.
        handler.postDelayed(dialog::show, delay);
    }

    /**
     * Setting the flag after dismissing makes the next showHintDialog call with the same key
     * return early.
     */
    private void onHintConfirmed(Dialog dialog, String prefKey, View view) {
        dialog.dismiss();
        prefs.setFlag(prefKey, true);
    }

    private void onHintCancelled(Dialog dialog, String prefKey, DialogInterface dialogInterface) {
        dialog.dismiss();
        prefs.setFlag(prefKey, true);
    }

    /**
     * The context parameter shadows the field, so this dialog and any launched activity use the
     * caller's context.
     */
    public void showHintWithImage(final Context context, final @DrawableRes int imageRes, @StringRes final int text, final Class<?> nextTask, final StudySession session) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diyalog_ipucu_yeni);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView ipucuText = dialog.findViewById(R.id.ipucu);
        TextView cik = dialog.findViewById(R.id.cik);
        TextView dahilEt = dialog.findViewById(R.id.dahilEt);
        ImageView ipucuImg = dialog.findViewById(R.id.extraIpucuGorsel);
        ipucuImg.setImageResource(imageRes);
        // The string resource is parsed as HTML, so markup inside it renders as styled text.
        Spanned spanned = Html.fromHtml(context.getResources().getString(text));
        ipucuText.setText(spanned);
        cik.setOnClickListener((View ignored) -> dismissDialog(dialog, ignored));
        dahilEt.setOnClickListener((View ignored) -> openStudySession(dialog, context, nextTask, session, ignored));
        dialog.setOnCancelListener((DialogInterface ignored) -> dismissOnCancel(dialog, ignored));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * The finished flag is cleared before the session is attached under "study_session", so the
     * launched activity receives it as unfinished.
     */
    private static void openStudySession(Dialog dialog, Context context, Class<?> nextTask, StudySession session, View ignored) {
        dialog.dismiss();
        Intent intent = new Intent(context, nextTask);
        session.setFinished(false);
        intent.putExtra("study_session", session);
        context.startActivity(intent);
    }

    private static void dismissOnCancel(Dialog dialog, DialogInterface ignored){
        dialog.dismiss();
    }

    /**
     * Shows the message and hides the ad section unless it is unlocked and enabled; the buy button
     * records the warning type and opens the premium screen.
     */
    public void showPremiumDialog(Context context, @StringRes int message, BaseActivity.WarningType callback) {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.premium_ozellik_dialog);
        TextView textView = d.findViewById(R.id.message);
        textView.setText(message);
        LinearLayout layAds = d.findViewById(R.id.lay_ads);
        AdConfig adConfig = prefs.getSettings().getAdConfig(context);
        // Both parts must hold: for example, an enabled unlock key with a disabled ad config gives
        // false, and lay_ads becomes GONE.
        final boolean bGoster = isUnlocked(adConfig.getUnlockKey()) && adConfig.isEnabled();
        if(!bGoster){
            layAds.setVisibility(View.GONE);
        }
        textView.setVisibility(View.VISIBLE);
        d.setCancelable(true);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView premiumAl = d.findViewById(R.id.satinAlPremiumBtn);
        premiumAl.setOnClickListener((View ignored) -> openPremium(callback, context, ignored));
        d.show();
    }

    private void openPremium(BaseActivity.WarningType callback, Context context, View ignored) {
        // The warning type is stored in preferences before the premium activity starts.
        prefs.setActivityCallback(callback);
        Intent premIntent = new Intent(context, PremiumActivityNew.class);
        context.startActivity(premIntent);
    }

    /**
     * Lists the similar words under a title; the negative button passes the new word to
     * onSimilarWordAdded and the positive button only dismisses.
     */
    public void showSimilarWordsDialog(final Word word, final Activity activity, final List<Word> similarWords, final WordListener onSimilarWordAdded) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        ArrayList<Word> filteredSimilarities = new ArrayList<>();
        // The adapter is backed by a new empty list that addAll then fills, so the caller's
        // similarWords list is not the adapter's storage.
        ArrayAdapter<Word> adapter = new SimilarWordAdapter(activity, R.layout.activity_debug, filteredSimilarities);
        adapter.addAll(similarWords);
        LayoutInflater inflater = activity.getLayoutInflater();
        View alertView = inflater.inflate(R.layout.list_msg_dialog, null);
        TextView msg = alertView.findViewById(R.id.tv_msg);
        // A size of exactly 1 picks the first text; 0 or more than 1 picks the second.
        msg.setText(similarWords.size() == 1 ? "Seçtiğiniz pakette bu kelimeye benzer bir kelime var:" : "Seçtiğiniz pakette bu kelimeye benzer kelimeler var:");
        ListView list = alertView.findViewById(R.id.lv_items);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        alert.setView(alertView);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle("Benzer kelimeler");
        alert.setNegativeButton("YİNE DE EKLE", (dialog, which) -> addSimilarWord(onSimilarWordAdded, word, dialog, which));
        alert.setPositiveButton("İPTAL", (dialog, which) -> dismissWithButton(dialog, which));
        alert.show();
    }

    private static void addSimilarWord(WordListener onSimilarWordAdded, Word word, DialogInterface dialog, int which) {
        onSimilarWordAdded.accept(word);
        dialog.dismiss();
    }

    private static void dismissWithButton(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Rows reuse convertView when given and otherwise inflate inflate_similar_words; a null item
     * leaves both text fields as they are.
     */
    public static class SimilarWordAdapter extends ArrayAdapter<Word> {
        public SimilarWordAdapter(Context context, int textViewResourceId, List<Word> similarities) {
            super(context, textViewResourceId, similarities);
        }
        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            // getContext() must be an Activity for this cast, so the adapter has to be constructed
            // with one.
            final View view = convertView == null ? ((Activity) getContext()).getLayoutInflater().inflate(R.layout.inflate_similar_words, parent, false) : convertView;
            final Word word = getItem(position);
            final TextView txtEng = view.findViewById(R.id.txt_eng);
            final TextView txtTr = view.findViewById(R.id.txt_tr);
            if (word != null) {
                txtEng.setText(word.getEng());
            }
            if (word != null) {
                txtTr.setText(word.getTr());
            }
            return view;
        }
    }

    /**
     * Returns while the stored study progress plus(10) is still after now; otherwise it clears
     * user data and shows the prompt, where update opens the store listing and the other button
     * only dismisses.
     */
    public void showUpdateDialog(final Activity activity) {
        if (prefs.getStudyProgress().plus(10).isAfterNow()) {
            return;
        }
        // This runs before the dialog appears, so it happens whichever button the user later
        // presses.
        prefs.clearUserData();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diyalog_guncelle);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvDetay = dialog.findViewById(R.id.guncelleDetayText);
        TextView tvPeak = dialog.findViewById(R.id.guncelleTepeText);
        MaterialButton btnUpdate = dialog.findViewById(R.id.btn_update);
        MaterialButton btnNotNow = dialog.findViewById(R.id.btn_not_now);
        btnUpdate.setOnClickListener((v) -> openStoreListing(activity, v));
        tvDetay.setText("Daha iyi bir deneyim için uygulamanızı şimdi güncelleyin.");
        tvPeak.setText("UYGULAMANIN YENİ BİR SÜRÜMÜ YAYINLANDI");
        btnNotNow.setOnClickListener((v) -> closeDialog(dialog, v));
        dialog.show();
    }

    private void openStoreListing(Activity activity, View ignored) {
        // The market URI is built from the helper's own package name, while the given activity
        // starts it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    private static void closeDialog(Dialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Maps the checked id to hataNo: hata1 gives 1, hata4 gives 4, hata5 gives 5, and any other
     * id, including none checked, gives 0.
     */
    private void submitReport(EditText metin, RadioGroup radioGroup, Word word, ReportCallback callback, Dialog dialog, View view) {
        final String dataMessage = metin.getText().toString();
        int hataNo = 0;
        final int id = radioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.hata1:
                hataNo = 1;
                break;
            case R.id.hata4:
                hataNo = 4;
                break;
            case R.id.hata5:
                hataNo = 5;
                break;
            default:
                break;
        }
        // 0 only shows a toast and keeps the dialog open; type 5 also needs at least 5 characters,
        // so "typo" is rejected and "wrong" passes, while types 1 and 4 accept empty text.
        if (hataNo == 0) {
            Toast.makeText(context, "Lütfen bir hata türü seçin.", Toast.LENGTH_SHORT).show();
        } else if (hataNo == 5 && dataMessage.length() < 5) {
            Toast.makeText(context, "Hatanın ne olduğunu bir kaç kelime ile anlatın.", Toast.LENGTH_LONG).show();
        } else {
            final java.util.Map<String, String> data = new java.util.HashMap<>();
            data.put("kelimeID", String.valueOf(word.getKelimeId()));
            data.put("paketID", String.valueOf(word.getPaketId()));
            data.put("hataTuru", String.valueOf(hataNo));
            data.put("hataMetni", dataMessage);
            data.put("uid", prefs.getUser().getUserId());
            callback.onSubmit(data);
            // cancel rather than dismiss, so any cancel listener on the dialog would also run.
            dialog.cancel();
        }
    }

    /**
     * Choosing hata5 shows the field and schedules the keyboard; any other choice hides the
     * keyboard only if the field was visible, then sets the field GONE.
     */
    private void onReportChoiceChanged(EditText metin, Dialog dialog, RadioGroup ignored, int checkedId) {
        if (checkedId == R.id.hata5) {
            metin.postDelayed(new ShowKeyboardTask(metin, dialog), 300);
            metin.requestFocus();
            metin.setVisibility(View.VISIBLE);
        } else {
            if (metin.getVisibility() == View.VISIBLE) {
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(metin.getWindowToken(), 0);
                }
            }
            metin.setVisibility(View.GONE);
        }
    }
}
