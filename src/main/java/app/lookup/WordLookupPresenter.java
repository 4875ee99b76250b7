/*
 * Declares the presenter's three lookup entry points, typed by a WordLookupView and a
 * DataAccessor, on top of PresenterContract.
 */
package app.lookup;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.DataAccessor;

public interface WordLookupPresenter<V extends WordLookupView, I extends DataAccessor> extends PresenterContract<V, I> {
    void lookupWordByPos(String word, int selectedPosition);

    void lookupWord(String word);

    void lookupExamples(String word, String senetnce, int posId);
}
