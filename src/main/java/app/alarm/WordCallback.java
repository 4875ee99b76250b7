/*
 * Callback that receives either a word details response or an error message.
 */
package app.alarm;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;

public interface WordCallback {
    void onSuccess(ResponseObjects.WordDetailsResponse wordDetailsResponse);
    void onError(String message);
}
