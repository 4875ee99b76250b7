package app.support;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Utility class for checking permission-related status and creating permission requesters.
 */
public class PermissionUtils {

    /**
     * Checks if notifications are enabled.
     *
     * @param context The context.
     * @return true if notifications are enabled, false otherwise.
     */
    public static boolean areNotificationsEnabled(Context context) {
        // This reports the app-wide notification setting, so it can be false even when no runtime
        // permission is involved.
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        return managerCompat.areNotificationsEnabled();
    }

    /**
     * Creates a PermissionRequester instance for the given activity.
     *
     * @param activity The activity to associate with the requester.
     * @return A new PermissionRequester instance.
     */
    public static PermissionRequester createPermissionRequester(FragmentActivity activity) {
        // Each call returns a new requester bound to the given activity. Nothing is cached here.
        return new PermissionRequester(activity);
    }

    /**
     * Checks if a specific runtime permission is granted.
     *
     * @param context    The context.
     * @param permission The permission to check.
     * @return true if the permission is granted, false otherwise.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Only an exact PERMISSION_GRANTED result counts. Any other result yields false.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
