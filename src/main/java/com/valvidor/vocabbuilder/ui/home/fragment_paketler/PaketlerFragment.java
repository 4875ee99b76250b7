/*
 * Shows the user's word packages in a vertical list, with optional information cards above them, a
 * floating add menu, and a timed discount banner. initViews creates the card list and asks the
 * presenter for the first load. onResume first evaluates the discount banner, then runs
 * reloadData, which rebuilds the cards and asks for a reload. The presenter answers through
 * onPaketsLoaded, which puts the cards ahead of the packages in PaketAdapter. Adapter callbacks
 * cover selecting, deleting, resetting and downloading a package, and closing a card. Offline
 * download goes through a storage permission request, using request code 101 for both the request
 * and the granted callback.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdSettings;
import ads.AlarmScheduler;

import app.alarm.AlarmTime;
import app.alarm.AppUtils;
import app.alarm.DateUtils;
import app.alarm.FetchDefaults;
import app.alarm.ListUtils;
import app.alarm.TooltipBuilder;

import app.di.ActivityComponent;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.PaketCallback;
import app.paket.mvp.PaketDataSource;
import app.paket.mvp.PaketPresenter;
import app.paket.mvp.PaketView;
import app.rating.RatingPromptConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.adapter_delegates.PaketAdapterDelegate;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects.CardType;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects.InformationCard;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;
import com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity;
import com.valvidor.vocabbuilder.ui.user_words.add_package.AddPackageActivity;

import app.ui.common.BaseFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import model.DisplayItem;

import timber.log.Timber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import zaldevo.PaketAdapter;

import prefs.PrefKeys;

/**
 * Acts as the view for PaketPresenter and as the listener for adapter and permission events. The
 * shared state is the cards list, the adapter, paketCount and offlinePaket, so the order in which
 * the lifecycle and presenter callbacks run decides what each method sees.
 */
