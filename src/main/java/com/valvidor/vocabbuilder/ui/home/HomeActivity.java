/*
 * Runs the app's main screen. It injects and attaches a presenter, builds the navigation drawer
 * and bottom navigation, swaps four tab fragments into one container, and on each resume refreshes
 * presenter state and analytics user properties. onCreate fixes the setup order: theme before
 * layout, injection and view binding before the presenter is attached, and the drawer only after
 * the presenter and its remote config exist, because drawer setup reads both. Fragments register
 * refresh and bitmap callbacks through synchronized setters, and this activity forwards package
 * syncs and the cropped profile photo to them. A profile photo travels from ProgressFragment's
 * picker call, through a storage permission request and the crop screen, to onActivityResult,
 * which shows, stores and forwards the bitmap.
 */
package com.valvidor.vocabbuilder.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import ads.AdSettings;

import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.paket.mvp.BitmapCallback;
import callbacks.PaketRefreshCallback;

import com.android.billingclient.api.Purchase;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify.MorePaketNotificationType;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.base.activity.BaseBillingActivity;
import com.valvidor.vocabbuilder.ui.debug.DebugPreferencesActivity;
import com.valvidor.vocabbuilder.ui.hard_words.HardWordsActivity;
import com.valvidor.vocabbuilder.ui.hard_words.hard_words_new.HardWordsFragment;
import com.valvidor.vocabbuilder.ui.help_feedback_faq.HelpMainActivity;
import com.valvidor.vocabbuilder.ui.home.fragment_leaderboard.LeaderboardFragment;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.PaketlerFragment;
import com.valvidor.vocabbuilder.ui.home.fragment_progress.ProgressFragment;
import com.valvidor.vocabbuilder.ui.home.rating_dialog.RatingDialog;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;
import com.valvidor.vocabbuilder.ui.other.search_word.SearchWordActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;
import com.valvidor.vocabbuilder.ui.settings.SettingsActivity;
import com.valvidor.vocabbuilder.ui.user.edit_profile.EditProfileActivity;
import com.valvidor.vocabbuilder.ui.user.login.LoginActivity;
import com.valvidor.vocabbuilder.ui.user.register.RegisterActivity;

import app.constants.StorageKeys;

import helpers.Engagement;
import theme.ThemeHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.common.BaseFragment;

import io.reactivex.Observable;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.navigation.ItemCallback;
import app.navigation.TokenCallback;

import network.NetworkUtils;

import app.notifications.NotificationEntity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.PermissionRequest;
import pub.devrel.easypermissions.EasyPermissions;

import app.presenter.AuthView;
import app.presenter.HomeRepository;
import app.presenter.HomeView;

import app.support.PermissionUtils;

import tagger.PosTagger;

import app.alarm.ActionCallback;
import app.alarm.AlarmScheduler;
import app.alarm.AlarmTime;
import app.alarm.AppUtils;
import app.alarm.DateUtils;
import app.alarm.DialogHelper;
import app.alarm.ImageStorage;
import utils.UrlUtils;

/**
 * Acts as the presenter's AuthView, handles drawer item clicks itself, and serves as
 * ProgressFragment's photo picker. showFragmentForMenuItem hands itself to each new
 * ProgressFragment so the fragment can start photo selection here.
 */
