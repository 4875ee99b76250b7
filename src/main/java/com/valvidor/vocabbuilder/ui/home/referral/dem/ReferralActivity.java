/*
 * Shows an invite screen whose button shares a referral link for the current user. onCreate
 * applies the theme, injects the presenter, binds the button and then calls initViews, which wires
 * the click and starts an asynchronous Firebase Dynamic Links request for a short link. The
 * request's callback stores the result in shortLink. onInviteClick reads that field and falls back
 * to the long link from buildInviteUrl while it is still null.
 */
package com.valvidor.vocabbuilder.ui.home.referral.dem;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import javax.inject.Inject;

import timber.log.Timber;
import referral.ReferralPresenter;
import referral.ReferralView;
import theme.ThemeHelper;
import app.alarm.AppUtils;

public class ReferralActivity extends BaseActivity {

    /**
     * Reference to this activity, passed as the Context when sharing.
     */
    Context context5 = this;
    @Inject
    ReferralPresenter<Object, ReferralView> presenter;
    @BindView(R.id.lay_btn_invite)
    ConstraintLayout layBtnInvite;

    /**
     * Null until createShortLink's callback succeeds, and it stays null if the request fails.
     */
    String shortLink;
    private User user;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView so the inflated layout uses it.
        getTheme().applyStyle(new ThemeHelper(this).getThemeConfig().getThemeResId(), true);
        setContentView(R.layout.activity_referral);
        // Injection must come before onAttach, which uses the injected presenter, and binding must
        // come before initViews, which uses layBtnInvite.
        getActivityComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        initViews();
    }


    public void initViews() {
        user = presenter.getUser();

        layBtnInvite.setOnClickListener(this::onInviteClick);

        createDynamicLink2();

    }


    private void onInviteClick(View v) {
        // shortLink is filled in later by the createShortLink callback. A tap before that callback
        // succeeds shares the long link from buildInviteUrl instead.
        AppUtils.shareText(context5, shortLink != null ? shortLink : buildInviteUrl());
    }


    /**
     * Assembles the long invite link as a query string: the current user's id inside the link
     * parameter, the app package name as apn, plus title, description and image parameters. It
     * reads the user from the presenter on every call.
     */
    private String buildInviteUrl() {
        String packageN = getPackageName();
        return "https://invites.example/?link=https://www.wordapp.example/invite/invited-by=" + presenter.getUser().getUserId() +
                "&apn=" + packageN + "&st=Vocab Builder&sd=Vocab Builder uygulamas\u0131 ile kelime \u00f6\u011frenelim&si=https://www.wordapp.example/vb-admin/assets/img/ic_launcher1.png";
    }

    /**
     * Builds a long dynamic link and logs its URI, then hands off to createShortLink, whose
     * request uses the long link from buildInviteUrl.
     */
    public void createDynamicLink2() {
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.wordapp.example/"))
                .setDomainUriPrefix("https://invites.example")
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder().build())
                // Open links with com.example.ios on iOS
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios").build())
                .buildDynamicLink();

        Uri dynamicLinkUri = dynamicLink.getUri();
        Timber.i("#DEBUG dynamic links long: " + dynamicLinkUri.toString());

        createShortLink(dynamicLink);

    }



   private void createShortLink(DynamicLink dynamicLink) {
        // The listener is registered with this activity, so the Tasks API removes it when the
        // activity stops, and a result arriving after that is not written to shortLink.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(Uri.parse(buildInviteUrl()))
                .buildShortDynamicLink()
                .addOnCompleteListener(this, task -> {
                    // Failure only logs the exception and leaves shortLink null, so taps keep
                    // sharing the long link.
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        Uri flowchartLink = task.getResult().getPreviewLink();
                        this.shortLink = shortLink.toString();
                        Timber.i("#DEBUG dynamic links short: " + shortLink.toString());
                    } else {
                        Timber.i("#DEBUG dynamic links short error: " + task.getException());
                    }
                });
    }

}
