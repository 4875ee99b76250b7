/*
 * Declares the two callbacks a lookup screen receives: a lookup result and an error message
 * string.
 */
package app.lookup;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;

import app.mvp.BaseView;

public interface WordLookupView extends BaseView {
    void showWordResult(ResponseObjects.WordLookupResponse response);

    void showError2(String error);
}
