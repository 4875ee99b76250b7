/*
 * Callback interface delivering a list of strings together with an ItemCallback root.
 */
package app.callback;

import app.navigation.ItemCallback;

import java.util.List;

public interface DataListCallback {
    void onData(ItemCallback root,List<String> items);
}
