/*
 * Renders the header row of a package's unit list. For a PaketHeaderItem it shows the
 * correct-answer rate and the word-learning rate as progress bars and percentage texts. The
 * delegate is itself the click listener for three session layouts: onClick maps the tapped view's
 * id to a StudySession.SessionType and hands it, with the layout, to
 * UnitAdapterDelegate.ItemActionListener.onSessionSelected. Taps on the two rate panels instead
 * show a short Toast explaining the figure. Binding always reads the item at index 0, so the
 * header is expected as the list's first item.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import java.text.DecimalFormat;
import java.util.List;

import model.DisplayItem;

public class HeaderAdapterDelegate extends AdapterDelegate<List<DisplayItem>> implements View.OnClickListener {
    private final Context context;
    private final UnitAdapterDelegate.ItemActionListener listener;
    /**
     * Taken from the activity so inflated rows use the activity's theme. The separate context is
     * used only for Toasts.
     */
    private LayoutInflater inflater;

    HeaderAdapterDelegate(Activity activity, Context context, UnitAdapterDelegate.ItemActionListener listener) {
        this.inflater = activity.getLayoutInflater();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Accepts the clicked View so it can serve as a View.OnClickListener method reference. The
     * view itself is not read.
     */
    private void showCorrectRateHint(View view) {
        Toast.makeText(
                context,
                "Sorulara verdiğiniz doğru cevapların oranını gösterir.",
                Toast.LENGTH_SHORT
        ).show();
    }

    private void showLearnRateHint(View view) {
        Toast.makeText(
                context,
                "Paketteki kelimelerin öğrenilme oranını gösterir.",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.inflate_unit_header, parent, false));
    }

    @Override
    public boolean isForViewType(List<DisplayItem> items, int position) {
        // Claims only PaketHeaderItem rows; unit rows are handled by UnitAdapterDelegate.
        return items.get(position) instanceof PaketHeaderItem;
    }

    @Override
    public void onBindViewHolder(List<DisplayItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        ViewHolder vh = (ViewHolder) holder;
        // Reads index 0 rather than position, which is correct only while the header sits first in
        // the list.
        PaketHeaderItem item = (PaketHeaderItem) items.get(0);
        Paket paket = item.getPaket();

        int masteredWordsCount = paket.getLearnedWordCount();
        int totalWordCount = paket.getTotalWordCount();

        double wordsLearnRate, correctRate = 0, wrongRate = 0;
        // Whole-number percentage of learned words, rounded. For example, 7 of 20 gives 35.0, and
        // 1 of 3 gives 33.33, rounded to 33.
        wordsLearnRate = Math.round(masteredWordsCount * 100.0 / totalWordCount); //kelime öğrenme oranı

        int correctAnswerCount = paket.getCorrectAnswerCount();
        int wrongAnswerCount = paket.getWrongAnswerCount();
        int answeredQuestionCount = correctAnswerCount + wrongAnswerCount;
        // With no answers yet, both rates stay 0 and the division by zero is avoided. For example,
        // 2 correct and 1 wrong give 66.67, rounded to 67 correct, and 33.33, rounded to 33 wrong.
        if (answeredQuestionCount > 0) {
            correctRate = Math.round(correctAnswerCount * 100.0 / answeredQuestionCount);
            wrongRate = Math.round(wrongAnswerCount * 100.0 / answeredQuestionCount);
        }

        Log.e("VERİ", "Doğru Cevaplanma Sayısı: " + correctAnswerCount + " Yanlış Cevaplanma Sayısı: " + wrongAnswerCount + " Toplam Cevaplanma Sayısı: " + answeredQuestionCount);
        Log.e("VERİ", "Doğru Oranı: " + correctRate);
        Log.e("VERİ", "Yanlış Oranı: " + wrongRate);

        // The rates are already whole, so formatting prints for example "67" with no decimal
        // separator.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalSeparatorAlwaysShown(false);

        // The correct bar uses a 0–100 scale fed with the rounded percentage. The learning bar
        // below instead uses raw counts, with max set to totalWordCount.
        vh.progressDogru.setMax(100);
        vh.progressDogru.setProgress((int) correctRate);
        vh.progressOgrenme.setMax(totalWordCount);
        vh.progressOgrenme.setProgress(masteredWordsCount);
        // Forces determinate mode so the set progress values are actually drawn.
        vh.progressDogru.setIndeterminate(false);
        vh.progressOgrenme.setIndeterminate(false);

        // The percent sign comes before the number, for example "%67".
        vh.yuzdeDogru.setText("%" + decimalFormat.format(correctRate));
        vh.yuzdeOgrenme.setText("%" + decimalFormat.format(wordsLearnRate));

        // All three session layouts share this delegate as listener; onClick tells them apart by
        // view id.
        vh.layoutHizliTekrar.setOnClickListener(this);
        vh.layoutYanlislar.setOnClickListener(this);
        vh.layoutOgrenilenler.setOnClickListener(this);
        // The method references ignore the view and only show the matching hint Toast.
        vh.dogruYanitlar.setOnClickListener(this::showCorrectRateHint);
        vh.ogrenmeDuzeyiLayout.setOnClickListener(this::showLearnRateHint);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through
     * HeaderAdapterDelegate$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutHizliTekrar)
        LinearLayout layoutHizliTekrar;
        @BindView(R.id.layoutYanlislar)
        LinearLayout layoutYanlislar;
        @BindView(R.id.layoutOgrenilenler)
        LinearLayout layoutOgrenilenler;
        @BindView(R.id.yuzdeDogru)
        TextView yuzdeDogru;
        @BindView(R.id.dogruYanitlar)
        ConstraintLayout dogruYanitlar;
        @BindView(R.id.ogrenmeDuzeyi)
        ConstraintLayout ogrenmeDuzeyiLayout;
        @BindView(R.id.yuzdeOgrenme)
        TextView yuzdeOgrenme;
        @BindView(R.id.progressOgrenme)
        ProgressBar progressOgrenme;
        @BindView(R.id.progressDogru)
        ProgressBar progressDogru;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three session layouts fall through and do nothing.
        switch (v.getId()) {
            case R.id.layoutHizliTekrar:
                // The cast holds because all three ids are bound as LinearLayout in the holder.
                listener.onSessionSelected(StudySession.SessionType.UNUTULANLAR, (LinearLayout) v);
                break;
            case R.id.layoutOgrenilenler:
                listener.onSessionSelected(StudySession.SessionType.OGRENILENLER_TEKRAR, (LinearLayout) v);
                break;
            case R.id.layoutYanlislar:
                listener.onSessionSelected(StudySession.SessionType.YANLIS_YAPILANLAR, (LinearLayout) v);
                break;
        }
    }
}
