/*
 * Renders a ranked list of User rows for a RecyclerView. The rank shown is the list position plus
 * one, and the first three rows get badge drawables. The row whose user id matches currentUser is
 * bolded and tinted, and premium users get a badge plus a toast on click. Each bind sets every
 * toggled property in both branches, because recycled holders keep whatever the previous row set.
 * Avatars are fetched by user id through Picasso with caching turned off.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_leaderboard;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<User> users;
    private final Activity activity;
    private final User currentUser;

    /**
     * A null list becomes an empty ArrayList, so users is non-null from here on; a non-null list
     * is kept as given, not copied.
     */
    LeaderboardAdapter(Activity activity, List<User> users, User currentUser) {
        this.users = users == null ? new ArrayList<User>() : users;
        this.activity = activity;
        this.currentUser = currentUser;
    }

    class LeaderboardViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rowLayout;
        TextView nameText;
        TextView scoreText;
        TextView masteredText;
        TextView rankText;
        CircleImageView avatarImage;
        TextView championBadge;
        ImageView premiumBadge;

        LeaderboardViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.layout);
            nameText = itemView.findViewById(R.id.name);
            scoreText = itemView.findViewById(R.id.puan);
            masteredText = itemView.findViewById(R.id.ogrenilenKelime);
            rankText = itemView.findViewById(R.id.no);
            avatarImage = itemView.findViewById(R.id.resim);
            championBadge = itemView.findViewById(R.id.sampiyon);
            premiumBadge = itemView.findViewById(R.id.premiumRozet);
        }

    }

    /**
     * Clears the held list, copies the new entries in, then redraws all rows. Since the held list
     * may be the one first passed to the constructor, that caller's list is emptied and refilled
     * too. Passing null throws in addAll.
     */
    public void updateUsers(List<User> users) {
        if (this.users != null) {
            this.users.clear();
            this.users.addAll(users);
        } else {
            this.users = users;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (users).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = users.get(position);
        LeaderboardViewHolder singleHolder = (LeaderboardViewHolder) holder;

        // currentUser and its user id must be non-null here, or the comparison throws.
        boolean isCurrentUser = currentUser.getUserId().equals(user.getUserId());

        if (isCurrentUser) {
            singleHolder.nameText.setTypeface(Typeface.DEFAULT_BOLD);
            singleHolder.rankText.setTypeface(Typeface.DEFAULT_BOLD);
            singleHolder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.yesilacik));
        } else {
            singleHolder.nameText.setTypeface(Typeface.DEFAULT);
            singleHolder.rankText.setTypeface(Typeface.DEFAULT);
            singleHolder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.genelArkaPlanWhite));
        }

        singleHolder.nameText.setText(user.getName());
        singleHolder.scoreText.setText(String.valueOf(user.getScore()));
        singleHolder.masteredText.setText(String.valueOf(user.getMasteredWordCount()) + " kelime biliyor.");

        // getUserTag must not return null; only the exact string premium turns on the badge and
        // the toast.
        if (user.getUserTag().equals("premium")) {

            singleHolder.premiumBadge.setVisibility(View.VISIBLE);
            singleHolder.rowLayout.setOnClickListener(this::showPremiumToast);

        } else {
            singleHolder.premiumBadge.setVisibility(View.GONE);
            // Recycled rows must not keep a premium row's listener
            singleHolder.rowLayout.setOnClickListener(null);
        }

        // Example: position 0 shows 1, and position 3 shows 4.
        singleHolder.rankText.setText(String.valueOf(position + 1));

        // Position 0 also forces a bold rank for any user. From position 3 on, the badge is hidden
        // with INVISIBLE, which keeps its layout space.
        if (position == 0) {
            singleHolder.championBadge.setVisibility(View.VISIBLE);
            singleHolder.championBadge.setBackgroundResource(R.drawable.kupa1);
            singleHolder.rankText.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (position == 1) {
            singleHolder.championBadge.setVisibility(View.VISIBLE);
            singleHolder.championBadge.setBackgroundResource(R.drawable.ikinci);
        } else if (position == 2) {
            singleHolder.championBadge.setVisibility(View.VISIBLE);
            singleHolder.championBadge.setBackgroundResource(R.drawable.ucuncu);
        } else {
            singleHolder.championBadge.setVisibility(View.INVISIBLE);
        }

        String profilePictureUrl = "https://www.vocabsite.example/data/ProfilePictures/" + user.getUserId() + ".jpg";
        // Memory and disk caches are both bypassed, so every bind loads the image again over the
        // network at 160x160. The default user drawable shows while loading and on failure.
        Picasso.with(activity)
                .load(profilePictureUrl)
                .resize(160,160)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .into(singleHolder.avatarImage);


    }

    private void showPremiumToast(View view) {
        Toast.makeText(activity, "Premium üye.", Toast.LENGTH_SHORT).show();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_leaderboard, parent, false);
        return new LeaderboardViewHolder(itemView);
    }

}
