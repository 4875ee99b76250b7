/*
 * Lists the available pakets and opens the units screen for the one the user picks. The activity
 * is the view for an injected presenter: it attaches itself in onCreate and asks for pakets in
 * onCreate, on swipe refresh and in onResume. The presenter answers through showPakets,
 * showConnectionError, the refresh methods or openPaketUnits. A selection passes through
 * onPaketSelected, which either shows a premium warning or hands the paket to the presenter's
 * selectPaket.
 */
package com.valvidor.vocabbuilder.ui.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import theme.ThemeHelper;

import market.MarketPresenter;
import market.MarketView;
import market.ProcessValue;

public class MarketActivity extends BaseActivity implements MarketView {

    final Context context6 = this;
    MarketAdapter adapter;
    @Inject
    MarketPresenter<MarketView, ProcessValue> presenter;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_connection)
    LinearLayout layoutNoConnection;
    @BindView(R.id.lay_msg_choose_paket)
    LinearLayout layMsgChoosePaketTxt;
    @BindView(R.id.layBackground)
    LinearLayout layBackground;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Set from the isComingFromNotification extra, and makes back navigation start HomeActivity.
     */
    private boolean comingFromNotification = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).getThemeConfig().getThemeResId(), true);
        setContentView(R.layout.activity_market);
        // Screen orientation ignores the rotation sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        getTheme().applyStyle(new ThemeHelper(this).getThemeConfig().getThemeResId(), true);

        // Injection must precede attachView and binding must precede setupLayout, because both use
        // the injected presenter and the bound views.
        getActivityComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setupLayout();

        presenter.loadPakets();

        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);

    }

    private void setupLayout() {
        setupToolbar();

        // A first_time extra switches to the first-run look: it shows the choose-a-paket message,
        // hides the toolbar and sets the gradient background.
        if (getIntent() != null) {
            if (getIntent().hasExtra("first_time")) {
                layMsgChoosePaketTxt.setVisibility(View.VISIBLE);
                mToolbar.setVisibility(View.GONE);
                layBackground.setBackgroundResource(R.drawable.market_gradient_bg);
            }


            Bundle b = getIntent().getExtras();
            if (b != null) {
                if (getIntent().hasExtra("dummyExtra"))
                    b.getString("dummyExtra");

                if (getIntent().hasExtra("isComingFromNotification"))
                    comingFromNotification = b.getBoolean("isComingFromNotification");

            }

        }


        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryAccent);

        // use a linear layout manager
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }


    private void onRefresh() {
        presenter.loadPakets();

    }

    @Override
    public void showPakets(List<Paket> pakets) {
        // hideRefreshing also hides the no-connection layout, so a successful load clears an
        // earlier error.
        hideRefreshing();
        if (pakets == null) {
            pakets = Collections.emptyList();
        }

        // showConnectionError leaves the list INVISIBLE, and this check undoes that.
        if (mRecyclerView.getVisibility() == View.INVISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every load, so the list and its click listener are replaced
        // each time.
        adapter = new MarketAdapter(context6, pakets);
        adapter.setOnPaketClickListener(this::onPaketSelected);
        mRecyclerView.setAdapter(adapter);
    }

    private void onPaketSelected(Paket paket) {
        // A paket with zero demo units is for premium users only. For example, demoUnitCount 0
        // with a non-premium user shows the warning, while the same paket for a premium user, or
        // any paket with demo units, goes to selectPaket.
        if (paket.getDemoUnitCount() == 0 && !presenter.isUserPremium()) {
            openScreen(R.string.premium_msg_paket_for_premium_users, WarningType.MARKET_PAKET_FOR_PREMIUM_USERS_WARNING);
        } else
            presenter.selectPaket(paket);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; when it was opened from a
        // notification, HomeActivity is then started in its place.
        super.onBackPressed();
        if (comingFromNotification) {
            navigateTo(context6, HomeActivity.class);
            finish();
        }
    }

    @Override
    public void openPaketUnits(Paket paket) {
        Intent myIntent = new Intent(context6, UnitsActivity.class);
        // The paket id travels as the paketID extra, and this screen finishes so it is not left
        // under UnitsActivity.
        myIntent.putExtra("paketID", paket.getPaketId());

        this.startActivity(myIntent);
        this.finish();
    }

    @Override
    public void showRefreshing() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideRefreshing() {
        layoutNoConnection.setVisibility(View.GONE);

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showConnectionError() {
        hideRefreshing();

        // INVISIBLE rather than GONE, which matches the check in showPakets that restores the
        // list.
        mRecyclerView.setVisibility(View.INVISIBLE);
        layoutNoConnection.setVisibility(View.VISIBLE);
    }



    @Override
    public void setupToolbar() {
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Every menu item, including the toolbar's up arrow, is handled as back, so the notification
     * rule in onBackPressed applies to it too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // close activity
        onBackPressed();
        return true;

    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one right after onCreate, so
        // the list is requested again.
        presenter.loadPakets();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Callback the adapter invokes when a paket row or its button is tapped; this activity
     * supplies onPaketSelected.
     */
    public interface PaketClickListener {
        void onPaketClick(Paket paket);
    }
}
