/*
 * Screen callbacks to show a loaded test, toggle its content, close the screen and refresh the
 * menu.
 */
package testmvp;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.test.models.Test;

/**
 * View of the test screen.
 */
public interface DictionaryKey extends BaseView {

    void loadTest(Test test);

    void showContent();

    void hideContent();

    void closeScreen();

    void refreshMenu();
}
