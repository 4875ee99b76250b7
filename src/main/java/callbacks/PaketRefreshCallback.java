package callbacks;

/**
 * Registered with HomeActivity by the package list; HomeActivity.syncPakets calls refresh once the
 * user's study data has been restored, so the list reloads.
 */
public interface PaketRefreshCallback {
    void refresh();
}
