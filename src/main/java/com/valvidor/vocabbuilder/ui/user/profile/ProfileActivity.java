/*
 * Shows a user's name, score and mastered-word count, plus a profile image loaded from local
 * storage. The injected mastery presenter is attached in onCreate and detached in onDestroy. In
 * between, it is asked for the mastered-word count and, when isDictionaryEnabled returns true, for
 * the user; showUser fills the views from a User. Both the toolbar's edit item and a tap on the
 * image open EditProfileActivity.
 */
package com.valvidor.vocabbuilder.ui.user.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.alarm.ImageStorage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.user.edit_profile.EditProfileActivity;

import app.mastery.MasteryDataSource;
import app.mastery.MasteryPresenterContract;
import app.mastery.MasteryView;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements MasteryView, EditProfileFragment.FragmentListener {

    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_puan)
    TextView txtPuan;
    @BindView(R.id.txt_mastered_words)
    TextView txtMasteredWords;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    MasteryPresenterContract<MasteryView, MasteryDataSource> presenter;

    /**
     * Set at construction to this activity and used as the Context for navigation and image
     * loading.
     */
    Context activityContext = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);
        getActivityComponent().injectProfileActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setupToolbarWithTitle("Profil");

        presenter.loadMasteredWordCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onCreate and runs before the base class's teardown.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.edit_profile:
                navigateTo(activityContext, EditProfileActivity.class);
                return true;
            default:
                // Any other menu item falls through to the base class handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.img_profile)
    public void onProfileImageClicked(){
        navigateTo(activityContext, EditProfileActivity.class);
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate on first start and again whenever the screen comes back,
        // for example from EditProfileActivity, so the count and user data are requested again
        // each time.
        super.onResume();

        presenter.loadMasteredWordCount();
        if (presenter.isDictionaryEnabled())
            presenter.getUser();
    }

    @Override
    public void showUser(User user) {
        txtName.setText(user.getName());
        txtPuan.setText(String.valueOf(user.getScore()));
        txtMasteredWords.setText(String.valueOf(user.getMasteredWordCount()));
        // Both caches are bypassed so that an image file replaced on disk is read again rather
        // than shown from an earlier load; a missing or unreadable file shows the user drawable
        // instead.
        Picasso.with(activityContext)
                .load(ImageStorage.getProfileImageFile(activityContext))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.drawable.user)
                .into(imgProfile);
    }

    @Override
    public void onFragmentAction() {
        showMessage("Fragment Tıklandı");
    }
}
