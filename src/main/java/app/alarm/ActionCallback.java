/*
 * Callback with two outcomes for an action: it either succeeded or was cancelled.
 */
package app.alarm;

public interface ActionCallback {
    void onSuccess();
    void onCancel();
}