public class HomeActivity extends BaseBillingActivity implements AuthView, NavigationView.OnNavigationItemSelectedListener
        , ProgressFragment.ProfilePhotoPicker
{
    /**
     * ButterKnife fills these fields only when ButterKnife.bind runs in onCreate, so they are null
     * before then. setupNavigationDrawer dereferences toolbar, drawerLayout, navigationView and
     * both other-apps layouts, which is why onCreate calls it after the bind.
     */
    @BindView(R.id.toolbar)           Toolbar             toolbar;
    @BindView(R.id.drawer_layout)     DrawerLayout        drawerLayout;
    @BindView(R.id.nav_view)          NavigationView      navigationView;
    @BindView(R.id.layOtherApps)      ConstraintLayout    layOtherApps;
    @BindView(R.id.layOtherAppsRoot) ConstraintLayout    layOtherAppsRoot;

    /**
     * Set by getActivityComponent().inject in onCreate. Nearly every method here calls into it, so
     * nothing that uses the presenter may run before that injection.
     */
    @Inject HomeView<AuthView, HomeRepository> presenter;

    private View headerView;
    /**
     * Fragments set and clear this through the synchronized setter and clear method below.
     * syncPakets calls it directly, so a callback must be registered before any sync arrives.
     */
    PaketRefreshCallback paketRefreshCallback;
    /**
     * Receives the cropped profile bitmap through notifyBitmapReady, which calls it directly, so a
     * fragment must have registered it before a crop result comes back.
     */
    BitmapCallback bitmapCallback;
    private BottomNavigationView bottomNavigation;
    final int defaultTab = 1;
    private TextView usernameView;
    private de.hdodenhof.circleimageview.CircleImageView profileImage;
    private TextView premiumTagView;
    private FirebaseAuth firebaseAuth;
    private Uri imageUri;
    /**
     * Marks the two-second window after a first back press. onBackPressed sets it and
     * resetBackPressed clears it when the timer fires.
     */
    private boolean backPressedOnce = false;
    /**
     * The activity itself, used as the Context for preferences, navigation, Picasso and system
     * services throughout the class.
     */
    Context context = this;
    /**
     * Taken from the presenter in onCreate before setupNavigationDrawer runs. Both the drawer
     * header and setUser read isConsentGiven from it.
     */
    private AdSettings remoteConfig;
    /**
     * Set from the user in setUser. buildAnalyticsBundle reads five counters from it, so the
     * drawer's analytics events need setUser to have run first.
     */
    private Engagement engagement;

    /**
     * Loads the stored profile image file into the drawer avatar. Skipping Picasso's memory and
     * network caches makes a freshly saved crop replace the old picture instead of showing a
     * cached copy. The default user drawable is shown while loading and when the file can't be
     * loaded.
     */
    private void loadProfileImage()
    {
        Picasso.with(context)
           .load(ImageStorage.getProfileImageFile(context))
           .memoryPolicy(MemoryPolicy.NO_CACHE)
           .networkPolicy(NetworkPolicy.NO_CACHE)
           .error(R.drawable.user)
           .placeholder(R.drawable.user)
           .into(profileImage);
    }

    /**
     * Shows the stored pending referrer through the presenter, but only when one exists and the
     * preferences say the referral has not been applied yet. setupNavigationDrawer calls this once
     * per onCreate.
     */
    private void applyReferrerIfNeeded()
    {
        String storedReferrer = presenter.getDataManager()
                                         .getPrefsHelper()
                                         .getPendingReferrer();

        if (storedReferrer != null &&
                !presenter.getDataManager().getPrefsHelper().isReferralApplied()) {
            presenter.showMessage(storedReferrer);
        }
    }

    /**
     * Builds the long invite link and asks Firebase Dynamic Links to shorten it. saveShortLink
     * then stores the result in the same preferences file that onCreate checks, so shortening is
     * requested only while no short link is saved. Passing the activity ties the completion
     * listener to its lifecycle.
     */
    private void createShareLink()
    {
        SharedPreferences pref =
                context.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE);

        String shareLongLink = buildInviteLink();

        FirebaseDynamicLinks.getInstance()
                            .createDynamicLink()
                            .setLongLink(Uri.parse(shareLongLink))
                            .buildShortDynamicLink()
                            .addOnCompleteListener(this, task -> saveShortLink(pref, task));
    }

    /**
     * Puts the current user's id and this app's package name into the link's query, and
     * URL-encodes the title and description text with UrlUtils. It requires presenter.getUser() to
     * return a user.
     */
    @NonNull
    private String buildInviteLink()
    {
        return "https://links.wordapp.example/?link=https://www.wordapp.example/invite/invitedBy="
               + presenter.getUser().getUserId()
               + "&apn=" + getPackageName()
               + "&st=" + UrlUtils.encodeForUrl("Vocab Builder: YDS - YÖKDİL İngilizce Kelime Ezber")
               + "&sd=" + UrlUtils.encodeForUrl("2500'den fazla kelimeyi görseller yardımıyla öğrenin")
               + "&si=https://www.wordapp.example/admin/assets/img/ic_invite_logo.png";
    }

    /**
     * Requests the instance id asynchronously. The completion listener, onFcmTokenResult, receives
     * either the token or the failure.
     */
    private void fetchFcmToken()
    {
        FirebaseInstanceId.getInstance()
                          .getInstanceId()
                          .addOnCompleteListener(this::onFcmTokenResult);
    }

    /**
     * Runs last in onCreate. It returns at once if the stored tooltip flag is true. Otherwise it
     * may show the exact-alarm explanation and then, independently, request the notification
     * permission. The alarm branch doesn't return, so on Android 13 and later a purchased user can
     * see both prompts in one pass.
     */
    private void checkNotificationPermissions()
    {
        SharedPreferences preferences = context.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE);
        boolean isAlreadyShown = preferences.getBoolean("is_add_more_pakets_tooltip_shown", false);
        if (isAlreadyShown)
            return;

        // Exact-alarm permission exists only from Android 12. Only users for whom
        // presenter.isPurchased is true are asked.
        if (presenter.isPurchased() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // A null AlarmManager skips the prompt. The dialog is shown only while exact alarms
            // are not allowed.
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms())
            {
               showPermissionExplainDialog("İzne ihtiyaç var",
                                      "Kelime bildirimlerini alabilmek için hatırlatıcıları aktif etmeniz gerekiyor. Lütfen ayarlara giderek gerekli izni verin.",
                                      1000,
                                      new ActionCallback()
                                      {
                                          @Override
                                          public void onSuccess()
                                          {
                                              // Reaching settings depends on scheduleExactAlarm.
                                              // With the permission still missing, it opens the
                                              // exact-alarm settings screen instead of scheduling,
                                              // unless presenter.hasFeature already reports this
                                              // action. When scheduling does happen, the time is
                                              // one day after confirmation.
                                              scheduleExactAlarm(MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getAction(), DateUtils.now()
                                                                                                                  .plusDays(1));
                                          }

                                          @Override
                                          public void onCancel() { }
                                      }
                                     );
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13. When it is already
        // granted, the method ends here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (hasPermission(Manifest.permission.POST_NOTIFICATIONS))
            {
                return;
            }

            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};

            // The requester explains the reason before asking, through showPermissionRationale.
            // After a permanent denial it forwards to settings with showPermanentDenialRationale.
            // onPermissionResult receives the outcome.
            PermissionUtils.createPermissionRequester(this)
                           .permissions(permissions)
                           .explainFirst()
                           .onExplainReason((permissionCallback, deniedPermissions) -> showPermissionRationale(permissionCallback, deniedPermissions))
                           .onForwardToSettings((tokenCallback, deniedPermissions) -> showPermanentDenialRationale(tokenCallback, deniedPermissions))
                           .request(this::onPermissionResult);
        }
        else
        {
            // Below Android 13 no notification request is made, and this branch only calls
            // presenter.showError.
            presenter.showError();
        }
    }

    private boolean hasPermission(String permission)
    {
        return EasyPermissions.hasPermissions(this, permission);
    }

    /**
     * Used by the profile-photo flow. True only when WRITE_EXTERNAL_STORAGE is granted.
     */
    private boolean hasStoragePermission()
    {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Collects the analytics parameters that drawer and menu events send: user type, the stored
     * trigger, score, and the session, install-day and learned-word counters from engagement.
     * Example: a free user with 12 sessions, 9 of them completed, gets "user_type"="free",
     * "all_sessions"=12 and "completed_sessions"=9. It needs presenter.getUser() and engagement to
     * be non-null.
     */
    @NonNull
    private Bundle buildAnalyticsBundle()
    {
        Bundle homeBundle = new Bundle();
        String userType = presenter.isUserPremium() ? "premium" : "free";
        homeBundle.putString("user_type", userType);
        homeBundle.putString("trigger",
                             String.valueOf(presenter.getDataManager()
                                                     .getPrefsHelper()
                                                     .getTrigger()));
        homeBundle.putInt("user_score", presenter.getUser()
                                               .getScore());
        homeBundle.putInt("all_sessions", engagement.getAllSessions());
        homeBundle.putInt("completed_sessions", engagement.getCompletedSessions());
        homeBundle.putInt("broken_sessions", engagement.getBrokenSessions());
        homeBundle.putInt("how_many_days_passed_since_first_install", engagement.getDaysSinceFirstInstall());
        homeBundle.putInt("learned_words", engagement.getLearnedWords());
        return homeBundle;
    }

    /**
     * Handles launch extras once per onCreate. A "discount" extra stores a 10 percent discount and
     * turns the special discount on. A "targetId" key opens a follow-up screen.
     */
    private void handleIntentExtras()
    {
        if (getIntent().getExtras() != null)
        {
            String notificationKey = "discount";
            if (getIntent().hasExtra(notificationKey))
            {
                presenter.getDataManager()
                         .getPrefsHelper()
                         .setDiscountPercent(10);

                presenter.getDataManager()
                         .getPrefsHelper()
                         .setSpecialDiscountActive(true);
                showCodedMessage("%20 indirim aktif", 3000);
            }

            if (getIntent().getExtras()
                           .containsKey("targetId"))
            {
                String targetId = getIntent().getExtras()
                                             .getString("targetId");
                String payload = getIntent().getExtras().getString("extras");

                // The key can be present with a null value. The id then falls back to "1", so
                // parseInt below receives a number string.
                if (targetId == null)
                {
                    targetId = "1";
                }

                Intent intent;
                // With a payload, NotificationEntity builds the target intent from the parsed id.
                // For example, targetId "3" with extras "x" gives createIntent(context, 3, "x"). A
                // non-numeric targetId makes parseInt throw NumberFormatException. Without
                // "extras", HomeActivity is started again.
                if (getIntent().hasExtra("extras"))
                {
                    intent = NotificationEntity.createIntent(context, Integer.parseInt(targetId), payload);
                }
                else
                {
                    intent = new Intent(context, HomeActivity.class);
                }

                startActivity(intent);
            }
        }
    }

    /**
     * Called from onCreate and from onNewIntent, so both fresh launches and intents delivered to
     * the running activity pass through here. It acts only on ACTION_VIEW intents that carry data,
     * and reads that data's last path segment.
     */
    private void handleDeepLink(Intent intent)
    {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null)
        {
            String recipeId = data.getLastPathSegment();
            Uri uri =
                    Uri.parse("content://com.valvidor.vocabbuilder/app/")
                       .buildUpon()
                       .appendPath(recipeId)
                       .build();
        }
    }

    /**
     * Static, so the completion listener holds no reference to the activity. On success it saves
     * the short link under "short_share_link". A null short link leaves the key unset, and the
     * next onCreate asks for a new one. A failed task is only logged.
     */
    private static void saveShortLink(SharedPreferences pref, Task task)
    {
        if (task.isSuccessful())
        {
            Uri shortLink = ((ShortDynamicLink) task.getResult()).getShortLink();
            Uri flowchartLink = ((ShortDynamicLink) task.getResult()).getPreviewLink();
            if (shortLink != null)
            {
                pref.edit()
                    .putString("short_share_link", shortLink.toString())
                    .apply();
            }
            Timber.d("#DEBUG dynamic links short: " + shortLink);
        }
        else
        {
            Timber.d("#DEBUG dynamic links short error: " + task.getException());
        }
    }

    /**
     * A failed task is logged and ignored. On success, requireNonNull throws if the task has no
     * result. The token is passed to presenter.showToast.
     */
    private void onFcmTokenResult(@NonNull Task<InstanceIdResult> task)
    {
        if (!task.isSuccessful())
        {
            Timber.tag("HomeActivity").e(task.getException(), "getInstanceId failed");
            return;
        }

        // Messaging id
        String token = Objects.requireNonNull(task.getResult()).getToken();
        Timber.tag("FirebaseToken").d("token received");
        presenter.showToast(token);
    }

    /**
     * Shown before the system request, with the denied permissions listed under the explanation
     * text and confirm and cancel labels.
     */
    private static void showPermissionRationale(ItemCallback permissionCallback, List deniedPermissions)
    {
        permissionCallback.showReasonDialog(deniedPermissions,
                           "Uygulamanın düzgün çalışabilmesi için aşağıdaki izinlere ihtiyaç var",
                           "Tamam",
                           "İptal"
                          );
    }

    /**
     * Used once a permission is permanently denied and the user has to grant it by hand in the
     * system settings.
     */
    private static void showPermanentDenialRationale(TokenCallback tokenCallback, List deniedPermissions)
    {
        tokenCallback.showReasonDialog(deniedPermissions,
                            "Ayarlar'a giderek aşağıdaki izinleri manuel olarak vermeniz gerekiyor.",
                            "Tamam",
                            "İptal"
                           );
    }

    /**
     * Calls presenter.showError whatever the outcome, then shows a granted or not-granted message
     * according to allGranted.
     */
    private void onPermissionResult(boolean allGranted, List grantedPermissions, List deniedPermissions)
    {
        presenter.showError();

        if (allGranted)
            showMessage("İzin verildi.");
        else
            showMessage("İzin sağlanamadı.");
    }

    /**
     * Returning false leaves the bottom bar's own selection untouched. showFragmentForMenuItem
     * marks the right item as checked itself.
     */
    private boolean onBottomNavItemSelected(@NonNull MenuItem item)
    {
        showFragmentForMenuItem(item);
        return false;
    }

    /**
     * Runs on the main thread when the two-second timer from onBackPressed fires, and closes the
     * double-press window.
     */
    private void resetBackPressed(Long aLong) throws Exception
    {
        backPressedOnce = false;
    }

    /**
     * Runs on the io thread through doOnComplete, before observeOn switches threads. It prints the
     * milliseconds since onCreate captured startTime. Example: start 1000, stop 3500 prints "Took:
     * 2500".
     */
    private static void logElapsedTime(long startTime) throws Exception
    {
        long stopTime = System.currentTimeMillis();
        System.out.println("Took: " + (stopTime - startTime));
    }

    /**
     * Subscribed on the main thread. It only logs that the tagger's initialization finished.
     */
    private static void onPosTaggerReady(Boolean result) throws Exception
    {
        Timber.i("POS Tagger kuruldu.");
    }

    /**
     * The username, premium tag and avatar in the drawer header all lead to openProfileOrRegister.
     */
    private void onUsernameClicked(View v)
    {
        openProfileOrRegister();
    }

    private void onPremiumTagClicked(View v)
    {
        openProfileOrRegister();
    }

    private void onAvatarClicked(View v)
    {
        openProfileOrRegister();
    }

    /**
     * Logs the click with the presenter's analytics bundle, then opens the store page for the
     * package name held in a string resource.
     */
    private void onOtherAppClicked(View v)
    {
        handleEvent("drawer_install_other_app_clicked", presenter.getAnalyticsBundle());
        AppUtils.openAppStorePage(context, getResources().getString(R.string.other_app_package_name));
    }

    /**
     * The dark-mode icon in the drawer header opens the theme bottom sheet.
     */
    private void onDarkModeClicked(View v)
    {
        showDarkModeSheet();
    }

    // ----------------------------
    // Dialog callbacks
    // ----------------------------

    private void onDarkModeSelected(RadioGroup radioGroup, int checkedId)
    {
        // Each radio id maps to one stored mode string, which is saved and then applied through
        // App.applyTheme. An id outside these four saves nothing, but the activity still restarts.
        if (checkedId == R.id.radio_closed)
        {
            presenter.getDataManager()
                     .getPrefsHelper()
                     .setThemeMode("light");
            App.applyTheme("light");
        }
        else if (checkedId == R.id.radio_always)
        {
            presenter.getDataManager()
                     .getPrefsHelper()
                     .setThemeMode("dark");
            App.applyTheme("dark");
        }
        else if (checkedId == R.id.radio_auto)
        {
            presenter.getDataManager()
                     .getPrefsHelper()
                     .setThemeMode("auto");
            App.applyTheme("auto");
        }
        else if (checkedId == R.id.radio_system)
        {
            presenter.getDataManager()
                     .getPrefsHelper()
                     .setThemeMode("system");
            App.applyTheme("system");
        }

        // Finishing and starting a new HomeActivity makes onCreate resolve and apply the theme
        // style again before the layout is inflated.
        finish();
        navigateTo(context, HomeActivity.class);
    }

    /**
     * Signs out of Facebook only when both an access token and a profile exist, and out of
     * Firebase only when a user is signed in. It then opens RegisterActivity and finishes, so back
     * does not return to this screen.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which)
    {
        presenter.showLoading();

        if (AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null)
            LoginManager.getInstance()
                        .logOut();

        if (firebaseAuth.getCurrentUser() != null)
            firebaseAuth.signOut();

        navigateTo(context, RegisterActivity.class);
        finish();
    }

    /**
     * Dismisses the explanation dialog before running the success action, so the dialog is gone
     * before any settings screen opens.
     */
    private static void onPermissionDialogConfirmed(Dialog dialog, ActionCallback actionCallback, View view)
    {
        dialog.dismiss();
        actionCallback.onSuccess();
    }

    /**
     * Only dismisses the dialog. The ActionCallback's onCancel is not called from here.
     */
    private static void onPermissionDialogCancelled(Dialog dialog, DialogInterface dialogInterface)
    {
        dialog.dismiss();
    }

    /**
     * When presenter.isDictionaryEnabled is true, closes the left drawer and opens
     * EditProfileActivity. Otherwise it opens RegisterActivity and leaves the drawer as it is.
     */
    private void openProfileOrRegister()
    {
        if (presenter.isDictionaryEnabled())
        {
            drawerLayout.closeDrawer(Gravity.LEFT);
            navigateTo(context, EditProfileActivity.class);
        }
        else
        {
            navigateTo(context, RegisterActivity.class);
        }
    }

    /**
     * Maps each item id to a new fragment and a bottom-bar position: study to 0, user_profile to
     * 1, leaderboard to 2, hard_words to 3. An unknown id leaves the fragment null, and
     * showFragment then does nothing.
     */
    private void showFragmentForMenuItem(MenuItem item)
    {
        BaseFragment fragment = null;

        switch (item.getItemId())
        {
            case R.id.study:
                bottomNavigation.getMenu()
                                .getItem(0)
                                .setChecked(true);
                fragment = new PaketlerFragment();
                break;
            case R.id.leaderboard:
                bottomNavigation.getMenu()
                                .getItem(2)
                                .setChecked(true);
                fragment = new LeaderboardFragment();
                break;
            case R.id.hard_words:
                bottomNavigation.getMenu()
                                .getItem(3)
                                .setChecked(true);
                fragment = new HardWordsFragment();
                break;
            case R.id.user_profile:
                bottomNavigation.getMenu()
                                .getItem(1)
                                .setChecked(true);
                fragment = new ProgressFragment();
                ((ProgressFragment) fragment).setPhotoPicker(this);
                break;
        }

        showFragment(fragment);
    }

    // ----------------------------
    // Alarm scheduling
    // ----------------------------

    private void scheduleExactAlarm(String action, AlarmTime triggerTime)
    {
        // A past time is moved forward with nextOccurrence before any check, so a scheduled alarm
        // never gets a time already gone.
        if (triggerTime.isPast())
        {
            triggerTime = triggerTime.nextOccurrence();
        }

        boolean alreadyScheduled = presenter.hasFeature(action);

        // Nothing is scheduled below Android 12 on this path, nor when presenter.hasFeature
        // reports the action.
        if (alreadyScheduled || Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null)
        {
            return;
        }

        // With permission, the alarm is scheduled and the action passed to
        // presenter.setPreferredDictionary. Without it, the system exact-alarm settings screen for
        // this package opens, and no alarm is set on this call.
        if (alarmManager.canScheduleExactAlarms())
        {
            AlarmScheduler.scheduleActionAlarm(context, triggerTime, action);
            presenter.setPreferredDictionary(action);
        }
        else
        {
            Intent exactAlarmIntent = new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            exactAlarmIntent.setData(uri);
            context.startActivity(exactAlarmIntent);
        }
    }

    /**
     * getCompoundDrawables returns four slots (left, top, right, bottom), and empty slots are null
     * and skipped. SRC_IN keeps each drawable's shape and alpha and replaces its colour with the
     * given resource colour.
     */
    private void tintCompoundDrawables(TextView textView, int colorResId)
    {
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable drawable : drawables)
        {
            if (drawable != null)
            {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(
                                context.getResources().getColor(colorResId),
                                PorterDuff.Mode.SRC_IN
                        )
                );
            }
        }
    }

    /**
     * Builds the theme bottom sheet. Below Android 10 the system option and its divider are
     * hidden. The stored mode decides which radio button starts checked.
     */
    private void showDarkModeSheet()
    {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dark_mode_settings, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);

        RadioButton dark_mode_off = bottomSheetDialog.findViewById(R.id.radio_closed);
        RadioButton dark_mode_on = bottomSheetDialog.findViewById(R.id.radio_always);
        RadioButton dark_mode_auto = bottomSheetDialog.findViewById(R.id.radio_auto);
        RadioButton dark_mode_system = bottomSheetDialog.findViewById(R.id.radio_system);
        View divider4 = bottomSheetDialog.findViewById(R.id.divider4);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        {
            dark_mode_system.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        }

        String themeMode = presenter.getDataManager()
                                     .getPrefsHelper()
                                     .getThemeMode();

        // A mode outside the four cases leaves every button unchecked. A null mode would make this
        // string switch throw NullPointerException.
        switch (themeMode)
        {
            case "light":
                dark_mode_off.setChecked(true);
                break;
            case "dark":
                dark_mode_on.setChecked(true);
                break;
            case "auto":
                dark_mode_auto.setChecked(true);
                break;
            case "system":
                dark_mode_system.setChecked(true);
                break;
        }

        RadioGroup radioGroup = bottomSheetDialog.findViewById(R.id.radio_group);
        // The listener is attached after the stored mode is checked. Attached earlier, that
        // setChecked call would fire onDarkModeSelected and restart the activity before the sheet
        // ever shows.
        radioGroup.setOnCheckedChangeListener(this::onDarkModeSelected);
        bottomSheetDialog.show();
    }

    /**
     * Calls the four presenter steps in this order. It runs after connectivity returns and on
     * every resume while the network is connected.
     */
    private void resetPresenterState()
    {
        presenter.goBack();
        presenter.showDialog();
        presenter.clearData();
        presenter.showEmptyState();
    }

    /**
     * This setter, the clear method and the calling methods below all lock on the activity, so a
     * fragment that clears its callback can't overlap a call already in progress.
     */
    public synchronized void clearBitmapCallback()
    {
        bitmapCallback = null;
    }

    public synchronized void clearPaketRefreshCallback()
    {
        paketRefreshCallback = null;
    }

    /**
     * Forwards to the registered callback and requires one to be set. onSync comes here.
     */
    public synchronized void syncPakets()
    {
        paketRefreshCallback.refresh();
    }

    // ---------------------------------------------------------------------
    // Overrides
    // ---------------------------------------------------------------------

    @Override
    public void onConnectivityChanged(boolean isConnected)
    {
        // The base class handles the change first. Presenter state is reset only on reconnect, not
        // on loss.
        super.onConnectivityChanged(isConnected);
        if (isConnected)
        {
            resetPresenterState();
        }
    }

    @Override
    public void onLoginSuccess()
    {
        // Finishing after starting RegisterActivity keeps this screen off the back stack.
        navigateToActivity(RegisterActivity.class);
        finish();
    }

    @Override
    public void onBillingRefresh()
    {
        // The billing helper may not exist yet, and the refresh is skipped in that case.
        if (getBillingHelper() != null)
        {
            getBillingHelper()
                    .refresh();
        }
    }

    @Override
    public void onLogout()
    {
        // The "first_time" extra is set to true for MarketActivity.
        Intent intent = new Intent(context, MarketActivity.class);
        intent.putExtra("first_time", true);
        startActivity(intent);
    }

    @Override
    public void onPurchaseResult(Purchase purchase, boolean success)
    {
        Timber.tag("#DEBUG: ")
               .d("onPurchaseUpdateCompleted");
        // The success flag goes to the presenter's loading state first, then the purchase itself
        // is handed over.
        presenter.setLoading(success);
        presenter.onPurchase(purchase);
    }

    @Override
    public void onSync()
    {
        syncPakets();
    }

    // ----------------------------
    // View callbacks
    // ----------------------------

    @Override
    @SuppressLint("CheckResult")
    public void onBackPressed()
    {
        // A second press within two seconds of the first sends a home intent, which puts the app
        // in the background without finishing this activity. A first press sets the flag, starts
        // the reset timer and shows the hint. Example: presses at 0 s and 1.5 s go home, while a
        // press at 2.5 s counts as a new first press.
        if (backPressedOnce)
        {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else
        {
            backPressedOnce = true;

            // The timer runs on the io scheduler and its result is delivered on the main thread,
            // so resetBackPressed changes the flag on the UI thread.
            Observable.timer(2000, TimeUnit.MILLISECONDS)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(this::resetBackPressed);

            showMessage("Çıkmak için geri butonuna basın");
        }
    }

    /**
     * The theme style is applied after super.onCreate but before setContentView, so the inflated
     * views pick it up.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ThemeHelper themeHelper = new ThemeHelper(this);
        int styleRes = themeHelper.resolve().getStyleResId();
        getTheme().applyStyle(styleRes, true);

        setContentView(R.layout.activity_main);

        FacebookSdk.sdkInitialize(getApplicationContext());
        long startTime = System.currentTimeMillis();

        try
        {
            // Tagger setup runs on the io thread, logs its elapsed time on completion, and reports
            // on the main thread. An IOException thrown while building the stream is rethrown
            // unchecked and stops onCreate.
            PosTagger.getInstance()
                     .initialize()
                     .subscribeOn(Schedulers.io())
                     .doOnComplete(() -> logElapsedTime(startTime))
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(HomeActivity::onPosTaggerReady);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }

        try
        {
            // Logs the default TLS protocol list. If the default algorithm is unavailable, nothing
            // is logged and startup continues.
            SSLContext sslContext = SSLContext.getDefault();
            SSLParameters defaultSSLParameters = sslContext.getDefaultSSLParameters();
            String[] protocols = defaultSSLParameters.getProtocols();
            Log.e("SSLX", Arrays.toString(protocols));
        }
        catch (NoSuchAlgorithmException ignored)
        {
        }

        // Injection must come before binding and attachView, and remoteConfig must be read before
        // setupNavigationDrawer, which uses the presenter, the bound views and isConsentGiven.
        getActivityComponent().inject(HomeActivity.this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        firebaseAuth = FirebaseAuth.getInstance();
        remoteConfig = presenter.getRemoteConfig();

        setupNavigationDrawer();

        handleIntentExtras();

        presenter.refreshWords();

        long lastFetchTime = remoteConfig.getLastFetchTime();
        if (lastFetchTime > 317)
        {
            DialogHelper dialogHelper = new DialogHelper(context);
            dialogHelper.showUpdateDialog(HomeActivity.this);
        }

        // Every user joins "all_users". Premium users join "premium_users" and leave "free_users";
        // other users join "free_users". The email comparison requires the user's email to be
        // non-null.
        subscribeToTopic2("all_users");
        String userEmail = presenter.getUser()
                                    .getEmail();
        if (userEmail.equals("debug@mail.example"))
        {
            subscribeToTopic2("debug_vocab_android");
        }

        if (presenter.isUserPremium())
        {
            subscribeToTopic2("premium_users");
            unsubscribeFromTopic2("free_users");
        }
        else
        {
            subscribeToTopic2("free_users");
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The bottom bar gets its listener first, and the packages fragment is shown as the
        // starting content.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        showFragment(new PaketlerFragment());

        if (presenter != null)
        {
            fetchFcmToken();
        }

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

        handleDeepLink(getIntent());

        SharedPreferences pref =
                context.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE);
        String link = pref.getString("short_share_link", null);

        // A share link is requested only while no short link is stored, which saveShortLink
        // changes once a request succeeds.
        if (link == null)
        {
            createShareLink();
        }

        checkNotificationPermissions();
    }

    /**
     * Assigned in the instance initializer, which runs when the activity is constructed, so the
     * listener already exists when onCreate attaches it to the bottom bar.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener;

    {
        navigationListener = this::onBottomNavItemSelected;
    }

    /**
     * The premium entry in the toolbar menu is hidden for premium users. The base class result
     * decides whether the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem item = menu.findItem(R.id.nav_premium);
        if (presenter.isUserPremium())
            item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onDestroy()
    {
        // The view is detached before the base teardown, so the presenter stops referring to this
        // activity as it is destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();

        // Analytics events use buildAnalyticsBundle, which needs engagement from setUser. The
        // premium entries also store where the premium screen was opened from before navigating.
        switch (id)
        {
            case R.id.ana_sayfa:
                showFragment(new PaketlerFragment());
                bottomNavigation.setSelectedItemId(R.id.study);
                break;
            case R.id.nav_premium:
                handleEvent("premium_clicked_drawer", buildAnalyticsBundle());
                presenter.getDataManager()
                         .getPrefsHelper()
                         .setPremiumSource(BaseActivity.WarningType.DRAWER_MENU_ITEM);
                navigateToActivity(PremiumActivityNew.class);
                break;
            case R.id.nav_word_packages:
                handleEvent("nav_word_packages_drawer", buildAnalyticsBundle());
                navigateToActivity(MarketActivity.class);
                break;
            case R.id.nav_hard_words:
                handleEvent("hard_words_clicked_drawer", buildAnalyticsBundle());
                navigateTo(context, HardWordsActivity.class);
                break;
            case R.id.nav_settings:
                navigateToActivity(SettingsActivity.class);
                break;
            case R.id.nav_search_word:
                navigateToActivity(SearchWordActivity.class);
                break;
            case R.id.nav_contact_us:
                navigateToActivity(HelpMainActivity.class);
                break;
            case R.id.nav_invite:
                handleEvent("invite_clicked_drawer", buildAnalyticsBundle());
                AppUtils.shareText(context, "https://share.wordapp.example/invite");
                break;
            case R.id.nav_logout:
                // When presenter.isDictionaryEnabled is true, logout asks for confirmation first.
                // Otherwise the presenter refreshes its list and the login screen opens.
                if (presenter.isDictionaryEnabled())
                {
                    showLogoutConfirmation();
                }
                else
                {
                    presenter.refreshList();
                    navigateToActivity(LoginActivity.class);
                }
                break;
            case R.id.nav_debug:
                navigateToActivity(DebugPreferencesActivity.class);
                break;
        }

        // The drawer closes after any item, and returning true marks the tapped item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Lets an intent delivered to the running activity reach handleDeepLink, just as the launch
     * intent does in onCreate.
     */
    @Override
    protected void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    /**
     * Only the premium item is handled here. It records HOME_MENU as the source and opens the
     * premium screen. Any other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.nav_premium)
        {
            handleEvent("home_premium_menu_clicked",
                        buildAnalyticsBundle());
            presenter.getDataManager()
                     .getPrefsHelper()
                     .setPremiumSource(BaseActivity.WarningType.HOME_MENU);
            navigateToActivity(PremiumActivityNew.class);
            return true;
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults)
    {
        // Results go to EasyPermissions so its request codes, such as 100 above, reach its
        // handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Each resume hides loading, runs the presenter's navigation and package steps, shows pending
     * results, and resets state when the network is connected. Analytics user properties are
     * refreshed only when the inherited firebaseAnalytics exists.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        presenter.hideLoading();
        presenter.navigateNext();
        presenter.openPackage();

        if (presenter.getDataManager()
                     .getPrefsHelper()
                     .hasPendingResults())
        {
            presenter.showResults();
        }

        if (NetworkUtils.isConnected())
        {
            resetPresenterState();
        }

        if (firebaseAnalytics != null)
        {
            Engagement stats = presenter.getStats();
            // User properties take strings, so the counters are converted with String.valueOf. For
            // example, 42 learned words become "42".
            firebaseAnalytics.setUserId(presenter.getUser()
                                                 .getUserId());
            firebaseAnalytics.setUserProperty("user_type",
                                              presenter.isUserPremium() ? "premium" : "free");
            firebaseAnalytics.setUserProperty("all_sessions",
                                              String.valueOf(stats.getAllSessions()));
            firebaseAnalytics.setUserProperty("completed_sessions",
                                              String.valueOf(stats.getCompletedSessions()));
            firebaseAnalytics.setUserProperty("broken_sessions",
                                              String.valueOf(stats.getBrokenSessions()));
            firebaseAnalytics.setUserProperty("learned_word_count",
                                              String.valueOf(stats.getLearnedWords()));
        }
    }

    // ---------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------

    public void setActionBarTitle(String title)
    {
        // Only set when a support action bar exists, which setupNavigationDrawer provides by
        // installing the toolbar.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    public void setupNavigationDrawer()
    {
        setSupportActionBar(toolbar);
        toolbar.setTitle("Vocab Builder");

        // Passing the toolbar makes the toggle draw the drawer indicator on it. syncState sets
        // that indicator to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this,
                        drawerLayout,
                        toolbar,
                        R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated here, and every header view reference comes from this inflated
        // header.
        headerView = navigationView.inflateHeaderView(R.layout.inflate_nav_header);

        ImageView ivDarkMode = headerView.findViewById(R.id.img_dark_mode);
        ivDarkMode.setOnClickListener(this::onDarkModeClicked);

        usernameView = headerView.findViewById(R.id.username);
        profileImage = headerView.findViewById(R.id.profil_resmi_drawer);
        premiumTagView = headerView.findViewById(R.id.premium_user_tag);

        usernameView.setOnClickListener(this::onUsernameClicked);
        premiumTagView.setOnClickListener(this::onPremiumTagClicked);
        profileImage.setOnClickListener(this::onAvatarClicked);
        tintCompoundDrawables(premiumTagView, R.color.colorPrimaryAccent);
        tintCompoundDrawables(usernameView, R.color.colorPrimary);
        presenter.openPackage();
        presenter.showSettings();
        applyReferrerIfNeeded();
        layOtherApps.setOnClickListener(this::onOtherAppClicked);

        // The other-apps section is hidden when the other app is already installed or remote
        // config reports no consent.
        if (AppUtils.isOtherAppInstalled(context) || !remoteConfig.isConsentGiven())
        {
            layOtherAppsRoot.setVisibility(View.GONE);
        }
    }

    public void showLogoutConfirmation()
    {
        // The negative button has no listener and just closes the dialog. Only the positive button
        // runs the sign-out.
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Çıkış")
                .setMessage("Çıkış yapmak üzeresin. Devam edilsin mi?")
                .setPositiveButton("Çıkış", this::onLogoutConfirmed)
                .setNegativeButton("İptal", null)
                .show();
    }

    /**
     * Builds a non-cancelable explanation dialog with a transparent window background and shows it
     * timeMillis later through a Handler on the calling thread. checkNotificationPermissions
     * passes 1000, so the dialog appears one second after the call. The window feature is
     * requested before setContentView, as the platform requires.
     */
    public void showPermissionExplainDialog(String title, String message, int timeMillis, ActionCallback actionCallback)
    {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.diyalog_permission_explain);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow()
                  .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView ipucuTv = dialog.findViewById(R.id.ipucu);
        final TextView baslikTv = dialog.findViewById(R.id.ipucuBaslik);
        final Button anladimBtn = dialog.findViewById(R.id.btn_anladim);
        baslikTv.setText(title);
        ipucuTv.setText(message);
        anladimBtn.setText("AYARLAR'A GİT");
        // The button dismisses the dialog and then runs the success action.
        anladimBtn.setOnClickListener(view -> onPermissionDialogConfirmed(dialog, actionCallback, view));
        dialog.setOnCancelListener(dialogInterface -> onPermissionDialogCancelled(dialog, dialogInterface));

        new Handler().postDelayed(dialog::show, timeMillis);
    }

    @Override
    public FirebaseUser getFirebaseUser()
    {
        // Null when no one is signed in to Firebase.
        return firebaseAuth.getCurrentUser();
    }

    public void showRatingDialog(boolean enabled)
    {
        // Does nothing once the activity is finishing, so no dialog is attached to a screen that
        // is going away.
        if (!isFinishing())
        {
            RatingDialog.newInstance().showDialog(getSupportFragmentManager(), enabled);
        }
    }

    @Override
    public void setUser(User user)
    {
        // Besides filling the header, this stores the user's engagement counters for later
        // analytics bundles.
        loadProfileImage();
        engagement = user.getEngagement();

        Menu menu = navigationView.getMenu();
        MenuItem nav_premium = menu.findItem(R.id.nav_premium);
        MenuItem nav_logout = menu.findItem(R.id.nav_logout);
        MenuItem nav_debug = menu.findItem(R.id.nav_debug);
        MenuItem dummy1 = menu.findItem(R.id.dummy1);
        MenuItem dummy2 = menu.findItem(R.id.dummy2);
        MenuItem dummy3 = menu.findItem(R.id.dummy3);

        // The same rule as the other-apps header section in setupNavigationDrawer: if the other
        // app is installed or consent is missing, the three placeholder items are removed (once:
        // setUser runs again from onResume, when they are already gone).
        if (dummy1 != null && (AppUtils.isOtherAppInstalled(context) || !remoteConfig.isConsentGiven()))
        {
            menu.removeItem(dummy1.getItemId());
            menu.removeItem(dummy2.getItemId());
            menu.removeItem(dummy3.getItemId());
        }

        // When presenter.isDictionaryEnabled is false, both the logout item and the header name
        // read as a sign-in prompt. Otherwise the header shows the user's name.
        if (!presenter.isDictionaryEnabled())
        {
            nav_logout.setTitle("Oturum aç");
            usernameView.setText("Oturum aç");
        }
        else
        {
            usernameView.setText(user.getName());
        }

        if (presenter.isUserPremium())
        {
            nav_premium.setVisible(false);
            premiumTagView.setVisibility(View.VISIBLE);
        }
        else
        {
            nav_premium.setVisible(true);
            premiumTagView.setVisibility(View.GONE);
        }

        // The hard-words drawer entry is always hidden here. The debug entry is shown only when
        // StorageKeys.dataLoaded is true.
        menu.findItem(R.id.nav_hard_words)
            .setVisible(false);
        if (StorageKeys.dataLoaded)
            nav_debug.setVisible(true);
        SpannableString spannableString;
        // Colours the premium title with a span over its whole length, and tints the icon with
        // SRC_ATOP in the same accent colour.
        spannableString = new SpannableString(nav_premium.getTitle());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryAccent)), 0, spannableString.length(), 0);
        nav_premium.setTitle(spannableString);
        nav_premium.getIcon()
                   .setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryAccent), PorterDuff.Mode.SRC_ATOP);

        MenuItem nav_invite = menu.findItem(R.id.nav_invite);
        nav_invite.getIcon()
                  .setColorFilter(ContextCompat.getColor(context, R.color.yesil), PorterDuff.Mode.SRC_ATOP);
        spannableString = new SpannableString("Arkadaşına tavsiye et");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yesil)), 0, spannableString.length(), 0);
        nav_invite.setTitle(spannableString);
        // SpannableString copies the spans of a spanned source, so this second wrap keeps the
        // green colour and adds the invite text appearance on top of it.
        spannableString = new SpannableString(nav_invite.getTitle());
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.InviteTextAppearance), 0, spannableString.length(), 0);
        nav_invite.setTitle((spannableString));
    }

    /**
     * EasyPermissions calls this method again after a grant for request code 100. On that second
     * call the permission check passes and the crop flow starts. When the permission is missing, a
     * rationale dialog comes first.
     */
    @Override
    @AfterPermissionGranted(100)
    public void getPermissionAndOpenSelectPhotoDialog()
    {
        if (hasStoragePermission())
        {
            startCropActivity();
        }
        else
        {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            EasyPermissions.requestPermissions(new PermissionRequest
                          .Builder(this, 100, perms).setRationale(R.string.izin_depolama_on_aciklama_profil)
                                                .setPositiveButtonText("OK")
                                                .setNegativeButtonText("İPTAL")
                                                .build());
        }
    }

    public void showFragment(Fragment destinationFragment)
    {
        // A null fragment is ignored. Otherwise it replaces whatever is in the main container.
        if (destinationFragment != null)
        {
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.main_container, destinationFragment)
                                       .commit();
        }
    }

    public void navigateToActivity(Class destClass)
    {
        navigateTo(context, destClass);
    }

    /**
     * Requires a registered bitmap callback. onActivityResult can pass null here when the cropped
     * image could not be read.
     */
    public synchronized void notifyBitmapReady(Bitmap bitmap)
    {
        bitmapCallback.onBitmapReady(bitmap);
    }

    public synchronized void setPaketRefreshCallback(PaketRefreshCallback callback)
    {
        paketRefreshCallback = callback;
    }

    public synchronized void setBitmapCallback(BitmapCallback callback)
    {
        bitmapCallback = callback;
    }

    /**
     * Hands the bitmap to the presenter, then reloads the avatar from storage through
     * loadProfileImage, which skips the caches.
     */
    public void saveProfileBitmap(Bitmap bitmap)
    {
        presenter.showImage(bitmap);
        loadProfileImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 handles invitation results. On success the sent invitation ids are logged
        // and passed to presenter.requestPermissions. Any other result is only logged.
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                // Get the invitation IDs of all sent messages
                String[] ids = AppInviteInvitation.getInvitationIds(resultCode, data);
                Timber.i("Invitations sent: %s", ids.length);
                for (String id : ids)
                {
                    Timber.i("onActivityResult: sent invitation %s", id);
                }
                presenter.requestPermissions(ids);
            }
            else
            {
                Timber.d("Failed to send invitation.");
            }
        }

        // Request code 200 handles a picked image. It is shown at once when read permission is
        // needed, and otherwise sent to the crop screen.
        if (requestCode == 200 && resultCode == RESULT_OK)
        {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // If read permission is required, the picked image is shown directly after asking for
            // read storage with request code 0. Otherwise it goes through the crop flow.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri))
            {
                this.imageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                try
                {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageUri);
                    profileImage.setImageBitmap(bitmap);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                ImageStorage.startImageCrop(this, imageUri);
            }
        }
        else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            // On a successful crop the image at the result URI is read twice: once for the drawer
            // avatar, and again to save through the presenter and forward. If the second read
            // fails, bitmap stays null and that null is forwarded. A crop error shows a message
            // and nothing else.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK)
            {
                imageUri = result.getUri();
                try
                {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    profileImage.setImageBitmap(bitmap);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                Bitmap bitmap = null;
                try
                {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                    saveProfileBitmap(bitmap);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                notifyBitmapReady(bitmap);
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                showMessage("Fotoğraf kırpılamadı");
            }
        }
    }

    /**
     * Opens the image picker and crop screen with guidelines on. Its result returns to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void startCropActivity()
    {
        CropImage.activity()
                 .setGuidelines(CropImageView.Guidelines.ON)
                 .start(HomeActivity.this);
    }
}