public class PaketlerFragment extends BaseFragment implements PaketView, PaketCallback, PaketAdapterDelegate.PaketActionListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.paket_yok_layout)
    RelativeLayout paketYokLayout;
    @BindView(R.id.fab_menu)
    FloatingActionMenu menuMultipleActions;
    @BindView(R.id.hidden_view)
    View hiddenViewForTooltipFab;
    @BindView(R.id.txt_discount_msg)
    TextView txtDiscountMsg;
    @BindView(R.id.txt_remaining_time)
    TextView txtRemainingTime;
    @BindView(R.id.lay_discount)
    View layDiscount;

    /**
     * Cards waiting to be shown. It is created in initViews and changed by addCard and removeCard.
     * Every load copies it in front of the packages, so it must exist before the first
     * onPaketsLoaded.
     */
    List<InformationCard> cards;
    /**
     * Only one countdown is kept. startDiscountCountdown cancels the old one before it starts
     * another, and onDestroyView cancels it and sets it to null.
     */
    CountDownTimer discountTimer;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    PaketPresenter<PaketView, PaketDataSource> presenter;
    final int defaultOrientation = LinearLayoutManager.VERTICAL;
    PaketAdapter adapter;
    /**
     * Keeps the package from onDownloadRequested. The permission callback runs the download method
     * again with no arguments, so the package must stay in this field.
     */
    private Paket offlinePaket;
    /**
     * Set in initViews. showUpgradeCard reads it, so cards must not be built before initViews has
     * run.
     */
    private AdSettings appSettings;
    /**
     * Size of the last loaded list. Because reloadData builds cards before it asks for packages,
     * showMorePaketsCard uses the count from the previous load.
     */
    private int paketCount;
    /**
     * Holds -1 until openUnitsScreen records the list position of the opened package.
     */
    private int selectedPosition = -1;

    public PaketlerFragment() {
    }

    /**
     * Logs the click, calls markShownIfTouched on the card, then opens the store page for the
     * package name held in resources.
     */
    private void onOtherAppCardClicked(InformationCard card, View v) {
        handleEvent("card_clicked_other_app", presenter.getAnalyticsBundle());
        card.markShownIfTouched();
        AppUtils.openAppStorePage(getActivity(), getResources().getString(R.string.other_app_package_name));

    }

    /**
     * The presenter gets the PREMIUM_CARD warning type before the analytics event is logged and
     * the premium screen opens.
     */
    private void onPremiumCardClicked(InformationCard card, View v) {
        card.markShownIfTouched();
        presenter.setActivityCallback(BaseActivity.WarningType.PREMIUM_CARD);
        handleEvent("card_clicked_premium", presenter.getAnalyticsBundle());
        Intent intent = new Intent(getContext(), PremiumActivityNew.class);
        getContext().startActivity(intent);
    }


    /**
     * Static, so it gets the host activity as an argument. A null activity only marks the card and
     * opens no rating dialog.
     */
    private static void onRatingYesClicked(InformationCard card, HomeActivity homeActivity, View v) {
        card.markShownIfTouched();
        if (homeActivity != null) {
            homeActivity.showRatingDialog(true);
        }
    }

    /**
     * Same as the yes handler but passes false to showRatingDialog.
     */
    private static void onRatingNoClicked(InformationCard card, HomeActivity homeActivity, View v) {
        card.markShownIfTouched();
        if (homeActivity != null) {
            homeActivity.showRatingDialog(false);
        }

    }

    /**
     * Marks the card, logs the event, then passes a fixed invite text to the share helper.
     */
    private void onInviteCardClicked(InformationCard card, View v) {
        card.markShownIfTouched();
        handleEvent("card_clicked_invite", presenter.getAnalyticsBundle());
        String url = "https://links.example/invite";
        AppUtils.shareText(getContext(), url);
    }

    /**
     * Logs first, then opens the market, and marks the card last.
     */
    private void onMorePaketCardClicked(InformationCard card, View v) {
        handleEvent("card_clicked_more_paket", presenter.getAnalyticsBundle());
        launchActivity(getContext(), MarketActivity.class);
        card.markShownIfTouched();
    }

    /**
     * Decides whether the discount banner shows and may schedule the discount alarm. Premium users
     * never get it. If no reminder is due, the user also needs at least one session, the time must
     * be between 08:00 and 23:00, and the stored page index must be 5 or less. The page index then
     * picks when a new discount starts, and only when no discount time is stored (value 0).
     */
    private void showDiscountIfEligible() {
        int pageId = presenter.getDataManager().getPrefsHelper().getLastPageIndex();
        long discountTime = presenter.getDataManager().getPrefsHelper().getLastOpenedTime();
        boolean isDue = presenter.getDataManager().getPrefsHelper().isDailyReminderDue();
        if (presenter.isUserPremium()) return;

        if (!isDue) {
            if (presenter.getStats().getSessionCount() < 1) {
                return;
            }
            if (!isWithinTimeWindow(8, 23)) {
                return;
            }
            if (pageId > 5) {
                return;
            }
        }

        // Case 10 runs only when a reminder is due, because a page index above 5 returns early
        // otherwise. Indexes 3 to 5 start nothing new but still reach the expiry check below.
        switch (pageId) {
            case 0:
                // Page 0 starts the discount as soon as no discount time is stored. Page 1 waits
                // until seven days after the last-updated time, and page 2 waits fourteen days.
                if (discountTime == 0) {
                    long discountExpiration = DateUtils.now().atHour(24).toMillis();
                    long discountTimeMillis = DateUtils.now().atHour(23).toMillis();
                    long scheduledTime = DateUtils.now().toMillis();
                    presenter.getDataManager().getPrefsHelper().setNotificationTime(discountExpiration);
                    presenter.getDataManager().getPrefsHelper().setLastSyncTime(scheduledTime);
                    // The alarm uses the 23:00 time built above. The value stored with
                    // setNotificationTime uses hour 24.
                    scheduleDiscountNotification(new AlarmTime().fromMillis(discountTimeMillis));
                }
                break;
            case 1:
                if (discountTime == 0) {
                    long lastUpdatedAtMillis = presenter.getDataManager().getPrefsHelper().getLastUpdatedAt();
                    AlarmTime lastUpdatedAt = new AlarmTime().fromMillis(lastUpdatedAtMillis);
                    // Example: if the last update was 8 days ago, adding 7 days gives a time
                    // already reached, so the discount starts. With 6 days it does not.
                    boolean isReminderTime = lastUpdatedAt.addDays(7).isReached();
                    if (isReminderTime) {
                        long discountExpiration = DateUtils.now().atHour(24).toMillis();
                        long discountTimeMillis = DateUtils.now().atHour(23).toMillis();
                        long scheduledTime = DateUtils.now().toMillis();
                        presenter.getDataManager().getPrefsHelper().setNotificationTime(discountExpiration);
                        presenter.getDataManager().getPrefsHelper().setLastSyncTime(scheduledTime);
                        scheduleDiscountNotification(new AlarmTime().fromMillis(discountTimeMillis));
                    }
                }
                break;
            case 2:
                if (discountTime == 0) {
                    long lastUpdatedAtMillis = presenter.getDataManager().getPrefsHelper().getLastUpdatedAt();
                    AlarmTime lastUpdatedAt = new AlarmTime().fromMillis(lastUpdatedAtMillis);
                    boolean isReminderTime = lastUpdatedAt.addDays(14).isReached();
                    if (isReminderTime) {
                        long discountExpiration = DateUtils.now().atHour(24).toMillis();
                        long discountTimeMillis = DateUtils.now().atHour(23).toMillis();
                        long scheduledTime = DateUtils.now().toMillis();
                        presenter.getDataManager().getPrefsHelper().setNotificationTime(discountExpiration);
                        presenter.getDataManager().getPrefsHelper().setLastSyncTime(scheduledTime);
                        scheduleDiscountNotification(new AlarmTime().fromMillis(discountTimeMillis));
                    }
                }
                break;
            case 10:
                if (discountTime == 0) {
                    long discountExpiration = DateUtils.now().atHour(24).toMillis();
                    long discountTimeMillis = DateUtils.now().atHour(23).toMillis();
                    long scheduledTime = DateUtils.now().toMillis();
                    presenter.getDataManager().getPrefsHelper().setNotificationTime(discountExpiration);
                    presenter.getDataManager().getPrefsHelper().setLastSyncTime(scheduledTime);
                    scheduleDiscountNotification(new AlarmTime().fromMillis(discountTimeMillis));
                }
        }

        // Read again from preferences after the switch, so the decision below uses the stored
        // value at this point and not the one read on entry.
        discountTime = presenter.getDataManager().getPrefsHelper().getLastOpenedTime();
        // A stored time that has passed ends the discount. The stored time is set back to 0, the
        // streak is reset, and DISCOUNT_SHOWN is cleared so a later discount can schedule its
        // alarm again.
        boolean isTimerExpired = discountTime != 0 && new AlarmTime().fromMillis(discountTime).isReached();

        boolean showDiscount;
        if (isTimerExpired) {
            showDiscount = false;
            presenter.getDataManager().getPrefsHelper().setNotificationTime(0);
            presenter.getDataManager().getPrefsHelper().resetStudyStreak();
            presenter.getDataManager().getPrefsHelper().setFlag(PrefKeys.DISCOUNT_SHOWN, false);
        } else {
            showDiscount = discountTime != 0;
        }

        if (showDiscount) {
            startDiscountCountdown();
        }
        // Stores whether the banner is visible. The countdown's onFinish sets this back to false.
        presenter.getDataManager().getPrefsHelper().setFirstLaunch(showDiscount);

        String discountHtml = "Yıllık abonelikte sınırlı süre geçerli <b>%25 indirim</b> fırsatını kaçırmayın!";
        txtDiscountMsg.setText(Html.fromHtml(discountHtml));

        layDiscount.setVisibility(showDiscount ? View.VISIBLE : View.GONE);
        // The click listener is set on every call, whether the banner is visible or not.
        layDiscount.setOnClickListener(this::onDiscountClicked);
    }

    /**
     * The DISCOUNT_SHOWN flag limits this to one alarm until the expiry branch above clears the
     * flag.
     */
    private void scheduleDiscountNotification(AlarmTime discountTime) {
        if (!presenter.getDataManager().getPrefsHelper().isKeyEnabled(PrefKeys.DISCOUNT_SHOWN)) {
            AlarmScheduler.scheduleAlarm(getActivity(), discountTime, "com.valvidor.vocabbuilder.DISCOUNT");
            presenter.getDataManager().getPrefsHelper().setFlag(PrefKeys.DISCOUNT_SHOWN, true);
        }
    }

    /**
     * Builds the card that promotes another app. When the user has a non-empty name, the formatted
     * name is put in front of the message.
     */
    private void showReadingPowerCard() {

        User user = presenter.getUser();
        String message = "<b>Reading Power</b> uygulaması ile çeşitli kategori ve seviyelerdeki okuma parçalarıyla okuduğunu anlama becerini geliştirebilirsin. Uygulamayı yüklemek için dokun.";
        if (user.getName() != null && !user.getName().equals("")) {
            String userName = ListUtils.formatName(user.getName());
            message = userName + ", " + message;
        }

        InformationCard card = new InformationCard(getContext());
        card.setTitle("Okuduğunu anlama becerini geliştir!");
        card.setMessage(message);
        card.setImageUrl("ŞİMDİ YÜKLE");
        card.setSortOrder(R.color.genelArkaPlanWhite);
        card.setIconRes(R.color.textColor2);
        card.setMaxShowCount(R.drawable.reading_power_logo);
        card.setType(CardType.OTHER_APP);
        card.setCloseBehavior(InformationCard.CloseBehavior.DONT_CLOSE);
        card.setCloseable(true);
        card.setClickListener((v) -> onOtherAppCardClicked(card, v));
        card.setDismissible(true);

        // Each recordStatus call gives the card a condition and a boolean before showCard consults
        // shouldDisplay. Here they are: at least two sessions, the remote consent value, and
        // whether the other app is installed.
        card.recordStatus(presenter.getStats().getSessionCount() >= 2, true);
        card.recordStatus(presenter.getRemoteConfig().isConsentGiven(), true);
        card.recordStatus(AppUtils.isOtherAppInstalled(getActivity()), false);

        showCard(card);

    }


    /**
     * Adds the card or removes it, depending on shouldDisplay. A card that stops qualifying is
     * taken out of the list on the next rebuild.
     */
    private void showCard(InformationCard card) {
        if (card.shouldDisplay()) {
            addCard(card);
        } else {
            removeCard(card);
        }

    }

    /**
     * Builds the premium upsell card. The message includes the learned word count: for 40 words it
     * starts "Şimdiye kadar 40 kelime öğrendin.". The name is put in front only when it is
     * non-empty.
     */
    private void showUpgradeCard() {
        User user = presenter.getUser();
        String message = "Şimdiye kadar " + presenter.getStats().getWordCount() + " kelime öğrendin. " + "Hesabını yükselterek Premium'a özel <b>İleri Düzey Akademik Fiiller, Bağlaçlar</b> ve <b>Phrasal Verbs</b> paketlerini de çalışmaya başla.";
        if (user.getName() != null && !user.getName().equals("")) {
            String userName = ListUtils.formatName(user.getName());
            message = userName + ", " + ListUtils.formatMessage(message);
        }
        InformationCard card = new InformationCard(getContext());
        card.setTitle("Hesabını Yükselt");
        card.setMessage(message);
        card.setImageUrl("BİLGİ AL");
        card.setSortOrder(R.color.colorPrimary_Test);
        card.setIconRes(R.color.textColorTooltip);
        card.setMaxShowCount(R.drawable.rocket_final);
        card.setType(CardType.PREMIUM);
        card.setCloseBehavior(InformationCard.CloseBehavior.DONT_CLOSE);
        card.recordStatus(presenter.isUserPremium(), false);
        card.recordStatus(presenter.getStats().hasCompletedPaket(), true);
        card.recordStatus(presenter.getStats().getWordCount() > 15, true);
        card.recordStatus(presenter.getStats().getStreakDays() > 2, true);
        // Needs appSettings, which initViews assigns. Calling this earlier would dereference null.
        card.recordStatus(presenter.getStats().getSessionCount() >= appSettings.getTimeoutMillis(), true);
        card.setClickListener((p) -> onPremiumCardClicked(card, p));
        card.setDismissible(true);
        showCard(card);
    }

    /**
     * Builds the rating card, which has yes and no actions and cannot be dismissed. It shows only
     * once enough days have passed for the current rating status.
     */
    private void showRatingCard() {
        User user = presenter.getUser();
        // The cast requires the host to be HomeActivity. The static handlers still check the
        // result for null.
        HomeActivity homeActivity = ((HomeActivity) getActivity());
        String question = "Umarız her şey yolundadır. Vocab Builder uygulamasını beğendin mi?";
        if (user.getName() != null && !user.getName().equals("")) {
            String userName = ListUtils.formatName(user.getName());
            question = userName + ", " + ListUtils.formatMessage(question);
        }
        InformationCard card = new InformationCard(getContext());
        card.setTitle(question);
        card.setImageUrl("EVET");
        card.setButtonText("HAYIR");
        card.setSortOrder(R.color.genelArkaPlanWhite);
        card.setMaxShowCount(R.drawable.ic_comment);
        card.setType(CardType.RATING);
        card.setCloseBehavior(InformationCard.CloseBehavior.WHEN_TOUCHED);
        card.setCloseable(true);
        card.setIconRes(R.color.textColor3);
        card.recordStatus(isProgressShowing(), true);
        card.recordStatus(getStudyStatus() == AppPreferencesHelper.RatingStatus.COMPLETED, false);
        card.recordStatus(presenter.getStats().getPaketCount() >= 5, true);
        card.setClickListener((p) -> onRatingYesClicked(card, homeActivity, p));
        card.setActionListener((p) -> onRatingNoClicked(card, homeActivity, p));
        card.setDismissible(false);
        // The three intervals come from the rating dialog data. The first is measured from the
        // remote-config timestamp, and the later two from the profile timestamp.
        RatingPromptConfig config = presenter.getDataManager().loadRatingDialogData();
        AlarmTime profileTimestamp = new AlarmTime(presenter.getDataManager().getPrefsHelper().getProfile().getTimestamp());
        AlarmTime firstTimestamp = presenter.getDataManager().getPrefsHelper().getRemoteConfig();
        // The switch has no default, so COMPLETED or any other status never shows the card.
        // Example: with status SHOWN_ONCE and an interval of 10, the card appears once the profile
        // timestamp is 10 or more days old.
        switch (getStudyStatus()) {
            case NOT_SHOWN:
                if (firstTimestamp.addDays(config.getIntervalFirstTime()).isReached())
                    showCard(card);
                break;
            case SHOWN_ONCE:
                if (profileTimestamp.addDays(config.getIntervalSecondTime()).isReached())
                    showCard(card);
                break;
            case SHOWN_TWO_TIMES:
                if (profileTimestamp.addDays(config.getIntervalThirdTime()).isReached())
                    showCard(card);
                break;
        }
    }

    /**
     * Colors the menu and builds two child buttons. Premium users always get both buttons. Other
     * users get them only before the stored local-prefs time plus three days.
     */
    private void setupFloatingMenu() {
        menuMultipleActions.setMenuButtonColorNormal(getResources().getColor(R.color.colorPrimaryAccent));
        menuMultipleActions.setMenuButtonColorPressed(getResources().getColor(R.color.colorPrimaryAccentLight));
        FloatingActionButton actionButton1 = new FloatingActionButton(getActivity());
        actionButton1.setButtonSize(1);
        actionButton1.setLabelText("Paket oluştur");
        actionButton1.setImageResource(R.drawable.ic_playlist_add_white_24dp);
        actionButton1.setColorNormal(getResources().getColor(R.color.colorPrimaryAccent));
        actionButton1.setColorPressed(getResources().getColor(R.color.colorPrimaryAccentLight));
        actionButton1.setOnClickListener(this::onAddPackageClicked);

        FloatingActionButton actionButton2 = new FloatingActionButton(getActivity());
        actionButton2.setButtonSize(1);
        actionButton2.setLabelText("Hazır paketlerden ekle");
        actionButton2.setImageResource(R.drawable.study_tab_icon);
        actionButton2.setColorNormal(getResources().getColor(R.color.colorPrimaryAccent));
        actionButton2.setColorPressed(getResources().getColor(R.color.colorPrimaryAccentLight));
        actionButton2.setOnClickListener(this::onMarketFabClicked);

        if (presenter.isUserPremium()) {
            menuMultipleActions.addMenuButton(actionButton1);
            menuMultipleActions.addMenuButton(actionButton2);
        } else {
            int daysToShow = 3;
            AlarmTime shortTime = presenter.getLocalPrefs().addDays(daysToShow);
            boolean isShort = DateUtils.now().isBefore(shortTime);
            if (isShort) {
                menuMultipleActions.addMenuButton(actionButton1);
                menuMultipleActions.addMenuButton(actionButton2);
            } else {
                menuMultipleActions.setOnMenuButtonClickListener(this::onMenuButtonClicked);
                menuMultipleActions.setOnMenuButtonLongClickListener(this::onMenuButtonLongClicked);

            }

        }
    }

    /**
     * Builds the invite card. It needs at least five sessions and a completed package, as recorded
     * before showCard.
     */
    private void showRecommendCard() {
        User user = presenter.getUser();
        String message = "Uygulamayı beğendiysen arkadaşlarına tavsiye ederek bize destek olabilirsin.";
        if (user.getName() != null && !user.getName().equals("")) {
            String userName = ListUtils.formatName(user.getName());
            message = userName + ", " + ListUtils.formatMessage(message);
        }


        InformationCard card = new InformationCard(getContext());
        card.setTitle("Bizi tavsiye eder misin?");
        card.setMessage(message);
        card.setImageUrl("OLUR, HADİ YAPALIM!");
        card.setSortOrder(R.color.colorPrimary_Test);
        card.setIconRes(R.color.white);
        card.setMaxShowCount(R.drawable.ic_person_add_white_24dp);
        card.setPriority(R.color.white);
        card.setType(CardType.INVITE_FRIEND);
        card.setCloseBehavior(InformationCard.CloseBehavior.WHEN_TOUCHED);
        card.recordStatus(presenter.getStats().getSessionCount() >= 5, true);
        card.recordStatus(presenter.getStats().hasCompletedPaket(), true);
        card.setClickListener((v) -> onInviteCardClicked(card, v));
        card.setDismissible(true);
        showCard(card);
    }

    /**
     * Builds the browse-more card. It is recorded as wanted with at least two sessions and fewer
     * than nine loaded packages, where the count comes from the previous load.
     */
    private void showMorePaketsCard() {
        User user = presenter.getUser();
        String message = "Henüz çalışmaya başlamadığın kelime paketleri var. Bütün içeriğe göz atmak için dokun.";
        if (user.getName() != null && !user.getName().equals("")) {
            String userName = ListUtils.formatName(user.getName());
            message = userName + ", " + ListUtils.formatMessage(message);
        }
        InformationCard card = new InformationCard(getContext());
        card.setTitle("Çalışabileceğin Diğer Paketler");
        card.setMessage(message);
        card.setImageUrl("GÖZAT");
        card.setSortOrder(R.color.colorPrimaryAccent);
        card.setMaxShowCount(R.drawable.ic_study_icon);
        card.setType(CardType.MORE_PAKET);
        card.setCloseBehavior(InformationCard.CloseBehavior.WHEN_TOUCHED);
        card.setClickListener((view) -> onMorePaketCardClicked(card, view));
        card.setIconRes(R.color.textColorTooltip);
        card.setPriority(R.color.textColorTooltip);
        card.setDismissible(true);
        card.recordStatus(presenter.getStats().getSessionCount() >= 2, true);
        card.recordStatus(paketCount < 9, true);
        showCard(card);
    }

    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Counts down to the stored discount end, one tick per second. A remaining time of zero or
     * less is passed on to CountDownTimer as it is.
     */
    private void startDiscountCountdown() {
        long endTime = presenter.getDataManager().getPrefsHelper().getLastOpenedTime();
        long currentTime = DateUtils.now().toMillis();
        long millisInFuture = endTime - currentTime;

        if (discountTimer != null) {
            discountTimer.cancel();
        }
        discountTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onFinish() {

                // The null check covers a finish after the views were unbound. The flag is cleared
                // only when the view still exists.
                if (layDiscount != null) {
                    layDiscount.setVisibility(View.GONE);
                    presenter.getDataManager().getPrefsHelper().setFirstLaunch(false);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                NumberFormat formatter = new DecimalFormat("00");

                long hours;
                long minutes;
                long second;

                // Example: 5,025,000 ms left gives 1 hour, 83 % 60 = 23 minutes and 5025 % 60 = 45
                // seconds, shown as "01:23:45". Hours wrap at 24, so 25 hours shows as 01.
                hours = (millisUntilFinished / 3600000) % 24;
                minutes = (millisUntilFinished / (60000)) % 60;
                second = (millisUntilFinished / 1000) % 60;

                if (txtRemainingTime != null) {
                    txtRemainingTime.setText("Kalan süre: " + formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(second));
                }
            }
        }.start();
    }

    /**
     * Non-premium users get the premium warning screen for adding their own words. Only premium
     * users reach AddPackageActivity.
     */
    private void onAddPackageClicked(View v) {
        if (!presenter.isUserPremium()) {
            openScreen(R.string.premium_msg_add_your_words, BaseActivity.WarningType.ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING);
        } else {
            launchActivity(getContext(), AddPackageActivity.class);
        }
    }

    private void onMarketFabClicked(View v) {
        launchActivity(getContext(), MarketActivity.class);
    }

    private void onMenuButtonClicked(View v) {
        launchActivity(getContext(), MarketActivity.class);
    }

    private boolean onMenuButtonLongClicked(View v) {
        showMessage("Paket ekle");
        // Returning true consumes the long press, so the click listener does not fire on release.
        return true;
    }

    /**
     * Runs only after the user confirms in the delete dialog. The presenter does the delete and
     * calls removePaket in return.
     */
    private void onDeleteConfirmed(Paket paket, DialogInterface dialog, int which) {
        presenter.deletePaket(paket);
    }

    /**
     * The reset dialog's confirm button only calls presenter.loadPaketStats for this package.
     */
    private void onResetConfirmed(Paket paket, DialogInterface dialog, int which) {
        presenter.loadPaketStats(paket);
    }

    /**
     * Handles the three package menu actions. Delete and reset first ask for confirmation. It
     * returns true for any item, including ids not listed.
     */
    private boolean onPaketMenuItemClicked(Paket paket, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_for_offline:
                onDownloadRequested(paket);
                break;
            case R.id.delete:
                createAlertDialog("Paket Sil", R.string.paket_sil_onay, "Sil", (dialog, which) -> onDeleteConfirmed(paket, dialog, which))
                        .create().show();
                break;
            case R.id.sifirla:
                createAlertDialog("Paketi Sıfırla", R.string.paket_sifirla_onay, "Sıfırla", (dialog, which) -> onResetConfirmed(paket, dialog, which))
                        .create().show();
                break;
        }
        return true;
    }

    private void onDiscountClicked(View v) {
        launchActivity(getActivity(), PremiumActivityNew.class);
    }

    /**
     * Changes only the pending list. The adapter sees it on the next load.
     */
    public void removeCard(InformationCard card) {
        cards.remove(card);
    }

    /**
     * Marks the card as shown, logs a close event for the types that have one, then removes it
     * from the adapter at the given position. A type not listed, such as RATING, is removed
     * without an event.
     */
    @Override
    public void onCardAction(int position, InformationCard card) {
        Timber.i(String.valueOf(position));
        card.markShown();
        switch (card.getType()) {
            case MORE_PAKET:
                handleEvent("close_more_paket_card_click", presenter.getAnalyticsBundle());
                break;
            case INVITE_FRIEND:
                handleEvent("close_invite_card_click", presenter.getAnalyticsBundle());
                break;
            case PREMIUM:
                handleEvent("close_premium_card_click", presenter.getAnalyticsBundle());
                break;
            case PREMIUM_DISCOUNT_20:
                handleEvent("close_premium_discount_20_card_click", presenter.getAnalyticsBundle());
                break;
            case PREMIUM_DISCOUNT_50:
                handleEvent("close_premium_discount_50_card_click", presenter.getAnalyticsBundle());
                break;
            case OTHER_APP:
                handleEvent("yds_cikmis_app_card_click", presenter.getAnalyticsBundle());
                break;
        }
        adapter.removeObjectAt(position, card);
    }

    /**
     * The package is stored before the permission check, because a granted permission runs the
     * download method again without arguments.
     */
    @Override
    public void onDownloadRequested(Paket paket) {
        offlinePaket = paket;
        downloadImagesForOfflineModeWithPermissionHandling();
    }

    @Override
    public void onPaketSelected(Paket paket) {
        openUnitsScreen(paket);
    }

    /**
     * Builds every card in a fixed order. Each builder adds or removes its card in the shared
     * list, and the next load places the list in this order ahead of the packages.
     */
    public void showAllCards() {
        showUpgradeCard();
        showRecommendCard();
        showMorePaketsCard();
        showReadingPowerCard();
        showRatingCard();
    }

    /**
     * Any denial shows a short message. If Android will no longer prompt, the settings dialog is
     * opened so the user can grant the permission there.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showMessage("İzin sağlanamadı.");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Relies on InformationCard equality to skip duplicates. Each builder makes a new card on
     * every call.
     */
    public void addCard(InformationCard card) {
        if (!cards.contains(card))
            cards.add(card);
    }


    public AppPreferencesHelper.RatingStatus getStudyStatus() {
        return presenter.getDataManager().getPrefsHelper().getNotifier();
    }

    /**
     * Records the list position, then opens the units screen with the package id under the
     * "paketID" extra.
     */
    public void openUnitsScreen(Paket paket) {
        int position = paket.getPositionOnList();
        selectedPosition = position;
        Intent intent = new Intent(getActivity(), UnitsActivity.class);
        intent.putExtra("paketID", paket.getPaketId());
        startActivity(intent);

    }

    /**
     * Reads remote settings first, because card builders need them. It sets up refresh and the
     * list, then creates the card list before the first load request, since onPaketsLoaded reads
     * it.
     */
    @Override
    protected void initViews(View view) {
        appSettings = presenter.getRemoteConfig();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadData);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Change animations are turned off below, so updating an item in place does not run the
        // change animation.
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        setupFloatingMenu();
        cards = new ArrayList<>();
        presenter.loadPakets(FetchDefaults.ActionType.FIRST_LOAD);
    }

    /**
     * True when the current time falls strictly between the two hours today. Only the hour and
     * minute are set, so seconds and milliseconds come from the current time. Example: (8, 23) at
     * 14:30 is true. A window that crosses midnight, such as (22, 6), moves one end by a day: at
     * 23:00 the end moves to tomorrow, and at 03:00 the start moves to yesterday.
     */
    boolean isWithinTimeWindow(int startHour, int endHour) {
        Calendar now = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, startHour);
        startTime.set(Calendar.MINUTE, 0);

        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, endHour);
        endTime.set(Calendar.MINUTE, 0);

        if (endTime.before(startTime)) {
            if (now.after(endTime)) {
                endTime.add(Calendar.DATE, 1);
            } else {
                startTime.add(Calendar.DATE, -1);
            }
        }

        return now.after(startTime) && now.before(endTime);
    }

    /**
     * The annotation's code must match the 101 used in the request, so EasyPermissions runs this
     * method again after the permission is granted.
     */
    @AfterPermissionGranted(101)
    public void downloadImagesForOfflineModeWithPermissionHandling() {
        // Check for permission
        if (hasStoragePermission()) {
            // Already have permission, do the thing
            presenter.downloadPaket(offlinePaket);
        } else {
            // Do not have permission, request them now
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, permissions)
                    .setRationale(R.string.izin_depolama_on_aciklama_offline_download)
                    .setPositiveButtonText("TAMAM")
                    .setNegativeButtonText("İPTAL")
                    .build());
        }
    }

    @Override
    public void showMessage2(String message) {
        showMessage(message);
    }

    /**
     * Rebuilds the cards before asking for packages, so the result shows the current card list. It
     * stops the refresh spinner if a swipe started it.
     */
    @Override
    public void reloadData() {
        showAllCards();
        presenter.loadPakets(FetchDefaults.ActionType.RELOAD);
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Tooltips appear for 1 to 7 packages, and for premium users with at least one session. Each
     * call gets its own key string, and the isAdded check covers results that arrive after the
     * fragment has detached.
     */
    @Override
    public void onPaketsLoaded(List<Paket> pakets, FetchDefaults.ActionType actionType) {
        if (pakets.size() > 0 && pakets.size() < 8) {
            if (isAdded() && getActivity() != null)
                new TooltipBuilder(requireActivity())
                        .show(hiddenViewForTooltipFab,
                                TooltipBuilder.TooltipPosition.LEFT,
                                "is_add_more_pakets_tooltip_shown",
                                "Çalışabileceğin diğer kelime paketlerine göz atmak için +'ya dokun.",
                                6000,
                                R.style.ToolTipAltStyle);
        }
        if (presenter.getStats().getSessionCount() > 0 && presenter.isUserPremium()) {
            if (isAdded() && getActivity() != null)
                new TooltipBuilder(requireActivity())
                        .show(hiddenViewForTooltipFab,
                                TooltipBuilder.TooltipPosition.LEFT,
                                "is_add_your_own_words_tooltip_shown",
                                "Kendi paketlerini de oluşturabilirsin. Bunun için +'ya, sonra da Paket oluştur'a dokun.",
                                6000,
                                R.style.ToolTipAltStyle);
        }

        List<DisplayItem> newItems = new ArrayList<>();

        // The first load creates the adapter with the cards first and then the packages. A reload
        // only swaps the items, and it does nothing if no adapter exists yet.
        if (actionType == FetchDefaults.ActionType.FIRST_LOAD) {
            newItems.addAll(cards);
            newItems.addAll(pakets);
            adapter = new PaketAdapter(getActivity(), newItems, this, presenter);
            mRecyclerView.setAdapter(adapter);
        } else if (actionType == FetchDefaults.ActionType.RELOAD) {
            if (adapter != null) {
                newItems.clear();
                newItems.addAll(cards);
                newItems.addAll(pakets);
                adapter.setItems(newItems);
            }
        }

        // Saved for the next showMorePaketsCard. The empty-state layout shows only when the list
        // is empty.
        paketCount = pakets.size();
        if (pakets.size() > 0) {
            paketYokLayout.setVisibility(View.GONE);
        } else {
            paketYokLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the offline download item when the package has no images, its pictures are already
     * downloaded, or the user is not premium.
     */
    @Override
    public void onPopUpMenu(View anchor, Paket paket) {
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.context_menu_study_tab, popupMenu.getMenu());
        MenuItem offlineItem = popupMenu.getMenu().findItem(R.id.download_for_offline);
        if (!paket.getHasImage() || paket.isPictureDownloadCompleted() || !presenter.isUserPremium()) {
            offlineItem.setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(item -> onPaketMenuItemClicked(paket, item));
        popupMenu.show();
    }

    /**
     * Lets the host activity trigger reloadData. onDestroy clears this callback, and the cast
     * requires the host to be HomeActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((HomeActivity) activity).setPaketRefreshCallback(this::reloadData);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * Sets the title, inflates the layout, then injects, binds views and attaches the presenter.
     * All three happen only when an activity component exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.setActionBarTitle("Vocab Builder");
        }
        View view = inflater.inflate(R.layout.fragment_paketler, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setPaketRefreshCallback in onAttach. Both casts assume the host is HomeActivity.
        if (getActivity() != null) ((HomeActivity) getActivity()).clearPaketRefreshCallback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown only updates this view, so it stops with it.
        if (discountTimer != null) {
            discountTimer.cancel();
            discountTimer = null;
        }
    }

    /**
     * The forwarded result ends in onPermissionsGranted or onPermissionsDenied, and in the
     * annotated download method when the permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The discount check runs before the reload on every resume, so the banner and countdown are
     * current when the list refreshes.
     */
    @Override
    public void onResume() {
        super.onResume();
        showDiscountIfEligible();
        reloadData();
    }

    /**
     * Reloads only when a view exists, because reloadData uses the swipe layout bound to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            reloadData();
        }
    }

    /**
     * Removes the item at the position stored on the package. This relies on that position
     * matching the adapter's list, which also holds the cards.
     */
    @Override
    public void removePaket(Paket paket) {
        adapter.removeItemAt(paket.getPositionOnList());

    }

    /**
     * The presenter's progress callback triggers a full reload of cards and packages.
     */
    @Override
    public void hideProgress3() {
        reloadData();
    }
}
