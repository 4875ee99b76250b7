/*
 * Declares a lookup that emits a word's result as an Observable, alongside the DataAccessor
 * contract.
 */
package app.lookup;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;

import app.mvp.DataAccessor;
import io.reactivex.Observable;

public interface WordLookupModel extends DataAccessor {
    Observable<ResponseObjects.WordLookupResponse> fetchWord(String word);
}
