/*
 * Base for ordinary fragments that forwards most BaseView calls to the BaseActivity host set in
 * onAttach and cleared in onDetach; those forwards are no-ops whenever no such host is set. A
 * locally held ProgressDialog is replaced through hideProgress and showTitle, and each of them
 * first cancels the previous dialog via showProgress. Subclasses build their views in initViews,
 * called from onViewCreated, and may register a ButterKnife Unbinder that is released in
 * onDestroy. Confirm dialogs and activity launches are offered as helpers.
 */
package app.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.alarm.LoadingDialogs;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import app.di.ActivityComponent;
import app.mvp.BaseView;

/**
 * Abstract base class for all of the fragments.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    private BaseActivity activity;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            // Runs again on every attach, so a fragment that is detached and reattached calls the
            // host's onRetryClicked each time.
            activity.onRetryClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off options-menu callbacks; a subclass that wants menu items must enable them
        // after calling super.onCreate.
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onDestroy() {
        // With no unbinder set, destroy goes straight on to the superclass.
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
    public void showTitle(String title) {
        showProgress();
        progressDialog = LoadingDialogs.createWithTitle(getContext(), title);
    }

    @Override
    public void hideProgress() {
        showProgress();
        progressDialog = LoadingDialogs.create(getContext());
    }

    @Override
    public boolean isNetworkAvailable() {
        // Answers from the host's isProgressShowing. When that is false, including while detached,
        // network_error is passed to setProgressValue and false is returned.
        if (!isProgressShowing()) {
            setProgressValue(R.string.network_error);
            return false;
        }
        return true;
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
        // Cancels a dialog that is showing and never creates one. The field keeps the cancelled
        // instance.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showError(String error) {
        // Calls the host with no null check, so it is valid only while attached.
        activity.showError(error);
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    protected abstract void initViews(View view);

    protected androidx.appcompat.app.AlertDialog.Builder createAlertDialog(String title,
                                      int iconId,
                                      String message,
                                      DialogInterface.OnClickListener onYesClicked) {
        // Returns null while detached, so callers must check before using the builder.
        if (activity != null) {
            return activity.createConfirmDialog(title, iconId, message, onYesClicked);
        }
        return null;
    }

    @Override
    public void openScreen(int fragmentId, BaseActivity.WarningType type) {
        activity.openScreen(fragmentId, type);
    }


    @Override
    public void setProgressValue(int message) {
        if (activity != null) {
            activity.setProgressValue(message);
        }
    }

    public void launchActivity(Context context,
                               Class clazz) {
        // Starts the activity from the context argument rather than from the host, with no extras
        // or flags.
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    @Override
    public void setCount(int value) {
        if (activity != null) {
            activity.setCount(value);
        }
    }

    @Override
    public void handleEvent(String event, Bundle bundle) {
        if (activity != null) {
            activity.handleEvent(event, bundle);
        }
    }

}
