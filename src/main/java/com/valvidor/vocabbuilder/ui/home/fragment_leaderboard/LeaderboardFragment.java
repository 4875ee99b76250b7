/*
 * Shows ranking lists in three tabs, hafta, ay and toplam, filled by an injected social presenter
 * through showUsers. The selected tab is saved in preferences under aktifSekme and read again on
 * resume and on refresh to choose between loadFollowers, loadFollowing and loadRanking. When
 * isDictionaryEnabled is false, the login and register layout is shown and the content is hidden.
 * The presenter drives visibility through the view callbacks: rootScrollView holds the content,
 * while progressBar and baglantiYokLayout show the loading and error states. initViews and
 * onResume use presenter and bound views, which only onCreateView fills.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdSettings;

import app.ui.common.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.user.login.LoginActivity;
import com.valvidor.vocabbuilder.ui.user.register.RegisterActivity;

import app.di.ActivityComponent;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import app.social.SocialDataManager;
import app.social.SocialMvpPresenter;
import app.social.SocialMvpView;

public class LeaderboardFragment extends BaseFragment implements SocialMvpView, SwipeRefreshLayout.OnRefreshListener {

    LeaderboardAdapter adapter;
    private AdSettings helper;
    boolean loggedIn;
    /**
     * Current user read from preferences in initViews and passed to the adapter to mark that
     * user's own row.
     */
    User user;

    @Inject
    LinearLayoutManager layoutManager;

    @Inject
    SocialMvpPresenter<SocialMvpView, SocialDataManager> presenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_no_connection)
    FrameLayout baglantiYokLayout;

    @BindView(R.id.hafta)
    TextView haftaTxt;
    @BindView(R.id.ay)
    TextView ayTxt;
    @BindView(R.id.toplam)
    TextView toplamTxt;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.layout_login_register)
    FrameLayout layoutLoginRegister;

    @BindView(R.id.root_scrollview)
    NestedScrollView rootScrollView;

    @Override
    protected void initViews(View view) {

        helper = presenter.getRemoteConfig();

        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound, so scrolling back to them reuses them without
        // rebinding.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        user = presenter.getDataManager().getPrefsHelper().getUser();
        checkLoginState();
        Timber.tag("#FRAGMENT").i("Ledaervoard fragfment setUp");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        HomeActivity mainActivity = (HomeActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setActionBarTitle("Sıralama");
        }
        view = layoutInflater.inflate(R.layout.fragment_leaderboard, viewGroup, false);
        ActivityComponent component = this.getActivityComponent();
        // When no component is available, nothing is injected or bound, so presenter and the bound
        // views stay null.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a login made in the login screen launched below takes
        // effect on return.
        loggedIn = presenter.isDictionaryEnabled();
        if (!loggedIn) {
            hideLoading();
            layoutLoginRegister.setVisibility(View.VISIBLE);
            return;
        }

        hideRefresh();
        layoutLoginRegister.setVisibility(View.GONE);
        // With no saved tab the default toplam runs loadRanking; an unknown stored value loads
        // nothing.
        String kaydedilenSekme = presenter.getDataManager().getPrefsHelper().getString("aktifSekme", "toplam");
        switch (kaydedilenSekme) {
            case "toplam":
                presenter.loadRanking();
                break;
            case "ay":
                presenter.loadFollowing();
                break;
            case "hafta":
                presenter.loadFollowers();
                break;
        }

    }

    /**
     * Each tab click loads its list, saves its key as aktifSekme, and gives only that tab the
     * active oval background. hafta maps to loadFollowers and ay to loadFollowing, the same
     * mapping onResume and onRefresh use.
     */
    @OnClick(R.id.hafta)
    void onHaftaClick(){
        presenter.loadFollowers();
        presenter.getDataManager().getPrefsHelper().putString("aktifSekme", "hafta");
        haftaTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval);
        ayTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval_pasif);
        toplamTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval_pasif);
    }

    @OnClick(R.id.ay)
    void onAyClick(){
        presenter.loadFollowing();
        presenter.getDataManager().getPrefsHelper().putString("aktifSekme", "ay");
        haftaTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval_pasif);
        ayTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval);
        toplamTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval_pasif);
    }

    @OnClick(R.id.toplam)
    void onAllTimesClick(){
        presenter.loadRanking();
        presenter.getDataManager().getPrefsHelper().putString("aktifSekme", "toplam");
        haftaTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval_pasif);
        ayTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval_pasif);
        toplamTxt.setBackgroundResource(R.drawable.leaderboard_tab_new_oval);
    }

    @Override
    public void showUsers(List<User> users) {
        // hideLoading or showError may have hidden the content, so it is shown again whenever
        // users are delivered.
        if (rootScrollView.getVisibility() == View.GONE) {
            rootScrollView.setVisibility(View.VISIBLE);
        }
        // The first delivery builds the adapter with the saved user; later ones refill it through
        // updateUsers, which redraws every row.
        if (adapter == null) {
            adapter = new LeaderboardAdapter(getActivity(), users, user);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateUsers(users);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showLoading() {
        if (progressBar.getVisibility() == View.GONE)
            progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the content scroll view; the progress bar is hidden by hideProgress2.
     */
    @Override
    public void hideLoading() {
        rootScrollView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress2() {
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * When logged in, setup shows the content and leaves the list request to onResume.
     */
    private void checkLoginState() {
        loggedIn = presenter.isDictionaryEnabled();
        if (loggedIn) {
            hideRefresh();
        } else {
            hideLoading();
            layoutLoginRegister.setVisibility(View.VISIBLE);
        }
    }

    // Reloads the tab saved in preferences
    @Override
    public void onRefresh() {

        // The fallback here is hafta, while onResume falls back to toplam, so with no saved tab a
        // pull to refresh runs loadFollowers.
        String tab = presenter.getDataManager().getPrefsHelper().getString("aktifSekme", "hafta");

        switch (tab) {
            case "hafta":
                presenter.loadFollowers();
                break;
            case "ay":
                presenter.loadFollowing();
                break;
            case "toplam":
                presenter.loadRanking();
                break;
        }
    }


    @Override
    public void showError() {
        // The content is hidden before the no-connection layout appears; hideError does not bring
        // the content back, but showUsers or hideRefresh do.
        hideLoading();
        if (baglantiYokLayout.getVisibility() != View.VISIBLE) {
            baglantiYokLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if (baglantiYokLayout.getVisibility() != View.GONE) {
            baglantiYokLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRefresh() {
        // Used by onResume and checkLoginState when the user is logged in, and undoes hideLoading.
        rootScrollView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_register)
    void onRegisterLoginClicked() {
        launchActivity(getContext(), RegisterActivity.class);
    }

    @OnClick(R.id.btn_login)
    void onLoginLoginClicked() {
        launchActivity(getContext(), LoginActivity.class);
    }

}
