/*
 * Single-method callback that receives a connectivity flag, a list of corrupted files and a list
 * of error messages.
 */
package app.callback;

import java.util.List;

public interface FlagsCallback {
    public void onFlags(boolean isInternetConnected, List<String> corruptedFiles, List<String> errorMessages);
}
