/*
 * Base for bottom-sheet fragments. It keeps the BaseActivity host from onAttach until onDetach and
 * relays messages, counts, events and screen changes to it, skipping most of them when no host is
 * set. hideProgress and showTitle swap in a new LoadingDialogs dialog after showProgress cancels
 * the old one. initViews runs from onViewCreated. An Unbinder set through setUnbinder is released
 * in onDestroy.
 */
package app.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import app.alarm.LoadingDialogs;
import app.di.ActivityComponent;
import app.mvp.BaseView;

/**
 * Abstract base class for all of the bottomsheet fragments.
 */
public abstract class BottomSheetBaseFragment extends BottomSheetDialogFragment implements BaseView {

    private BaseActivity activity;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            // Called on each attach to a BaseActivity host, so a reattach invokes onRetryClicked
            // again.
            activity.onRetryClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Options-menu callbacks stay off unless a subclass turns them back on after
        // super.onCreate.
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onDestroy() {
        // Skipped when setUnbinder was never called.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    public ActivityComponent getActivityComponent() {
        if (activity != null) {
            return activity.getActivityComponent();
        }
        return null;
    }

    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    @Override
    public boolean isProgressShowing() {
        if (activity != null) {
            return activity.isProgressShowing();
        }
        return false;
    }

    @Override
    public void showProgress() {
        // Cancellation only; nothing here makes a dialog visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showError(String error) {
        // No null check here: calling this after onDetach dereferences a null host.
        activity.showError(error);
    }

    @Override
    public void hideProgress() {
        showProgress();
        // The old dialog is cancelled first, so replacing the reference does not leave it showing
        // unreachable.
        progressDialog = LoadingDialogs.create(getContext());
    }

    @Override
    public void showTitle(String title) {
        showProgress();
        progressDialog = LoadingDialogs.createWithTitle(getContext(), title);
    }

    @Override
    public boolean isNetworkAvailable() {
        // Returns the host's progress flag. A false flag, or no host, sends network_error to
        // setProgressValue and yields false.
        if (!isProgressShowing()) {
            setProgressValue(R.string.network_error);
            return false;
        }
        return true;
    }

    @Override
    public void showCodedMessage(String message, int duration) {
        if (activity != null) {
            activity.showCodedMessage(message, duration);
        }
    }

    @Override
    public void showMessageWithCode(String message, int duration) {
        if (activity != null) {
            activity.showMessageWithCode(message, duration);
        }
    }

    @Override
    public void setProgressValue(int message) {
        if (activity != null) {
            activity.setProgressValue(message);
        }
    }

    @Override
    public void setCount(int value) {
        if (activity != null) {
            activity.setCount(value);
        }
    }

    @Override
    public void openScreen(int fragmentId, BaseActivity.WarningType type) {
        // Needs an attached host, as showError does.
        activity.openScreen(fragmentId, type);
    }

    @Override
    public void handleEvent(String event, Bundle bundle) {
        if (activity != null) {
            activity.handleEvent(event, bundle);
        }
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    protected abstract void initViews(View view);
}
