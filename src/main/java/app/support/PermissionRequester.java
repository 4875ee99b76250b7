/*
 * Drives one permission round as a chain of callbacks: request finds what is still denied and
 * either finishes at once, shows an explain dialog, or calls ask. ask attaches a headless
 * RequestFragment, whose result callback calls back into onAsked. onAsked either finishes or shows
 * a dialog pointing to the app's settings page. The permission array and the callbacks set by the
 * builder methods are shared state, read at each step. Grant state is re-read from the system each
 * time rather than taken from the dialog's result arrays.
 */
package app.support;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback.DataListCallback;
import app.callback.FlagsCallback;
import app.callback.ItemListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: optionally explains first, asks, offers the settings page for
 * permanently denied ones, and reports (allGranted, granted, denied) to the result callback.
 */
public class PermissionRequester {
    private static final String TAG = "PermissionRequester";

    private final FragmentActivity activity;
    /**
     * An empty default means request with no permissions set finishes at once, with allGranted
     * true and both lists empty.
     */
    private String[] permissions = new String[0];
    private boolean explainFirst;
    private DataListCallback explainCallback;
    private ItemListCallback settingsCallback;
    private FlagsCallback resultCallback;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester explainFirst() {
        explainFirst = true;
        return this;
    }

    public PermissionRequester onExplainReason(DataListCallback callback) {
        explainCallback = callback;
        return this;
    }

    public PermissionRequester onForwardToSettings(ItemListCallback callback) {
        settingsCallback = callback;
        return this;
    }

    public void request(FlagsCallback callback) {
        // Stored before anything else because every path ends in finish, which reads it.
        resultCallback = callback;
        List<String> denied = collect(false);
        if (denied.isEmpty()) {
            finish();
        } else if (explainFirst && explainCallback != null) {
            // The explain callback gets a function that shows the dialog: the positive button goes
            // on to ask, and the negative button reports the current state through finish.
            explainCallback.onData((perms, message, positive, negative) ->
                    showDialog(perms, message, positive, negative, this::ask), denied);
        } else {
            ask();
        }
    }

    private void ask() {
        RequestFragment fragment = new RequestFragment();
        fragment.requester = this;
        // commitNow attaches the fragment synchronously, so requestPermissions can be called on it
        // on the next line; request code 1 is never checked on return.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(collect(false).toArray(new String[0]), 1);
    }

    void onAsked() {
        List<String> permanentlyDenied = new ArrayList<>();
        for (String permission : collect(false)) {
            // Right after asking, a still-denied permission for which no rationale should be shown
            // is taken as permanently denied, so only the settings page can grant it.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permanentlyDenied.add(permission);
            }
        }
        // Without a settings callback, permanently denied permissions are simply reported as
        // denied.
        if (permanentlyDenied.isEmpty() || settingsCallback == null) {
            finish();
            return;
        }
        settingsCallback.onItems((perms, message, positive, negative) -> showDialog(perms, message, positive, negative, () -> {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
            // finish runs right after starting the settings screen, so the report reflects the
            // state before the user changes anything there.
            finish();
        }), permanentlyDenied);
    }

    private void showDialog(List<String> perms, String message, String positive, String negative, Runnable onPositive) {
        // The message is followed by a blank line and one permission per line; the dialog is not
        // cancelable, so one of the two buttons always moves the flow on.
        new AlertDialog.Builder(activity)
                .setMessage(message + "\n\n" + TextUtils.join("\n", perms))
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> onPositive.run())
                .setNegativeButton(negative, (dialog, which) -> finish())
                .show();
    }

    private List<String> collect(boolean granted) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            boolean isGranted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            // Example: with permissions {A, B} and only A granted, collect(true) gives [A] and
            // collect(false) gives [B].
            if (isGranted == granted) result.add(permission);
        }
        return result;
    }

    private void finish() {
        // A null callback passed to request makes the round end silently.
        if (resultCallback != null) {
            List<String> denied = collect(false);
            resultCallback.onFlags(denied.isEmpty(), collect(true), denied);
        }
    }

    /**
     * Invisible fragment that receives the system's permission result.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set by ask before the fragment is added; a fragment recreated by the framework has it
         * null, and its result is then dropped.
         */
        PermissionRequester requester;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removes itself with state loss allowed, since the result can arrive after the
            // activity saved its state; grantResults is ignored because onAsked re-checks each
            // permission.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requester != null) requester.onAsked();
        }
    }
}
