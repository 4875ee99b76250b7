/*
 * Every entry point ends in showWithMessage, which builds, shows and returns the dialog, so the
 * caller owns it and must dismiss it. show and create give a dialog without text, and
 * createWithTitle sets its title argument as the message.
 */
package app.alarm;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a non-cancelable spinning progress dialog and returns it for later dismissal.
 */
public final class LoadingDialogs {

    private LoadingDialogs() {
    }

    public static ProgressDialog showWithMessage(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A null message leaves the dialog without text, which show and create rely on.
        if (message != null) dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    public static ProgressDialog show(Context context) {
        return showWithMessage(context, null);
    }

    public static ProgressDialog create(Context context) {
        return show(context);
    }

    public static ProgressDialog createWithTitle(Context context, String title) {
        return showWithMessage(context, title);
    }
}
