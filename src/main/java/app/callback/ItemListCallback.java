/*
 * Callback interface delivering a list of strings together with a TokenCallback root.
 */
package app.callback;

import app.navigation.TokenCallback;

import java.util.List;

public interface ItemListCallback {
    void onItems(TokenCallback root,List<String> items);
}
