/*
 * Lists stored notifications in a RecyclerView driven by a presenter. onCreate attaches the view
 * and loads with FIRST_LOAD, and every onResume, including the one right after onCreate, loads
 * again with RELOAD. showWords builds the adapter and swipe helper only on the first load, and
 * after that it only refreshes the adapter and the empty-state view. A tap sends the entity to
 * presenter.updateWord. A left swipe deletes the entity through the presenter and removes it from
 * both the adapter's list and this activity's own copy.
 */
package com.valvidor.vocabbuilder.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import wordlist.WordListModel;
import wordlist.WordListPresenter;
import wordlist.WordListView;

import app.alarm.FetchDefaults;

import app.notifications.NotificationEntity;

import butterknife.BindView;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsActivity extends BaseActivity implements WordListView
        , NotificationsAdapter.OnNotificationClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frame_layout_no_content)
    FrameLayout layoutNoNotification;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    WordListPresenter<WordListView, WordListModel> presenter;

    NotificationsAdapter adapter;
    Context context = this;
    /**
     * Copy of the last list given to showWords, or null if that list was null; onSwiped looks
     * entities up here by position, so it must stay in step with the adapter's rows.
     */
    List<NotificationEntity> notifications = new ArrayList<>();
    int selectedPosition = -1;

    /**
     * Also installs the toolbar, so it must run after setContentView has provided R.id.toolbar.
     */
    private void setupRecyclerView() {
        setupToolbar();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onNotificationClick(NotificationEntity wordEntity, int position) {
        // The position is not used; the presenter receives only the entity.
        presenter.updateWord(wordEntity);
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Injection must come before setupRecyclerView and attachView, which read the injected
        // layoutManager and presenter.
        getActivityComponent().inject(this);
        setupRecyclerView();
        // The view is attached before loading so the presenter has somewhere to deliver showWords.
        presenter.attachView(this);
        presenter.loadWords(FetchDefaults.ActionType.FIRST_LOAD);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadWords(FetchDefaults.ActionType.RELOAD);
    }

    @Override
    public void showWords(List<NotificationEntity> notifications, FetchDefaults.ActionType actionType) {
        // The adapter below is given the incoming list itself, not this copy, so the two lists are
        // separate objects with the same entries.
        this.notifications = notifications != null ? new ArrayList<>(notifications) : null;
        // Only FIRST_LOAD creates the adapter and swipe helper; a RELOAD arriving while adapter is
        // still null changes nothing but the empty view.
        if (actionType == FetchDefaults.ActionType.FIRST_LOAD) {
            adapter = new NotificationsAdapter(notifications, context);
            adapter.setListener(this);
            mRecyclerView.setAdapter(adapter);
            SwipeToDeleteCallback callback = new SwipeToDeleteCallback(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
        }
        if (adapter != null) {
            adapter.updateItems(notifications);
            mRecyclerView.setAdapter(adapter);
        }
        // A null list leaves the empty-state view as it was; an empty list shows it.
        if (notifications != null) {
            if (notifications.size() > 0)
                layoutNoNotification.setVisibility(View.GONE);
            else
                layoutNoNotification.setVisibility(View.VISIBLE);
        }
    }

    // Swiping an item to the left deletes its notification
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
        /**
         * The same adapter that is attached to mRecyclerView in showWords.
         */
        private NotificationsAdapter adapter;

        SwipeToDeleteCallback(NotificationsAdapter adapter) {
            // SimpleCallback takes drag directions first and swipe directions second, so rows drag
            // right and swipe left.
            super(ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT);
            this.adapter = adapter;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Reports a drag as handled without reordering either list.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            // A count of 1 before removal means this swipe empties the list, so that branch also
            // shows the empty-state view; otherwise the two branches do the same work.
            if (adapter.getItemCount() == 1) {
                // The entity comes from the activity's copy by position, and the adapter's row is
                // removed by index, so both lists must hold the same order.
                NotificationEntity notificationEntity = notifications.get(viewHolder.getLayoutPosition());
                presenter.deleteWord(notificationEntity);
                adapter.removeItem(viewHolder.getAdapterPosition());
                // Removing by object keeps the copy in step with the adapter's list.
                notifications.remove(notificationEntity);
                layoutNoNotification.setVisibility(View.VISIBLE);
            } else {
                NotificationEntity notificationEntity = notifications.get(viewHolder.getLayoutPosition());
                presenter.deleteWord(notificationEntity);
                adapter.removeItem(viewHolder.getAdapterPosition());
                notifications.remove(notificationEntity);
            }

        }
    }

}
