/*
 * Callback that receives either a word lookup response or an error message.
 */
package app.alarm;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;

public interface WordListCallback {
    void onSuccess(ResponseObjects.WordLookupResponse lookupResponse);
    void onError(String message);
}
