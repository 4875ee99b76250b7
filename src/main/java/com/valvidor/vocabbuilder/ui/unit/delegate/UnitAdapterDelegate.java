/*
 * Renders each Unit row of a package's unit list. A row shows a numbered round badge in the unit's
 * colour, the title, a mastered/total count with a progress ring, dot images linking it to its
 * neighbours, and lock, mastered and remove markers. Binding also changes Unit state: the unit at
 * position 1 is always unlocked, a unit with any mastered word is unlocked, and a unit at or above
 * 70% mastery unlocks the next unit. Unlocks therefore reach further rows as they are bound in
 * order. Index 0 holds a different row type, so units are numbered from position 1. Row taps and
 * remove taps are forwarded to ItemActionListener.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.alarm.AppUtils;
import app.alarm.TextDrawable;

import app.mvp.PositionViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;

import java.util.List;
import java.util.Random;

import model.DisplayItem;

public class UnitAdapterDelegate extends AdapterDelegate<List<DisplayItem>> {
    private final Context context;
    private LayoutInflater inflater;
    /**
     * Supplies the package type, where "user" disables locking and shows the remove icon, and the
     * demo unit count. Both are used in the lock-related checks.
     */
    private Paket paket;
    /**
     * Only takes part in the lockedImg visibility check; it does not change the locked styling.
     */
    private boolean allUnlocked;
    private ItemActionListener listener;
    /**
     * When true, skips the locked styling and removes the first clause of the lockedImg check.
     */
    private boolean lockOverride;
    /**
     * When false, no row gets the locked styling, whatever the unit's lock flag says.
     */
    private boolean lockingEnabled;

    UnitAdapterDelegate(Activity activity,
                        Context appContext,
                        Paket paket,
                        boolean allUnlocked,
                        boolean lockingEnabled,
                        ItemActionListener listener) {
        this.inflater = activity.getLayoutInflater();
        this.context = appContext;
        this.paket = paket;
        this.listener = listener;
        this.allUnlocked = allUnlocked;
        this.lockOverride = this.lockOverride;
        this.lockingEnabled = lockingEnabled;
    }

    /**
     * Creates a new Random on each call. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    private static String pickRandom(String[] list) {
        return list[new Random().nextInt(list.length)];
    }

    /**
     * Adapts the click lambda to the listener. The clicked view is not used.
     */
    private void onRemoveWordClick(ViewHolder vh, int position, Unit topic, View v) {
        listener.onRemoveWordRequested(vh, position, topic);
    }

    private void onLevelClick(Unit topic, int position, ViewHolder vh, View v) {
        // Passes the row's imageLayout instead of the clicked view.
        listener.onImageLayoutClick(topic, position, vh.imageLayout);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.inflate_unit, parent, false));
    }

    @Override
    public boolean isForViewType(List<DisplayItem> items, int position) {
        // Claims only Unit rows; the header row is handled by HeaderAdapterDelegate.
        return items.get(position) instanceof Unit;
    }

    @Override
    public void onBindViewHolder(List<DisplayItem> items,
                    int position,
                    RecyclerView.ViewHolder holder,
                    List<Object> payloads) {

        ViewHolder vh = (ViewHolder) holder;

        Unit unit = (Unit) items.get(position);

        // The first unit row is forced unlocked on every bind.
        if (position == 1) {
            //one level will be open what ever happens
            unit.setLocked(false);
        }

        Unit prevItem = null;
        // Only positions above 1 have a previous Unit; index 0 is not a Unit and must not be cast.
        if (position > 1) {
            prevItem = (Unit) items.get(position - 1);
        }

        int masteredWordCount = unit.getMasteredWordCount();
        int totalWordCount = unit.getTotalWordCount();

        // Unlocks the next unit when this one is at least 70% mastered. The threshold uses integer
        // division: for 10 words it is 7, and for 15 it is 1050/100 = 10. For 0 words the
        // threshold is 0, so the next unit unlocks. The change shows only when the next row is
        // bound after this one.
        if (position + 1 < items.size()) {
            Unit nextItem = (Unit) items.get(position + 1);
            if (unit.getMasteredWordCount() >= ((unit.getTotalWordCount() * 70 / 100))) {
                nextItem.setLocked(false);
            }
        }

        // Records the list position on the unit itself.
        unit.setPositionOnList(position);

        // Hides the top dots on the first unit and the bottom dots on the last row, so the chain
        // has no loose ends.
        if (position == 1) {
            vh.dotsTop.setVisibility(View.INVISIBLE);
        } else {
            vh.dotsTop.setVisibility(View.VISIBLE);
        }

        if (position == items.size() - 1) {
            vh.dotsBottom.setVisibility(View.INVISIBLE);
        } else {
            vh.dotsBottom.setVisibility(View.VISIBLE);
        }

        // Dark top dots only when the previous unit is fully mastered and has at least one word.
        if (prevItem != null &&
                prevItem.getMasteredWordCount() == prevItem.getTotalWordCount() &&
                prevItem.getTotalWordCount() > 0) {
            vh.dotsTop.setImageResource(R.drawable.ic_dots_dark);
        } else {
            vh.dotsTop.setImageResource(R.drawable.ic_dots_light);
        }

        // The colour index is position minus 1, so position 1 uses unitColors[0]. Positions past
        // the array pick a random colour, which can change on every rebind. Color.parseColor
        // throws on a malformed entry.
        String[] unitColors = context.getResources().getStringArray(R.array.unit_colors);
        int color = position - 1;
        String hex;
        if (unitColors.length > color) {
            hex = unitColors[color];
        } else {
            hex = pickRandom(unitColors);
        }

        // Assumes the progress drawable is a RotateDrawable. It passes the unit colour and 0.40f
        // to AppUtils.blendWithWhite and applies the result with SRC_IN, which recolours only the
        // inner drawable's opaque pixels.
        RotateDrawable seviyeImageProgress = (RotateDrawable) vh.progress.getProgressDrawable();
        final Drawable icons = seviyeImageProgress.getDrawable();
        icons.setColorFilter(
                AppUtils.blendWithWhite(Color.parseColor(hex), 0.40f),
                PorterDuff.Mode.SRC_IN
        );

        vh.progress.setMax(totalWordCount);
        vh.progress.setProgress(masteredWordCount);

        // For example, "3/10 öğrenildi". The locked branch below replaces this text with "Ünite
        // kilitli".
        vh.levelInfo.setText((masteredWordCount + "/" + totalWordCount) + " öğrenildi");

        int color2 = Color.parseColor(hex);

        // Any mastered word unlocks the unit. This runs before the lock check so that such a unit
        // never gets the locked styling.
        if (unit.getMasteredWordCount() > 0) {
            unit.setLocked(false);
        }

        // Locked styling applies only beyond the first unit, for a locked unit of a non-user
        // package, without override and with locking enabled. The badge then turns grey (divider
        // colour) and the progress ring is hidden.
        if (position > 1 && unit.isLocked() &&
                !paket.getPaketType().equals("user") &&
                !lockOverride && this.lockingEnabled) {
            color2 = context.getResources().getColor(R.color.divider);
            vh.progress.setVisibility(View.GONE);
            vh.seviyeAdTxt.setTextColor(context.getResources().getColor(R.color.textColor4));
            vh.levelInfo.setTextColor(context.getResources().getColor(R.color.textColor5));
            vh.levelInfo.setText("Ünite kilitli");
        } else {
            vh.progress.setVisibility(View.VISIBLE);
            vh.seviyeAdTxt.setTextColor(context.getResources().getColor(R.color.textColor3));
            vh.levelInfo.setTextColor(context.getResources().getColor(R.color.textColor4));
        }

        // A fully mastered unit with at least one word gets a green title, overriding the title
        // colour set above, plus dark bottom dots and the mastered icon.
        if (totalWordCount == masteredWordCount && totalWordCount > 0) {
            vh.seviyeAdTxt.setTextColor(context.getResources().getColor(R.color.yesil));
            vh.dotsBottom.setImageResource(R.drawable.ic_dots_dark);
            vh.masteredImg.setVisibility(View.VISIBLE);
        } else {
            vh.masteredImg.setVisibility(View.GONE);
            vh.dotsBottom.setImageResource(R.drawable.ic_dots_light);
        }

        // lockedImg is hidden when any of four conditions holds: the unit is locked under active
        // locking, the unit falls in the demo range, the package is a user package, or allUnlocked
        // is set. It is shown otherwise. With a demo count of 2, positions 1 and 2 satisfy
        // position - 1 < 2.
        if ((unit.isLocked() && !lockOverride && this.lockingEnabled) ||
                position - 1 < paket.getDemoUnitCount() ||
                paket.getPaketType().equals("user") || allUnlocked) {
            vh.lockedImg.setVisibility(View.GONE);
        } else {
            vh.lockedImg.setVisibility(View.VISIBLE);
        }

        // Only user packages show the remove icon. The lambda captures this bind's unit and
        // position.
        if (paket.getPaketType().equals("user")) {
            vh.imgRemoveWord.setVisibility(View.VISIBLE);
            vh.imgRemoveWord.setOnClickListener(v -> onRemoveWordClick(vh, position, unit, v));
        } else {
            vh.imgRemoveWord.setVisibility(View.GONE);
        }

        // Builds a round badge showing the position number in white (-1 is the ARGB value for
        // opaque white), in color2. The font is loaded from assets on every bind.
        TextDrawable drawable = TextDrawable
                .builder()
                .beginConfig()
                .textColor(-1)
                .useFont(Typeface.createFromAsset(context.getAssets(), "fonts/tw-cent.otf"))
                .endConfig()
                .buildRound(String.valueOf(position), color2);

        vh.seviyeImgTxt.setBackground(drawable);
        // The title is parsed as HTML, so markup in it is rendered rather than shown literally.
        vh.seviyeAdTxt.setText(Html.fromHtml(unit.getUnitTitle()));

        // The click passes the unit and position captured at this bind.
        vh.seviyeLayout.setOnClickListener(v -> onLevelClick(unit, position, vh, v));
    }

    /**
     * Callbacks shared by both delegates. HeaderAdapterDelegate uses onSessionSelected, while this
     * delegate uses the other two.
     */
    public interface ItemActionListener {
        void onSessionSelected(StudySession.SessionType sessionType, LinearLayout view);

        void onRemoveWordRequested(ViewHolder vh, int position, Unit item);

        void onImageLayoutClick(Unit item, int position, RelativeLayout imageLayout);
    }

    /**
     * Fields are bound by ButterKnife.bind in the constructor through
     * UnitAdapterDelegate$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends PositionViewHolder {
        @BindView(R.id.levelSecLayout)
        ConstraintLayout seviyeLayout;
        @BindView(R.id.level_title)
        TextView seviyeAdTxt;
        @BindView(R.id.level_resim)
        ImageView seviyeImgTxt;
        @BindView(R.id.level_info)
        TextView levelInfo;
        @BindView(R.id.masteredImg)
        ImageView masteredImg;
        @BindView(R.id.lockedImg)
        ImageView lockedImg;
        @BindView(R.id.dotsTop)
        ImageView dotsTop;
        @BindView(R.id.dotsBottom)
        ImageView dotsBottom;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.imageAndProgressLayout)
        RelativeLayout imageLayout;
        @BindView(R.id.img_remove_word)
        ImageView imgRemoveWord;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
