/*
 * Feeds a list of pakets to a RecyclerView as rows inflated from inflate_market_paket.
 * onBindViewHolder only forwards the position to the holder. The holder's setPosition fills the
 * texts, the premium tag, the image loaded with Picasso, the exam tags and the buy button. It also
 * wires both the row and the button to the single PaketClickListener set by MarketActivity. The
 * list is held by reference and read on every bind and every count.
 */
package com.valvidor.vocabbuilder.ui.market;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import de.hdodenhof.circleimageview.CircleImageView;

import app.mvp.PositionViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<PositionViewHolder> {


    private final Context context;
    /**
     * Must be non-null, since getItemCount calls size on it; MarketActivity passes an empty list
     * in place of null.
     */
    private List<Paket> pakets;
    private MarketActivity.PaketClickListener listener;

    MarketAdapter(Context context, List<Paket> pakets) {


        this.pakets = pakets;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(final PositionViewHolder holder, final int position) {

        // All binding work happens in ViewHolder.setPosition, which overrides the
        // PositionViewHolder method.
        holder.setPosition(position);
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_market_paket, parent, false);

        return new ViewHolder(view);
    }

    void setOnPaketClickListener(MarketActivity.PaketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pakets.size();
    }

    class ViewHolder extends PositionViewHolder {



        @BindView(R.id.paketAdi)
        TextView paketAdTxt;
        @BindView(R.id.paketAciklama)
        TextView paketAciklamaTxt;
        @BindView(R.id.paketBilgi)
        TextView paketBilgiTxt;
        @BindView(R.id.paketAl)
        TextView paketAlBtn;
        @BindView(R.id.forOnlyPremiumUsersTag)
        TextView forOnlyPremiumUsersTag;
        @BindView(R.id.paketGorsel)
        CircleImageView paketGorselImg;
        @BindView(R.id.paketLayout)
        ConstraintLayout paketLayout;
        @BindView(R.id.examTagsLayout)
        LinearLayout examTagsLayout;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Turns a comma-separated code string into one tag per code. For example, "1, 3" splits
         * into "1" and " 3", the space is stripped, and two tags are added, YDS and TOEFL, each
         * with the background getTagBackground picks.
         */
        private void renderExamTags(String examInfo) {
            List<String> examsList = new ArrayList<>(Arrays.asList(TextUtils.split(examInfo, ",")));
            // Old tags are cleared first because holders are reused; an empty string splits into
            // no codes, which leaves the layout empty.
            examTagsLayout.removeAllViews();
            if (examsList.size() == 0) {
                return;
            }

            for (String examCode : examsList) {
                // Generate TextView dynamically
                examCode = examCode.replaceAll("\\s+","");
                TextView tv = new TextView(context);
                tv.setText(getExamName(examCode));
                tv.setGravity(Gravity.CENTER);
                tv.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_15));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_10_dp));
                tv.setBackgroundResource(getTagBackground(examCode));
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The padding here and the right margin below are raw pixels, not dp.
                tv.setPadding(12, 2, 12, 2);
                tv.setTextColor(Color.WHITE);

                LinearLayout.LayoutParams paramsForLeftViews = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsForLeftViews.setMargins(0, 0, 15, 0);
                tv.setLayoutParams(paramsForLeftViews);

                examTagsLayout.addView(tv);
            }
        }

        /**
         * An unknown code, such as "7", gives an empty name, yet renderExamTags still adds a tag
         * for it.
         */
        private String getExamName(String code) {
            switch (code) {
                case "1":
                    return "YDS";
                case "2":
                    return "LYS-5";
                case "3":
                    return "TOEFL";
                case "4":
                    return "GENEL";
                case "5":
                    return "YÖKDİL";
                default:
                    return "";
            }
        }

        /**
         * Codes outside 1 to 5 fall back to the same drawable as code "1".
         */
        private int getTagBackground(String code) {
            switch (code) {
                case "1":
                    return R.drawable.radius_mavi;
                case "2":
                    return R.drawable.radius_turuncu;
                case "3":
                    return R.drawable.radius_yesil;
                case "4":
                    return R.drawable.radius_turkuaz;
                case "5":
                    return R.drawable.radius_yokdil;
            }
            return R.drawable.radius_mavi;
        }


        /**
         * Row taps and buy-button taps both report the paket to the same listener; with no
         * listener set, the tap is ignored.
         */
        private void onLayoutClick(Paket paket, View view) {
            if (listener != null) {
                listener.onPaketClick(paket);
            }
        }

        private void onBuyClick(Paket paket, View view) {
            if (listener != null) {
                listener.onPaketClick(paket);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void setPosition(int position) {
            super.setPosition(position);

            // Every view is rebound each time because the holder may be recycled from another
            // position.
            Paket paket = pakets.get(position);
            paketAdTxt.setText(paket.getPaketTitle());
            paketAciklamaTxt.setText(paket.getPaketAciklama());
            paketBilgiTxt.setText(paket.getPaketBilgi());

            // This is the same zero-demo-unit rule that MarketActivity uses to block non-premium
            // users.
            if(paket.getDemoUnitCount()==0)
                forOnlyPremiumUsersTag.setVisibility(View.VISIBLE);
            else
                forOnlyPremiumUsersTag.setVisibility(View.GONE);


            // getPaketGorsel is appended to the image folder path as given, and the placeholder
            // drawable also stands in when loading fails.
            String url = "https://www.wordapp.example/data/paketFotolar/" + paket.getPaketGorsel();
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.drawable.placeholder2)
                    .error(R.drawable.placeholder2)
                    .into(paketGorselImg);

            renderExamTags(paket.getPaketFor());

            // Stores this row's position on the paket object itself.
            paket.setPositionOnList(position);
            // The new listeners capture this row's paket and replace those from the holder's
            // previous binding.
            paketLayout.setOnClickListener(v -> onLayoutClick(paket, v));
            paketAlBtn.setOnClickListener(v -> onBuyClick(paket, v));

            // Both branches set the text and the color, so a recycled holder never keeps the other
            // state's look.
            if (paket.isExist()) {
                paketAlBtn.setText("DEVAM ET \u2192");
                paketAlBtn.setTextColor(ContextCompat.getColor(context, R.color.textColor4));
            } else {
                paketAlBtn.setTextColor(context.getResources().getColor(R.color.colorPrimaryAccent));
                paketAlBtn.setText("ÇALIŞMAYA BAŞLA");
            }
        }
    }
}
