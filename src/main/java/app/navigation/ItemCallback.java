package app.navigation;

import java.util.List;

/**
 * Lets a permission request explain itself before asking: shows a dialog naming the denied
 * permissions, and asks again when the user accepts.
 */
public interface ItemCallback {
    void showReasonDialog(List<String> permissions, String message, String positiveText, String negativeText);
}
