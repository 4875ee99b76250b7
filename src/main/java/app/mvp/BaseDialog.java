/*
 * A DialogFragment base that forwards BaseView calls to its hosting BaseActivity and builds a
 * borderless, full-width dialog window. onAttach stores the host when it is a BaseActivity and
 * onDetach clears it. Because of that, most forwarding methods check for null and do nothing while
 * detached. Subclasses set up their views in initViews, which onViewCreated calls, and may pass a
 * Butter Knife Unbinder that onDestroy releases. show replaces any fragment already registered
 * under the same tag.
 */
package app.mvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.ActivityComponent;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

public abstract class BaseDialog extends DialogFragment implements BaseView {

    /**
     * Null before onAttach, after onDetach, and whenever the host is not a BaseActivity.
     */
    private BaseActivity activity;
    private Unbinder unbinder;


    /**
     * Calls the host without a null check, so this must run while the dialog is attached.
     */
    public void dismissWithMessage(String message) {
        dismiss();
        getBaseActivity().onMessageReceived(message);
    }

    /**
     * Dismisses and reports the tag the dialog was shown under to the host, as dismissWithMessage.
     */
    public void dismissDialog(String tag) {
        dismissWithMessage(tag);
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Subclasses pass the Unbinder from their view binding here, so onDestroy can release it.
     */
    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void hideProgress() {
        if (activity != null)
            activity.hideProgress();
    }

    @Override
    public void showProgress() {
        if (activity != null)
            activity.showProgress();
    }

    @Override
    public void showError(String s) {
        // Unlike the other forwards, this has no null check and needs an attached host.
        activity.showError(s);
    }

    @Override
    public void showMessage(String s) {
        if (activity != null)
            activity.showMessage(s);
    }

    @Override
    public boolean isProgressShowing() {
        // Reports false while detached.
        return null != activity && activity.isProgressShowing();
    }

    @Override
    public boolean isNetworkAvailable() {
        return null != activity && activity.isNetworkAvailable();
    }

    @Override
    public void showTitle(String title) {
        if (activity != null)
            activity.showTitle(title);
    }

    @Override
    public void showCodedMessage(String message, int duration) {
        if (activity != null)
            activity.showCodedMessage(message, duration);
    }

    @Override
    public void showMessageWithCode(String message, int duration) {
        if (activity != null)
            activity.showMessageWithCode(message, duration);
    }

    @Override
    public void setProgressValue(int message) {
        if (activity != null)
            activity.setProgressValue(message);
    }

    @Override
    public void setCount(int value) {
        if (activity != null)
            activity.setCount(value);
    }

    @Override
    public void openScreen(int message, BaseActivity.WarningType type) {
        if (activity != null)
            activity.openScreen(message, type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other kind of context leaves activity null, which turns the forwarding methods into
        // no-ops.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            // Each attach to a BaseActivity host triggers the host's onRetryClicked.
            activity.onRetryClicked();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // An empty RelativeLayout, full width and content height, serves as the dialog's content.
        View contentView = new RelativeLayout(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);

        // getWindow can return null. The transparent background removes the default frame, and
        // MATCH_PARENT stretches the dialog across the screen width.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Stays null unless a subclass called setUnbinder.
        if (unbinder != null) {
            unbinder.unbind();

        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs each time the fragment's view is created, after the view exists.
        initViews(view);
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {

        // Commits with state loss allowed, so showing still works after the host has saved its
        // state; an IllegalStateException is only logged, and the dialog then does not appear.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // drop a dialog already shown under the same tag
            Fragment prev = fragmentManager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            // Adding to the back stack lets the Back key pop this transaction, which removes the
            // dialog.
            ft.add(this, tag).addToBackStack(null);
            ft.commitAllowingStateLoss();

        } catch (IllegalStateException e) {
            Log.e("debug BaseDialog:121", "Exception", e);
        }
    }

    protected abstract void initViews(View view);


    @Override
    public void handleEvent(String event, Bundle data) {

        if (activity != null) {

            activity.handleEvent(event, data);
        }
    }

    /**
     * Returns null while detached.
     */
    public ActivityComponent getNavigator() {
        if (activity != null) {
            return activity.getActivityComponent();
        }
        return null;
    }
}
