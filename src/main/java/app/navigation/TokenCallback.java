package app.navigation;

import java.util.List;

/**
 * Lets a permission request send the user to the app's settings page: shows a dialog naming the
 * permanently denied permissions, and opens the settings when the user accepts.
 */
public interface TokenCallback {
    void showReasonDialog(List<String> permissions, String message, String positiveText, String negativeText);
}
