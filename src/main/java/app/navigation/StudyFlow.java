/*
 * Declares five methods; two return callbacks and one shows a word list.
 */
package app.navigation;

import java.util.List;

public interface StudyFlow {

    TokenCallback getPresenter();

    void showWords(List<String> wordsInUnits);

    void request();

    void finish();

    ItemCallback getInteractor();
}
